/*
 * Binds the layout_comment layout, a LinearLayout root, to fields. Only one child,
 * tv_my_send_comment, is searched for, because the comment list container is the root itself. Both
 * inflate overloads end in bind, which throws when that TextView is absent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

/**
 * A view binding for a resource with filename {layout/layout_comment.xml}.
 *
 * @see {@link androidx.viewbinding.ViewBinding}
 */
@SuppressWarnings("unused")
public final class LayoutCommentBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * The same object as rootView, so views added here become direct children of the root.
   */
  public final LinearLayout layoutCommentList;

  public final TextView tvMySendComment;

  private LayoutCommentBinding(LinearLayout rootView, LinearLayout layoutCommentList,
      TextView tvMySendComment) {
    this.rootView = rootView;
    this.layoutCommentList = layoutCommentList;
    this.tvMySendComment = tvMySendComment;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the View return type of ViewBinding.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout's root is the return value, then attaches it only on
    // request. A null parent with attachToParent true fails in addView.
    final View root = inflater.inflate(R.layout.layout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup comes before this cast, so it cannot cause a break. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutCommentList = (LinearLayout) rootView;

      // This is the only id checked; if it is missing, the message ends in id/tv_my_send_comment.
      id = R.id.tv_my_send_comment;
      TextView tvMySendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMySendComment == null) {
        break missingId;
      }

      return new LayoutCommentBinding((LinearLayout) rootView, layoutCommentList, tvMySendComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
