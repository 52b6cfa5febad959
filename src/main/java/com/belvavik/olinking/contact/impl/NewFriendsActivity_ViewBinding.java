/*
 * Connects NewFriendsActivity's title and list fields to views under a root view, with no click
 * bindings; unbind nulls both fields and throws IllegalStateException on a second call.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class NewFriendsActivity_ViewBinding implements Unbinder {
  private NewFriendsActivity target;

  public NewFriendsActivity_ViewBinding(NewFriendsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewFriendsActivity_ViewBinding(NewFriendsActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_new_friends, "field 'mTitle'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_new_friends, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
  }
}
