/*
 * Binds a LinearLayout root with seven required children: an ImageView, a Button and five
 * TextViews. Either inflate overload inflates R.layout.layout_approval_msg, optionally attaches it
 * to a parent, and passes the root to bind. bind looks the children up in a fixed order and stops
 * at the first missing one with a NullPointerException naming its resource, so a returned binding
 * never holds a null view.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls. Callers can
 * change what the views show but cannot swap the views themselves.
 */
public final class LayoutApprovalMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Button sendApprovalLink;

  @NonNull
  public final TextView tvApprovalDate;

  @NonNull
  public final TextView tvApprovalName;

  @NonNull
  public final TextView tvApprovalStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private LayoutApprovalMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull Button sendApprovalLink, @NonNull TextView tvApprovalDate,
      @NonNull TextView tvApprovalName, @NonNull TextView tvApprovalStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.sendApprovalLink = sendApprovalLink;
    this.tvApprovalDate = tvApprovalDate;
    this.tvApprovalName = tvApprovalName;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApprovalMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApprovalMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_approval_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApprovalMsgBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break, it is the id the error message resolves.
    int id;
    missingId: {
      // The lookups run in the order the constructor takes its views, so a layout missing several
      // views reports the first of them in this order.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.send_approval_link;
      Button sendApprovalLink = ViewBindings.findChildViewById(rootView, id);
      if (sendApprovalLink == null) {
        break missingId;
      }

      id = R.id.tv_approval_date;
      TextView tvApprovalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalDate == null) {
        break missingId;
      }

      id = R.id.tv_approval_name;
      TextView tvApprovalName = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalName == null) {
        break missingId;
      }

      id = R.id.tv_approval_status;
      TextView tvApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new LayoutApprovalMsgBinding((LinearLayout) rootView, ivLogo, sendApprovalLink,
          tvApprovalDate, tvApprovalName, tvApprovalStatus, tvTitle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
