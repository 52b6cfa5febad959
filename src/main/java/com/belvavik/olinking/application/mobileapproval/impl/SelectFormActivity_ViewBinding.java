/*
 * Binds SelectFormActivity's recycler view by finding rv_start_approval in the given view, or in
 * the window's decor view by default. unbind drops the reference to the activity and the view.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class SelectFormActivity_ViewBinding implements Unbinder {
  private SelectFormActivity target;

  public SelectFormActivity_ViewBinding(SelectFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectFormActivity_ViewBinding(SelectFormActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_start_approval, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectFormActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
