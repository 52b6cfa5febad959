/*
 * Binds the item_approval_form_select layout to final typed fields: a RelativeLayout holding a
 * CheckBox, a PortraitView, a status ImageView and five TextViews. The inflate overloads produce
 * the root view and hand it to bind. bind checks each required child in turn and, on the first
 * missing one, leaves that id in id and throws. Otherwise it passes all the views to the private
 * constructor. No state is shared between instances; each binding holds references into one
 * inflated tree.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public final class ItemApprovalFormSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * Declared as PortraitView, not ImageView, so the view under iv_logo must be that class for the
   * typed lookup in bind to succeed.
   */
  @NonNull
  public final PortraitView ivLogo;

  @NonNull
  public final ImageView ivStatus;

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

  /**
   * Takes the views in the order bind found them. bind is the only caller, so null never reaches
   * these fields through it.
   */
  private ItemApprovalFormSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull PortraitView ivLogo, @NonNull ImageView ivStatus,
      @NonNull TextView tvApprovalDate, @NonNull TextView tvApprovalName,
      @NonNull TextView tvApprovalStatus, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivLogo = ivLogo;
    this.ivStatus = ivStatus;
    this.tvApprovalDate = tvApprovalDate;
    this.tvApprovalName = tvApprovalName;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalFormSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalFormSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still gives the root layout params that match the
    // parent. This method then adds the view itself, and a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.item_approval_form_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalFormSelectBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id naming the view just
      // tried. For example, if cb_check is found but iv_logo is not, the break at the second check
      // leaves id equal to R.id.iv_logo.
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      PortraitView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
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

      return new ItemApprovalFormSelectBinding((RelativeLayout) rootView, cbCheck, ivLogo, ivStatus,
          tvApprovalDate, tvApprovalName, tvApprovalStatus, tvTitle, tvUserName);
    }
    // An absent view ends in an exception rather than a null result, so bind never yields a partly
    // filled binding. The id is first turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
