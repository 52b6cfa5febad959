/*
 * Wires a search-result row's views into FriendSearchAdapter.FriendViewHolder: the constructor
 * looks up the name, phone and portrait views in the row by ID and assigns them to the holder's
 * fields, and unbind clears them again.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class FriendSearchAdapter$FriendViewHolder_ViewBinding implements Unbinder {
  private FriendSearchAdapter.FriendViewHolder target;

  public FriendSearchAdapter$FriendViewHolder_ViewBinding(FriendSearchAdapter.FriendViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.pvAvatar = Utils.findRequiredViewAsType(source, R.id.pv_friend, "field 'pvAvatar'", PortraitView.class);
  }

  @Override
  public void unbind() {
    FriendSearchAdapter.FriendViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tv_phone = null;
    target.pvAvatar = null;
  }
}
