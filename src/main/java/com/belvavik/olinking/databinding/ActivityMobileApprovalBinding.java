/*
 * Binds the mobile approval layout, holding its root LinearLayout, a FrameLayout, four RadioButton
 * views, a RadioGroup, a SelectView, a TitleView and two TextView views. The inflate overloads
 * build the tree and hand the root to bind. bind resolves the ten ids in field order and passes
 * them to the private constructor, which stores each in a final field. If any id is absent, the
 * labelled block is left early and a NullPointerException carries that id's resource name, so
 * callers never receive a partly filled binding.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityMobileApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RadioButton rbCcMe;

  @NonNull
  public final RadioButton rbHaveBeenApproved;

  @NonNull
  public final RadioButton rbMyStartApproval;

  @NonNull
  public final RadioButton rbTobeApproval;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final SelectView selectView;

  @NonNull
  public final TitleView titleMobileApproval;

  @NonNull
  public final TextView tvUnreadCcMe;

  @NonNull
  public final TextView tvUnreadUndo;

  /**
   * Stores each view once; no field is reassigned afterwards, so the binding keeps the exact view
   * instances found at bind time.
   */
  private ActivityMobileApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull RadioButton rbCcMe,
      @NonNull RadioButton rbHaveBeenApproved, @NonNull RadioButton rbMyStartApproval,
      @NonNull RadioButton rbTobeApproval, @NonNull RadioGroup rgTab,
      @NonNull SelectView selectView, @NonNull TitleView titleMobileApproval,
      @NonNull TextView tvUnreadCcMe, @NonNull TextView tvUnreadUndo) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.rbCcMe = rbCcMe;
    this.rbHaveBeenApproved = rbHaveBeenApproved;
    this.rbMyStartApproval = rbMyStartApproval;
    this.rbTobeApproval = rbTobeApproval;
    this.rgTab = rgTab;
    this.selectView = selectView;
    this.titleMobileApproval = titleMobileApproval;
    this.tvUnreadCcMe = tvUnreadCcMe;
    this.tvUnreadUndo = tvUnreadUndo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned on its own, with no layout params
    // resolved from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the inflater returns the new root itself; if it attached, it would return
    // parent, and bind would search and cast parent instead.
    View root = inflater.inflate(R.layout.activity_mobile_approval, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileApprovalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Each radio button is looked up from rootView on its own, so it resolves wherever it sits
      // below the root, whether inside rg_tab or not.
      id = R.id.rb_cc_me;
      RadioButton rbCcMe = ViewBindings.findChildViewById(rootView, id);
      if (rbCcMe == null) {
        break missingId;
      }

      id = R.id.rb_have_been_approved;
      RadioButton rbHaveBeenApproved = ViewBindings.findChildViewById(rootView, id);
      if (rbHaveBeenApproved == null) {
        break missingId;
      }

      id = R.id.rb_my_start_approval;
      RadioButton rbMyStartApproval = ViewBindings.findChildViewById(rootView, id);
      if (rbMyStartApproval == null) {
        break missingId;
      }

      id = R.id.rb_tobe_approval;
      RadioButton rbTobeApproval = ViewBindings.findChildViewById(rootView, id);
      if (rbTobeApproval == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.select_view;
      SelectView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.title_mobile_approval;
      TitleView titleMobileApproval = ViewBindings.findChildViewById(rootView, id);
      if (titleMobileApproval == null) {
        break missingId;
      }

      id = R.id.tv_unread_cc_me;
      TextView tvUnreadCcMe = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCcMe == null) {
        break missingId;
      }

      id = R.id.tv_unread_undo;
      TextView tvUnreadUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadUndo == null) {
        break missingId;
      }

      // All ten locals are non-null by now; the root cast is the last step that can fail, with
      // ClassCastException.
      return new ActivityMobileApprovalBinding((LinearLayout) rootView, layoutContent, rbCcMe,
          rbHaveBeenApproved, rbMyStartApproval, rbTobeApproval, rgTab, selectView,
          titleMobileApproval, tvUnreadCcMe, tvUnreadUndo);
    }
    // Example: a layout lacking only tv_unread_undo passes nine checks, leaves id at
    // R.id.tv_unread_undo, and that name is reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
