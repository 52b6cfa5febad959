/*
 * Wraps the root of `R.layout.viewholder_my_concentration` in a child-less binding; `inflate`
 * creates the view and hands it to `bind`, which rejects null and casts the root to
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

public final class ViewholderMyConcentrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewholderMyConcentrationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMyConcentrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMyConcentrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the explicit `addView` below performs the attach when
    // requested.
    View root = inflater.inflate(R.layout.viewholder_my_concentration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMyConcentrationBinding bind(@NonNull View rootView) {
    // Null is rejected with a named exception before the cast, since no child lookup would
    // otherwise catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewholderMyConcentrationBinding((LinearLayout) rootView);
  }
}
