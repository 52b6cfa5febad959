/*
 * Binds the plain alert button item: a LinearLayout root with the alert TextView and a divider
 * View, looked up by bind in that order. Any id not found ends in an exception naming it.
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

public final class ItemAlertbuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlert;

  /**
   * Declared as View, so the divider id may belong to any view class.
   */
  @NonNull
  public final View tvAlertDivider;

  private ItemAlertbuttonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlert,
      @NonNull View tvAlertDivider) {
    this.rootView = rootView;
    this.tvAlert = tvAlert;
    this.tvAlertDivider = tvAlertDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to build the root's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alertbutton, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertbuttonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With both views absent, the message names tvAlert, since it is looked up first.
    missingId: {
      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvAlert_divider;
      View tvAlertDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDivider == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemAlertbuttonBinding((LinearLayout) rootView, tvAlert, tvAlertDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
