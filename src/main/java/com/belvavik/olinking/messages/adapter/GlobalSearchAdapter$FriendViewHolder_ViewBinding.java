/*
 * Links a GlobalSearchAdapter.FriendViewHolder to its avatar and name views, and later releases
 * both references. The avatar comes from pv_friend, not the pv_avatar id used by the contact and
 * message search holders.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class GlobalSearchAdapter$FriendViewHolder_ViewBinding implements Unbinder {
  private GlobalSearchAdapter.FriendViewHolder target;

  public GlobalSearchAdapter$FriendViewHolder_ViewBinding(GlobalSearchAdapter.FriendViewHolder target, View source) {
    this.target = target;

    target.pvAvatar = Utils.findRequiredViewAsType(source, R.id.pv_friend, "field 'pvAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    GlobalSearchAdapter.FriendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.pvAvatar = null;
    target.tvName = null;
  }
}
