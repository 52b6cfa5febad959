/*
 * Binds the item_approval_list layout, whose root is a SwipeHorizontalMenuLayout, to typed fields
 * for a content area, a right-hand menu and the icons and texts of an approval row. Both inflate
 * overloads inflate the layout and defer to bind. bind resolves fifteen children by id, wraps the
 * smMenuViewRight subtree in a nested LayoutApprovalListSwapBinding, and takes sml from the root
 * itself. Any missing required child stops the lookups and becomes a NullPointerException naming
 * that id.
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
import com.belvavik.olinking.customerview.multifunctionrecyclerview.swipe.SwipeHorizontalMenuLayout;

public final class ItemApprovalListBinding implements ViewBinding {
  /**
   * Exposed by getRoot with the swipe layout's own type, so callers need no cast.
   */
  @NonNull
  private final SwipeHorizontalMenuLayout rootView;

  @NonNull
  public final CheckBox cbApprovalItem;

  @NonNull
  public final ImageView ivEntrust;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final ImageView ivInterviewMark;

  @NonNull
  public final PortraitView ivLogo;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivTimeOut;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final RelativeLayout smContentView;

  /**
   * Holds a nested binding rather than a raw view, so the menu's children are reached through that
   * binding.
   */
  @NonNull
  public final LayoutApprovalListSwapBinding smMenuViewRight;

  /**
   * Points at the root layout, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final SwipeHorizontalMenuLayout sml;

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

  private ItemApprovalListBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull CheckBox cbApprovalItem, @NonNull ImageView ivEntrust, @NonNull ImageView ivFocus,
      @NonNull ImageView ivInterviewMark, @NonNull PortraitView ivLogo, @NonNull ImageView ivMark,
      @NonNull ImageView ivTimeOut, @NonNull ImageView ivUnread,
      @NonNull RelativeLayout smContentView, @NonNull LayoutApprovalListSwapBinding smMenuViewRight,
      @NonNull SwipeHorizontalMenuLayout sml, @NonNull TextView tvApprovalDate,
      @NonNull TextView tvApprovalName, @NonNull TextView tvApprovalStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cbApprovalItem = cbApprovalItem;
    this.ivEntrust = ivEntrust;
    this.ivFocus = ivFocus;
    this.ivInterviewMark = ivInterviewMark;
    this.ivLogo = ivLogo;
    this.ivMark = ivMark;
    this.ivTimeOut = ivTimeOut;
    this.ivUnread = ivUnread;
    this.smContentView = smContentView;
    this.smMenuViewRight = smMenuViewRight;
    this.sml = sml;
    this.tvApprovalDate = tvApprovalDate;
    this.tvApprovalName = tvApprovalName;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public SwipeHorizontalMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attach false gives the root layout params based on the parent.
    // When attachToParent is true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_approval_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalListBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order. A layout that lacks both cb_approval_item and tv_title
      // reports cb_approval_item, the first one checked.
      id = R.id.cb_approval_item;
      CheckBox cbApprovalItem = ViewBindings.findChildViewById(rootView, id);
      if (cbApprovalItem == null) {
        break missingId;
      }

      id = R.id.iv_entrust;
      ImageView ivEntrust = ViewBindings.findChildViewById(rootView, id);
      if (ivEntrust == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView ivFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.iv_interview_mark;
      ImageView ivInterviewMark = ViewBindings.findChildViewById(rootView, id);
      if (ivInterviewMark == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      PortraitView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_time_out;
      ImageView ivTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeOut == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.smContentView;
      RelativeLayout smContentView = ViewBindings.findChildViewById(rootView, id);
      if (smContentView == null) {
        break missingId;
      }

      id = R.id.smMenuViewRight;
      // Looked up as a plain View because it is handed whole to another binding's bind instead of
      // being stored directly.
      View smMenuViewRight = ViewBindings.findChildViewById(rootView, id);
      if (smMenuViewRight == null) {
        break missingId;
      }
      // If this nested bind fails, the tv_ lookups below never run, so its failure surfaces before
      // any missing text view here.
      LayoutApprovalListSwapBinding binding_smMenuViewRight = LayoutApprovalListSwapBinding.bind(smMenuViewRight);

      // Taken by casting the root rather than by a lookup, since the root is not among its own
      // children. No null check is needed, but a root of another class throws ClassCastException
      // here.
      SwipeHorizontalMenuLayout sml = (SwipeHorizontalMenuLayout) rootView;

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

      // Reached only when all fifteen lookups succeeded. The root is cast again for the rootView
      // field, so rootView and sml hold the same object.
      return new ItemApprovalListBinding((SwipeHorizontalMenuLayout) rootView, cbApprovalItem,
          ivEntrust, ivFocus, ivInterviewMark, ivLogo, ivMark, ivTimeOut, ivUnread, smContentView,
          binding_smMenuViewRight, sml, tvApprovalDate, tvApprovalName, tvApprovalStatus, tvTitle,
          tvUserName);
    }
    // Turns the failing id into its resource name. With everything present except tv_user_name, id
    // is R.id.tv_user_name here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
