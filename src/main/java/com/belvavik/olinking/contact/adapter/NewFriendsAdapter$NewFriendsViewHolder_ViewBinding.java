/*
 * Connects a new-friend row holder to its avatar, name, agree button, result label and message
 * label, each looked up by id under the row view. unbind releases all five references again.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class NewFriendsAdapter$NewFriendsViewHolder_ViewBinding implements Unbinder {
  private NewFriendsAdapter.NewFriendsViewHolder target;

  public NewFriendsAdapter$NewFriendsViewHolder_ViewBinding(NewFriendsAdapter.NewFriendsViewHolder target,
      View source) {
    this.target = target;

    // Each call throws, naming the quoted field, when the id is absent from the row layout or the
    // view is not of the requested class, so binding fails at once rather than leaving a field
    // null.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    NewFriendsAdapter.NewFriendsViewHolder target = this.target;
    // After the first unbind clears target, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.btnAgree = null;
    target.tvResult = null;
    target.tvMessage = null;
  }
}
