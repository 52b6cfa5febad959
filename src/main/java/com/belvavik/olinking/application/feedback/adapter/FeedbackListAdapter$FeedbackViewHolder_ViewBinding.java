/*
 * Fills the ten view fields of a feedback row holder from its item view by id, and nulls them on
 * unbind. The constructor must run before the adapter binds data to the holder, since
 * onBindViewHolder reads every one of these fields. unbind may run only once per binding. The
 * second call throws.
 */
package com.belvavik.olinking.application.feedback.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.MultiImageView;
import com.belvavik.olinking.customerview.PortraitView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedbackListAdapter$FeedbackViewHolder_ViewBinding implements Unbinder {
  private FeedbackListAdapter.FeedbackViewHolder target;

  @UiThread
  public FeedbackListAdapter$FeedbackViewHolder_ViewBinding(FeedbackListAdapter.FeedbackViewHolder target,
                                                            View source) {
    // The target is kept so unbind can reach the same holder later.
    this.target = target;

    // Each lookup fails fast with an exception naming the field if the id is absent from the row
    // layout or the view has another type.
    target.pvUserIcon = Utils.findRequiredViewAsType(source, R.id.pv_user_icon, "field 'pvUserIcon'", PortraitView.class);
    target.pvIcon = Utils.findRequiredViewAsType(source, R.id.pv_icon, "field 'pvIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'tvTime'", TextView.class);
    // These reply views hold the reply time and text that the adapter shows for rows with a reply.
    target.reply_rl = Utils.findRequiredViewAsType(source, R.id.reply_rl, "field 'reply_rl'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'tvContent'", TextView.class);
    target.reply_time_tv = Utils.findRequiredViewAsType(source, R.id.reply_time_tv, "field 'reply_time_tv'", TextView.class);
    target.reply_content_tv = Utils.findRequiredViewAsType(source, R.id.reply_content_tv, "field 'reply_content_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    // This is the attachment strip, which the adapter fills from the comma-separated attachment
    // list.
    target.attachment = Utils.findRequiredViewAsType(source, R.id.attachment, "field 'attachment'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackListAdapter.FeedbackViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are released so the row views are not held past unbind.
    target.pvUserIcon = null;
    target.pvIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.reply_rl = null;
    target.tvContent = null;
    target.reply_time_tv = null;
    target.reply_content_tv = null;
    target.status_tv = null;
    target.attachment = null;
  }
}
