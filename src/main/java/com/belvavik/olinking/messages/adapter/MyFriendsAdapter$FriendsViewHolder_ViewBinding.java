/*
 * Binds the avatar, name and check box of a MyFriendsAdapter.FriendsViewHolder and nulls them on
 * unbind. The layout passed in must contain tiv_avatar as a PortraitView and cb_check as a
 * CheckBox, which MyFriendsAdapter toggles on click and shows or hides by mode.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class MyFriendsAdapter$FriendsViewHolder_ViewBinding implements Unbinder {
  private MyFriendsAdapter.FriendsViewHolder target;

  public MyFriendsAdapter$FriendsViewHolder_ViewBinding(MyFriendsAdapter.FriendsViewHolder target,
      View source) {
    this.target = target;

    target.tivAvatar = Utils.findRequiredViewAsType(source, R.id.tiv_avatar, "field 'tivAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MyFriendsAdapter.FriendsViewHolder target = this.target;
    // A repeated unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tivAvatar = null;
    target.tvName = null;
    target.cbCheck = null;
  }
}
