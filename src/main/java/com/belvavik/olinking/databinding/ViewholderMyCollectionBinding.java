/*
 * Wraps the root of `R.layout.viewholder_my_collection` in a binding that exposes no child views;
 * `inflate` creates the view and `bind` checks it is non-null and casts it to `LinearLayout`.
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

public final class ViewholderMyCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewholderMyCollectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is created with no parent-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMyCollectionBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewholderMyCollectionBinding((LinearLayout) rootView);
  }
}
