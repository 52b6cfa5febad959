/*
 * Binds the item_approval_reply layout, rooted at a LinearLayout, to thirteen child views for one
 * reply: a PortraitView avatar, three image views, two layouts, five text views and two plain
 * views. The inflate overloads build the view tree and delegate to bind. bind looks up each child
 * in a fixed order and throws as soon as one is missing, so a returned binding always has every
 * field set. The fields are final and public, so callers change view contents through them but
 * cannot swap the views.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public final class ItemApprovalReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom PortraitView, so the view under iv_reply_avatar must be of that class or
   * the typed assignment in bind fails.
   */
  @NonNull
  public final PortraitView ivReplyAvatar;

  @NonNull
  public final ImageView ivReplyStatus;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final LinearLayout llPortType;

  @NonNull
  public final RelativeLayout rlApprovaStatus;

  @NonNull
  public final TextView tvEntrustName;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvReplyInfo;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvReplyOpinion;

  /**
   * Held only as View, so the layout may use any view class under view_bottom, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private ItemApprovalReplyBinding(@NonNull LinearLayout rootView,
      @NonNull PortraitView ivReplyAvatar, @NonNull ImageView ivReplyStatus,
      @NonNull ImageView ivSignature, @NonNull ImageView ivSource,
      @NonNull LinearLayout llPortType, @NonNull RelativeLayout rlApprovaStatus,
      @NonNull TextView tvEntrustName, @NonNull TextView tvExtra, @NonNull TextView tvReplyInfo,
      @NonNull TextView tvReplyName, @NonNull TextView tvReplyOpinion, @NonNull View viewBottom,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivReplyAvatar = ivReplyAvatar;
    this.ivReplyStatus = ivReplyStatus;
    this.ivSignature = ivSignature;
    this.ivSource = ivSource;
    this.llPortType = llPortType;
    this.rlApprovaStatus = rlApprovaStatus;
    this.tvEntrustName = tvEntrustName;
    this.tvExtra = tvExtra;
    this.tvReplyInfo = tvReplyInfo;
    this.tvReplyName = tvReplyName;
    this.tvReplyOpinion = tvReplyOpinion;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root carries no parent-derived layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attach is false, so the layout params fit the parent while the
    // single addView below controls attaching. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_approval_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalReplyBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it on the failing view. Lookups follow
      // field order, so only the first absent id is reported.
      id = R.id.iv_reply_avatar;
      PortraitView ivReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_reply_status;
      ImageView ivReplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyStatus == null) {
        break missingId;
      }

      id = R.id.iv_signature;
      ImageView ivSignature = ViewBindings.findChildViewById(rootView, id);
      if (ivSignature == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.ll_port_type;
      LinearLayout llPortType = ViewBindings.findChildViewById(rootView, id);
      if (llPortType == null) {
        break missingId;
      }

      id = R.id.rl_approva_status;
      RelativeLayout rlApprovaStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlApprovaStatus == null) {
        break missingId;
      }

      id = R.id.tv_entrust_name;
      TextView tvEntrustName = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustName == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_reply_info;
      TextView tvReplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyInfo == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      TextView tvReplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyName == null) {
        break missingId;
      }

      id = R.id.tv_reply_opinion;
      TextView tvReplyOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyOpinion == null) {
        break missingId;
      }

      // viewBottom and viewTop are checked last. A layout missing one of them and an earlier text
      // view reports the text view.
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is another class.
      // Otherwise the thirteen found views go straight to the private constructor.
      return new ItemApprovalReplyBinding((LinearLayout) rootView, ivReplyAvatar, ivReplyStatus,
          ivSignature, ivSource, llPortType, rlApprovaStatus, tvEntrustName, tvExtra, tvReplyInfo,
          tvReplyName, tvReplyOpinion, viewBottom, viewTop);
    }
    // With all views present except view_top, id still holds R.id.view_top here, and
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
