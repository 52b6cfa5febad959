/*
 * Resolves the ten views of a GlobalSearchAdapter.WorkNoticeViewHolder from one row view and nulls
 * them again on unbind. Besides text views it needs a CircleImageView at iv_icon, a RelativeLayout
 * at rl_notice_item and an ImageView at iv_unread. Each lookup checks both the id and the class,
 * so a type change in the layout fails at bind time rather than on later use. The constructor
 * lookups and the unbind assignments cover the same fields, so a field added to one list must be
 * added to the other.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GlobalSearchAdapter$WorkNoticeViewHolder_ViewBinding implements Unbinder {
  private GlobalSearchAdapter.WorkNoticeViewHolder target;

  public GlobalSearchAdapter$WorkNoticeViewHolder_ViewBinding(GlobalSearchAdapter.WorkNoticeViewHolder target,
      View source) {
    this.target = target;

    target.vIccon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'vIccon'", CircleImageView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tvLookup and tvCreator read ids whose names differ from the fields: tv_lookup_right_now and
    // tv_person_name.
    target.tvLookup = Utils.findRequiredViewAsType(source, R.id.tv_lookup_right_now, "field 'tvLookup'", TextView.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvCreator'", TextView.class);
    target.rl_notice_item = Utils.findRequiredViewAsType(source, R.id.rl_notice_item, "field 'rl_notice_item'", RelativeLayout.class);
    target.iv_unread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'iv_unread'", ImageView.class);
  }

  @Override
  public void unbind() {
    GlobalSearchAdapter.WorkNoticeViewHolder target = this.target;
    // Stops a second unbind after target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIccon = null;
    target.tvTypeTitle = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvDetailTitle = null;
    target.tvContent = null;
    target.tvLookup = null;
    target.tvCreator = null;
    target.rl_notice_item = null;
    target.iv_unread = null;
  }
}
