/*
 * Assigns the eight view fields of an ApprovalFormSelectViewHolder from views found by id inside
 * the row's item view, and unbind sets them back to null. The holder's constructor reaches this
 * class through ButterKnife.bind, passing itself as target and its item view as source.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class ApprovalFormSelectAdapter$ApprovalFormSelectViewHolder_ViewBinding implements Unbinder {
  private ApprovalFormSelectAdapter.ApprovalFormSelectViewHolder target;

  /**
   * Each lookup fails through findRequiredViewAsType if the id is absent from the row layout or
   * the view has another type, such as iv_logo not being a PortraitView.
   */
  public ApprovalFormSelectAdapter$ApprovalFormSelectViewHolder_ViewBinding(ApprovalFormSelectAdapter.ApprovalFormSelectViewHolder target,
      View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'checkBox'", CheckBox.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", PortraitView.class);
    target.tvApprovalName = Utils.findRequiredViewAsType(source, R.id.tv_approval_name, "field 'tvApprovalName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'tvStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_approval_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalFormSelectAdapter.ApprovalFormSelectViewHolder target = this.target;
    // A null target means unbind already ran; target is cleared before the fields, so a repeat
    // call throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.checkBox = null;
    target.ivLogo = null;
    target.tvApprovalName = null;
    target.tvUserName = null;
    target.tvStatus = null;
    target.tvTitle = null;
    target.tvDate = null;
  }
}
