/*
 * Wires the eight views of one favorite-news row into the holder's fields and later clears them.
 * The constructor looks up each view by id in the row's root view. If an id is missing or its view
 * has another type, it throws an exception that names the field. unbind nulls every field the
 * constructor set and may be called only once.
 */
package com.belvavik.olinking.application.enterpirsenews.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TagLayout;

public class FavoriteNewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null afterwards, which marks the
   * bindings as cleared.
   */
  private FavoriteNewsAdapter.NewsViewHolder target;

  public FavoriteNewsAdapter$NewsViewHolder_ViewBinding(FavoriteNewsAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvStarCount = Utils.findRequiredViewAsType(source, R.id.tv_star_count, "field 'tvStarCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TagLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteNewsAdapter.NewsViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above rejects any later call.
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.ivNews = null;
    target.tvViewCount = null;
    target.tvCommentCount = null;
    target.tvStarCount = null;
    target.tvTime = null;
    target.tagLayout = null;
  }
}
