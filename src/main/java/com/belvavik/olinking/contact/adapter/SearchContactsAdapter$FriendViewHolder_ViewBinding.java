/*
 * Connects a FriendViewHolder to its row's avatar, name and checkbox views, found by id under the
 * root view passed to the constructor, and clears those fields again in unbind.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class SearchContactsAdapter$FriendViewHolder_ViewBinding implements Unbinder {
  private SearchContactsAdapter.FriendViewHolder target;

  @UiThread
  public SearchContactsAdapter$FriendViewHolder_ViewBinding(
      SearchContactsAdapter.FriendViewHolder target, View source) {
    this.target = target;

    // The avatar comes from the pv_friend id, not pv_avatar as in the employee row. Each lookup
    // throws, naming the field, when the id is absent or the view has another type.
    target.pvAvatar = Utils.findRequiredViewAsType(source, R.id.pv_friend, "field 'pvAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SearchContactsAdapter.FriendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvAvatar = null;
    target.tvName = null;
    target.cb_check = null;
  }
}
