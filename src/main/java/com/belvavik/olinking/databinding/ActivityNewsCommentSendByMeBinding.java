/*
 * Binds the views of the activity_news_comment_send_by_me layout to typed fields. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up each of the five required
 * children by ID and creates the instance only when every one is found, and throws otherwise. The
 * public final fields are set once by the private constructor, so callers reach the loader,
 * empty-state views, list and title through one object.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ActivityNewsCommentSendByMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKLoader mkLoader;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvMySendComment;

  @NonNull
  public final TitleView titleMySendComment;

  @NonNull
  public final TextView tvNoCommentData;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been checked
   * for null.
   */
  private ActivityNewsCommentSendByMeBinding(@NonNull LinearLayout rootView,
      @NonNull MKLoader mkLoader, @NonNull RelativeLayout rlNoData,
      @NonNull RecyclerView rvMySendComment, @NonNull TitleView titleMySendComment,
      @NonNull TextView tvNoCommentData) {
    this.rootView = rootView;
    this.mkLoader = mkLoader;
    this.rlNoData = rlNoData;
    this.rvMySendComment = rvMySendComment;
    this.titleMySendComment = titleMySendComment;
    this.tvNoCommentData = tvNoCommentData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsCommentSendByMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsCommentSendByMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params, and attaching is
    // left to the next step. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_news_comment_send_by_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsCommentSendByMeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first view that was not
    // found. For example, if mk_loader is present but rl_no_data is absent, the exception names
    // rl_no_data and the last three lookups never run.
    missingId: {
      id = R.id.mk_loader;
      // findChildViewById searches below rootView and skips the root itself, so a root that
      // carries one of these IDs does not count.
      MKLoader mkLoader = ViewBindings.findChildViewById(rootView, R.id.mk_loader);
      if (mkLoader == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, R.id.rl_no_data);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv_my_send_comment;
      RecyclerView rvMySendComment = ViewBindings.findChildViewById(rootView, R.id.rv_my_send_comment);
      if (rvMySendComment == null) {
        break missingId;
      }

      id = R.id.title_my_send_comment;
      TitleView titleMySendComment = ViewBindings.findChildViewById(rootView, R.id.title_my_send_comment);
      if (titleMySendComment == null) {
        break missingId;
      }

      id = R.id.tv_no_comment_data;
      TextView tvNoCommentData = ViewBindings.findChildViewById(rootView, R.id.tv_no_comment_data);
      if (tvNoCommentData == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityNewsCommentSendByMeBinding((LinearLayout) rootView, mkLoader, rlNoData,
          rvMySendComment, titleMySendComment, tvNoCommentData);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
