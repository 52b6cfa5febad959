/*
 * Wires a notice row's views into a WorkNoticeListAdapter view holder and later releases them. The
 * constructor looks up each view id in the row and stores it in the matching holder field. unbind
 * clears those fields and the stored holder, so it can run only once.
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

public class WorkNoticeListAdapter$WorkNoticeViewHolder_ViewBinding implements Unbinder {
  private WorkNoticeListAdapter.WorkNoticeViewHolder target;

  public WorkNoticeListAdapter$WorkNoticeViewHolder_ViewBinding(WorkNoticeListAdapter.WorkNoticeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type, so the row layout must contain all ten ids.
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLookup = Utils.findRequiredViewAsType(source, R.id.tv_lookup_right_now, "field 'tvLookup'", TextView.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvCreator'", TextView.class);
    target.noticeItem = Utils.findRequiredViewAsType(source, R.id.rl_notice_item, "field 'noticeItem'", RelativeLayout.class);
    target.unread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'unread'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    WorkNoticeListAdapter.WorkNoticeViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is dropped first, so the binding no longer references it; the clearing
    // below works through the local copy.
    this.target = null;

    target.tvTypeTitle = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvDetailTitle = null;
    target.tvContent = null;
    target.tvLookup = null;
    target.tvCreator = null;
    target.noticeItem = null;
    target.unread = null;
    target.icon = null;
  }
}
