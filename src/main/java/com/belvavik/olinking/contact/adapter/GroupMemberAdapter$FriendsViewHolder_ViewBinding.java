/*
 * Connects a group-member row's views to GroupMemberAdapter.FriendsViewHolder: the constructor
 * finds the portrait, name and checkbox views by ID and stores them in the holder, and unbind
 * nulls them and drops the holder.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class GroupMemberAdapter$FriendsViewHolder_ViewBinding implements Unbinder {
  private GroupMemberAdapter.FriendsViewHolder target;

  public GroupMemberAdapter$FriendsViewHolder_ViewBinding(GroupMemberAdapter.FriendsViewHolder target,
      View source) {
    this.target = target;

    target.tivAvatar = Utils.findRequiredViewAsType(source, R.id.tiv_avatar, "field 'tivAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Each lookup is required, so a row layout lacking one of these IDs, or holding a view of
    // another type, fails here instead of at bind time.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GroupMemberAdapter.FriendsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tivAvatar = null;
    target.tvName = null;
    target.cbCheck = null;
  }
}
