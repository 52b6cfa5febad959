/*
 * Wires the six view fields of a NewPartnerAdapter.NewFriendsViewHolder to the child views of its
 * row layout, and clears them again on unbind. The constructor looks up each id under the given
 * source view, and a binding can be unbound only once.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class NewPartnerAdapter$NewFriendsViewHolder_ViewBinding implements Unbinder {
  private NewPartnerAdapter.NewFriendsViewHolder target;

  public NewPartnerAdapter$NewFriendsViewHolder_ViewBinding(NewPartnerAdapter.NewFriendsViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type. The row layout must therefore hold all six ids, with btnRefuse coming from
    // btn_disagree.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_disagree, "field 'btnRefuse'", Button.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    NewPartnerAdapter.NewFriendsViewHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.btnAgree = null;
    target.btnRefuse = null;
    target.tvResult = null;
    target.tvMessage = null;
  }
}
