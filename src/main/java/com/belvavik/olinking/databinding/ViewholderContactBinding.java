/*
 * Binds the viewholder_contact layout, which mixes two app-defined view classes,
 * ContactStateButton and PortraitView, with two text views under a LinearLayout root. inflate
 * delegates to bind after creating the tree. bind resolves the four ids in order and throws on the
 * first one absent. The resulting object only holds view references for the caller to fill.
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
import com.belvavik.olinking.customerview.ContactStateButton;
import com.belvavik.olinking.customerview.PortraitView;

public final class ViewholderContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactStateButton csbState;

  @NonNull
  public final PortraitView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private ViewholderContactBinding(@NonNull LinearLayout rootView,
      @NonNull ContactStateButton csbState, @NonNull PortraitView ivAvatar, @NonNull TextView tvName,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.csbState = csbState;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned root as the layout's own LinearLayout. The optional
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.csb_state;
      // findChildViewById is generic, and its result is cast to the variable's type. If the layout
      // declares csb_state as a different class, this fails with ClassCastException rather than
      // the missing-view error below.
      ContactStateButton csbState = ViewBindings.findChildViewById(rootView, id);
      if (csbState == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      PortraitView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Every field is non-null here because each lookup above was checked before reaching the
      // constructor.
      return new ViewholderContactBinding((LinearLayout) rootView, csbState, ivAvatar, tvName,
          tvPosition);
    }
    // For example, with csb_state and iv_avatar present but tv_name absent, id equals R.id.tv_name
    // and the thrown message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
