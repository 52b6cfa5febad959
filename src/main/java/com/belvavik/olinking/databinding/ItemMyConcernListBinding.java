/*
 * Binds layout item_my_concern_list into five typed child views plus its LinearLayout root.
 * inflate creates the tree and optionally attaches it, then calls bind. bind looks each child up
 * by ID in a fixed order and stops at the first one missing. Callers get either a complete binding
 * or a NullPointerException naming the missing ID.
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
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TagLayout;

public final class ItemMyConcernListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelConcern;

  @NonNull
  public final ImageView ivAuthentication;

  /**
   * Typed as PortraitView, so a view of another class under iv_logo makes bind fail with a
   * ClassCastException at its lookup.
   */
  @NonNull
  public final PortraitView ivLogo;

  /**
   * Holds the layout's custom TagLayout; bind checks only that it exists and has this type.
   */
  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final TextView tvName;

  private ItemMyConcernListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelConcern, @NonNull ImageView ivAuthentication,
      @NonNull PortraitView ivLogo, @NonNull TagLayout tagLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnCancelConcern = btnCancelConcern;
    this.ivAuthentication = ivAuthentication;
    this.ivLogo = ivLogo;
    this.tagLayout = tagLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyConcernListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyConcernListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent, when non-null, only provides layout
    // parameters. The explicit addView below does the attaching, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_concern_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyConcernListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID to the error below.
    int id;
    missingId: {
      // Check order decides which ID the error reports: if both btn_cancel_concern and tv_name are
      // missing, only btn_cancel_concern is named.
      id = R.id.btn_cancel_concern;
      Button btnCancelConcern = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelConcern == null) {
        break missingId;
      }

      id = R.id.iv_authentication;
      ImageView ivAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      PortraitView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and a different root type throws a
      // ClassCastException.
      return new ItemMyConcernListBinding((LinearLayout) rootView, btnCancelConcern,
          ivAuthentication, ivLogo, tagLayout, tvName);
    }
    // getResourceName turns the failing id into its full resource name, so the message reads like
    // the ID in the layout file rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
