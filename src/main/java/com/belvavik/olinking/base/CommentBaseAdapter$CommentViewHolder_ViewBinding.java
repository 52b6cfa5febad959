/*
 * Binds the views of a comment row to the holder's fields by resource id, and releases them again.
 * The constructor looks up each view in the inflated row and stores it, already cast, on the
 * holder. unbind clears the same fields, so afterwards the holder no longer references the row's
 * views.
 */
package com.belvavik.olinking.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

/**
 * 评论
 */
public class CommentBaseAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentBaseAdapter.CommentViewHolder target;

  /**
   * Each lookup throws if the layout lacks that id or the view has another class, so the row
   * layout must contain all seven views.
   */
  public CommentBaseAdapter$CommentViewHolder_ViewBinding(CommentBaseAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    target.ll_comment_content = Utils.findRequiredViewAsType(source, R.id.ll_comment_content, "field 'll_comment_content'", LinearLayout.class);
    target.pvIcon = Utils.findRequiredViewAsType(source, R.id.pv_icon, "field 'pvIcon'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.iv_source = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'iv_source'", ImageView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.ivOperate = Utils.findRequiredViewAsType(source, R.id.iv_operate, "field 'ivOperate'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentBaseAdapter.CommentViewHolder target = this.target;
    // Unbinding works only once: target is cleared before the fields, so a second call throws
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_comment_content = null;
    target.pvIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.iv_source = null;
    target.tvReply = null;
    target.ivOperate = null;
  }
}
