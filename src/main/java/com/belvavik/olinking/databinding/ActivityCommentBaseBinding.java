/*
 * Holds typed references to the child views of the activity_comment_base layout, whose root is a
 * CommentView. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each required child by id in a fixed order. It either returns an instance holding all of them or
 * throws with the name of the first id it cannot find. Only bind calls the private constructor,
 * and only after every lookup has returned a view.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CommentView;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityCommentBaseBinding implements ViewBinding {
  /**
   * This is the same object as commentView, because bind passes the cast root for both, so
   * getRoot() and commentView refer to one view.
   */
  private final CommentView rootView;

  public final CommentView commentView;

  public final ImageView ivNoData;

  public final ProgressBar progressBar;

  public final RelativeLayout rlIsLoading;

  public final RelativeLayout rlNoData;

  public final RecyclerView rvComment;

  public final SelectView selectView;

  public final View statusBarView;

  public final TitleView titleCommentBase;

  public final TextView tvNoData;

  private ActivityCommentBaseBinding(CommentView rootView, CommentView commentView,
      ImageView ivNoData, ProgressBar progressBar, RelativeLayout rlIsLoading,
      RelativeLayout rlNoData, RecyclerView rvComment, SelectView selectView, View statusBarView,
      TitleView titleCommentBase, TextView tvNoData) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.ivNoData = ivNoData;
    this.progressBar = progressBar;
    this.rlIsLoading = rlIsLoading;
    this.rlNoData = rlNoData;
    this.rvComment = rvComment;
    this.selectView = selectView;
    this.statusBarView = statusBarView;
    this.titleCommentBase = titleCommentBase;
    this.tvNoData = tvNoData;
  }

  @Override
  public CommentView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot() to its hierarchy itself.
   */
  public static ActivityCommentBaseBinding inflate(LayoutInflater inflater) {
     return inflate(inflater, null, false);
  }

  public static ActivityCommentBaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here because with true inflate would return the parent, not the layout's
    // root, which bind needs. A given parent still supplies layout parameters. attachToParent may
    // be true only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCommentBaseBinding bind(View rootView) {
    // The cast comes first, so a root of any other type throws ClassCastException before any child
    // is looked up; the cast result also fills the commentView field.
    CommentView commentView = (CommentView) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches below rootView and skips the root itself. The order matters
      // only for the error: if both iv_no_data and rv_comment are absent, the message names
      // iv_no_data.
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_is_loading;
      RelativeLayout rlIsLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlIsLoading == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.select_view;
      SelectView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_comment_base;
      TitleView titleCommentBase = ViewBindings.findChildViewById(rootView, id);
      if (titleCommentBase == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so none of the child fields of the new
      // instance is null.
      return new ActivityCommentBaseBinding((CommentView) rootView, commentView, ivNoData,
          progressBar, rlIsLoading, rlNoData, rvComment, selectView, statusBarView,
          titleCommentBase, tvNoData);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the full name, of the form package:id/entry, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
