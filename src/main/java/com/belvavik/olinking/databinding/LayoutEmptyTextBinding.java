/*
 * Wraps the RelativeLayout root of the layout_empty_text layout. No child views are looked up, so
 * bind only checks the root for null and casts it. The inflate overloads create the view and route
 * it through bind.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvavik.olinking.R;

/**
 * A view binding for a resource with filename {layout/layout_empty_text.xml}.
 *
 * @see {@link androidx.viewbinding.ViewBinding}
 */
@SuppressWarnings("unused")
public final class LayoutEmptyTextBinding implements ViewBinding {

  private final RelativeLayout rootView;

  private LayoutEmptyTextBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static LayoutEmptyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by addView below rather than by the inflater, so that root is the layout's root;
    // attaching requires a non-null parent.
    final View root = inflater.inflate(R.layout.layout_empty_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static LayoutEmptyTextBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only guard, and a null rootView fails with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than RelativeLayout throws ClassCastException.
    return new LayoutEmptyTextBinding((RelativeLayout) rootView);
  }
}
