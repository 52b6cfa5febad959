/*
 * Holds typed references to the views of the item_circulation_object_list layout, whose root is a
 * LinearLayout: a delete icon, a user portrait and three text views. Both inflate methods end in
 * bind, which can also be called on a root inflated elsewhere. bind looks each child up by ID in a
 * fixed order and builds the instance only when all five are present, so every public field is
 * non-null once construction succeeds. getRoot returns the same root on each call.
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

public final class ItemCirculationObjectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final PortraitView ivUserIcon;

  @NonNull
  public final TextView tvIsRead;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemCirculationObjectListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull PortraitView ivUserIcon,
      @NonNull TextView tvIsRead, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivUserIcon = ivUserIcon;
    this.tvIsRead = tvIsRead;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCirculationObjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCirculationObjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_circulation_object_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCirculationObjectListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first view not found. For
    // example, if iv_delete is found but iv_user_icon is not, id is left as R.id.iv_user_icon and
    // the lookups after it are skipped.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      PortraitView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_is_read;
      TextView tvIsRead = ViewBindings.findChildViewById(rootView, id);
      if (tvIsRead == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new ItemCirculationObjectListBinding((LinearLayout) rootView, ivDelete, ivUserIcon,
          tvIsRead, tvTime, tvUserName);
    }
    // getResourceName returns the full name, of the form package:id/iv_user_icon. The message
    // therefore identifies the missing view, and no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
