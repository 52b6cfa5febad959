/*
 * Binds the `R.layout.viewholder_phone_book` row: `inflate` expands the layout and `bind` finds a
 * `PortraitView` avatar and a `TextView` name under the `LinearLayout` root. A missing view aborts
 * binding with an exception naming its id, so a returned binding has both fields set.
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
import com.belvavik.olinking.customerview.PortraitView;

public final class ViewholderPhoneBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PortraitView ivAvatar;

  @NonNull
  public final TextView tvName;

  private ViewholderPhoneBookBinding(@NonNull LinearLayout rootView,
      @NonNull PortraitView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take its layout params while still returning the root
    // itself; `addView` does the attaching.
    View root = inflater.inflate(R.layout.viewholder_phone_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPhoneBookBinding bind(@NonNull View rootView) {
    // `id` is assigned only on the failure paths and read after the block; for example, a layout
    // lacking `tv_name` ends with `id` equal to `R.id.tv_name`.
    int id;
    missingId: {
      // Checked before the name, so if both are missing the error reports `iv_avatar`.
      PortraitView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        id = R.id.iv_avatar;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // Reached only after both lookups returned non-null views.
      return new ViewholderPhoneBookBinding((LinearLayout) rootView, ivAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
