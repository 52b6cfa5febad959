/*
 * Binds the title bar and the list of NewPartnerActivity by id and nulls both fields on unbind.
 * When no root view is given, it searches the window's decor view. Calling unbind twice throws
 * IllegalStateException, since target is cleared on the first call.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class NewPartnerActivity_ViewBinding implements Unbinder {
  private NewPartnerActivity target;

  public NewPartnerActivity_ViewBinding(NewPartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPartnerActivity_ViewBinding(NewPartnerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view there has
    // another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_new_friends, "field 'mTitle'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_new_friends, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewPartnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
  }
}
