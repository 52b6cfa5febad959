/*
 * Binds SelectPositionActivity's title and RecyclerView fields to views in its layout, and clears
 * them again in unbind. The one-argument constructor searches the window's decor view, so it must
 * run after setContentView. findRequiredViewAsType fails if either id is missing or has another
 * view type.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class SelectPositionActivity_ViewBinding implements Unbinder {
  private SelectPositionActivity target;

  public SelectPositionActivity_ViewBinding(SelectPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPositionActivity_ViewBinding(SelectPositionActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_select_position, "field 'mTitle'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select_position, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectPositionActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
  }
}
