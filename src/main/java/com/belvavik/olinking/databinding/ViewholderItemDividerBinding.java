/*
 * Wraps the root of `R.layout.viewholder_item_divider` in a binding with no child fields;
 * `inflate` creates the view and `bind` only checks and casts the root, which must be a
 * `LinearLayout`.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvavik.olinking.R;

public final class ViewholderItemDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewholderItemDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to `addView` below so inflation always returns the layout root itself.
    View root = inflater.inflate(R.layout.viewholder_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderItemDividerBinding bind(@NonNull View rootView) {
    // A null root fails fast with a named exception, since there are no children to look up that
    // would fail instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewholderItemDividerBinding((LinearLayout) rootView);
  }
}
