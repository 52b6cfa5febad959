/*
 * Binds activity_group_card under a LinearLayout root. It holds a SingleClickButton, an ImageView
 * and two TextViews. inflate produces the tree, and bind resolves cb, iv, tv_name and tv_size in
 * that order. bind constructs the binding only when all four are found, and otherwise throws with
 * the first absent id's resource name.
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
import com.belvavik.olinking.customerview.SingleClickButton;

/**
 * {@link ViewBinding} for {@link R.layout.activity_group_card}
 */
public final class ActivityGroupCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleClickButton cb;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * Every field is final and assigned exactly once here, so the references never change for the
   * life of the binding.
   */
  private ActivityGroupCardBinding(@NonNull LinearLayout rootView, @NonNull SingleClickButton cb,
      @NonNull ImageView iv, @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.cb = cb;
    this.iv = iv;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must give the returned root its layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false yields correctly typed layout params
    // without adding the view. addView then runs only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If cb is absent, nothing else is searched. The message names cb even when later ids are
      // also absent.
      id = R.id.cb;
      SingleClickButton cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast fails if the root is not a
      // LinearLayout.
      return new ActivityGroupCardBinding((LinearLayout) rootView, cb, iv, tvName, tvSize);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_size yields a message
    // ending in id/tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
