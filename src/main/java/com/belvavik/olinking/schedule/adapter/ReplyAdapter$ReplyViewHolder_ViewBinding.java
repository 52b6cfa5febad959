/*
 * Looks up the six views of a reply row by id in the given root view and stores each one in the
 * matching field of a ReplyAdapter.ReplyViewHolder. unbind later sets those fields back to null.
 * The target reference also works as a one-shot flag: once unbind has cleared it, a second unbind
 * throws IllegalStateException instead of clearing twice.
 */
package com.belvavik.olinking.schedule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class ReplyAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  private ReplyAdapter.ReplyViewHolder target;

  public ReplyAdapter$ReplyViewHolder_ViewBinding(ReplyAdapter.ReplyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view has another class, so the layout must contain all six views.
    target.pvIcon = Utils.findRequiredViewAsType(source, R.id.pv_icon, "field 'pvIcon'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.iv_source = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'iv_source'", ImageView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.ivOperate = Utils.findRequiredViewAsType(source, R.id.iv_operate, "field 'ivOperate'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReplyAdapter.ReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.iv_source = null;
    target.tvReply = null;
    target.ivOperate = null;
  }
}
