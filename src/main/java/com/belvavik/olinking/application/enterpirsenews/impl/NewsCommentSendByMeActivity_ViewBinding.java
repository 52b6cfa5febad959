/*
 * Binds NewsCommentSendByMeActivity's five annotated view fields to views found by id in a source
 * view, failing on a missing or mistyped view. unbind clears those fields again, and a second call
 * throws IllegalStateException instead of clearing twice.
 */
package com.belvavik.olinking.application.enterpirsenews.impl;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.tuyenmonkey.mkloader.MKLoader;

public class NewsCommentSendByMeActivity_ViewBinding implements Unbinder {
  private NewsCommentSendByMeActivity target;

  public NewsCommentSendByMeActivity_ViewBinding(NewsCommentSendByMeActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewsCommentSendByMeActivity_ViewBinding(NewsCommentSendByMeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type. The quoted text names
    // the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_send_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_my_send_comment, "field 'mTitle'", TitleView.class);
    target.tv_no_comment_data = Utils.findRequiredViewAsType(source, R.id.tv_no_comment_data, "field 'tv_no_comment_data'", TextView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.mk_loader = Utils.findRequiredViewAsType(source, R.id.mk_loader, "field 'mk_loader'", MKLoader.class);
  }

  @Override
  public void unbind() {
    NewsCommentSendByMeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
    target.tv_no_comment_data = null;
    target.rl_no_data = null;
    target.mk_loader = null;
  }
}
