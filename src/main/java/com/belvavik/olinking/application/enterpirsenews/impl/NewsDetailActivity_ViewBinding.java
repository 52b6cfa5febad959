/*
 * Extends the comment-screen binding so NewsDetailActivity gets the views bound by
 * CommentBaseActivity_ViewBinding plus seven more fields found by id. The superclass constructor
 * binds its views from the same source first, and then this class fills its own fields. unbind
 * clears this class's fields before delegating to the superclass. A second call throws
 * IllegalStateException before reaching the superclass.
 */
package com.belvavik.olinking.application.enterpirsenews.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.CommentBaseActivity_ViewBinding;
import com.belvavik.olinking.customerview.TitleView;

public class NewsDetailActivity_ViewBinding extends CommentBaseActivity_ViewBinding {
  /**
   * Held apart from the superclass's reference so unbind can clear the fields specific to
   * NewsDetailActivity.
   */
  private NewsDetailActivity target;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    // The superclass binds its fields from the same source before the lookups below run.
    super(target, source);

    this.target = target;

    // Each required lookup fails if the id is missing or the view has another type, naming the
    // field in the error.
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    target.title_comment_base = Utils.findRequiredViewAsType(source, R.id.title_comment_base, "field 'title_comment_base'", TitleView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.rl_is_loading = Utils.findRequiredViewAsType(source, R.id.rl_is_loading, "field 'rl_is_loading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A null target means these bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_input = null;
    target.title_comment_base = null;
    target.rv_comment = null;
    target.rl_no_data = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.rl_is_loading = null;

    // Runs last, after this class's guard and its own clears, so the superclass is reached only on
    // a first unbind.
    super.unbind();
  }
}
