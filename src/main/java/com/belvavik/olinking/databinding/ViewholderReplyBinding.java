/*
 * Binds the reply row layout: `inflate` expands `R.layout.viewholder_reply` and `bind` looks up
 * two `ImageView`, one `PortraitView` and three `TextView` children under a `LinearLayout` root.
 * `llCommentContent` is taken from the root rather than looked up. Lookups run in field order, and
 * the first absent view ends binding with an exception naming its id, so a returned binding has
 * all seven fields set.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public final class ViewholderReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final ImageView ivSource;

  /**
   * Refers to the same `LinearLayout` object as `rootView`, so changes made through either field
   * affect the same view.
   */
  @NonNull
  public final LinearLayout llCommentContent;

  @NonNull
  public final PortraitView pvIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  private ViewholderReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOperate,
      @NonNull ImageView ivSource, @NonNull LinearLayout llCommentContent,
      @NonNull PortraitView pvIcon, @NonNull TextView tvName, @NonNull TextView tvReply,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivOperate = ivOperate;
    this.ivSource = ivSource;
    this.llCommentContent = llCommentContent;
    this.pvIcon = pvIcon;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderReplyBinding bind(@NonNull View rootView) {
    int id;
    // `id` is set only where a lookup returned null; for example, if `iv_operate` and `iv_source`
    // are found but `pv_icon` is not, the break leaves `id` as `R.id.pv_icon` and the text views
    // are never searched.
    missingId: {
      ImageView ivOperate = ViewBindings.findChildViewById(rootView, R.id.iv_operate);
      if (ivOperate == null) {
        id = R.id.iv_operate;
        break missingId;
      }

      ImageView ivSource = ViewBindings.findChildViewById(rootView, R.id.iv_source);
      if (ivSource == null) {
        id = R.id.iv_source;
        break missingId;
      }

      // The comment container is the root layout itself
      LinearLayout llCommentContent = (LinearLayout) rootView;

      // Cannot fail on the comment container above, which comes from the root cast, so the next
      // possible failure is this lookup.
      PortraitView pvIcon = ViewBindings.findChildViewById(rootView, R.id.pv_icon);
      if (pvIcon == null) {
        id = R.id.pv_icon;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvReply = ViewBindings.findChildViewById(rootView, R.id.tv_reply);
      if (tvReply == null) {
        id = R.id.tv_reply;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      // All six lookups succeeded; `rootView` and `llCommentContent` are passed as the same
      // object.
      return new ViewholderReplyBinding((LinearLayout) rootView, ivOperate, ivSource,
          llCommentContent, pvIcon, tvName, tvReply, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
