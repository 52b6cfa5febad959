/*
 * Binds the float_invoice layout: a ConstraintLayout root that also serves as the content field,
 * with a LinearLayout container and a direction ImageView inside it. bind checks the two children
 * in order and then builds the binding, so getRoot() and content refer to the same view object.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class FloatInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * The same object as the root. findChildViewById searches only below the root, which is why bind
   * takes this view from rootView rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView direction;

  private FloatInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull ConstraintLayout content, @NonNull ImageView direction) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.direction = direction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here only when attachToParent is false.
    View root = inflater.inflate(R.layout.float_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If container is missing, the break comes before the root is cast, so the missing-id
      // message takes precedence over a ClassCastException.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root view itself is the "content" view.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.direction;
      ImageView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      return new FloatInvoiceBinding((ConstraintLayout) rootView, container, content, direction);
    }
    // With container and direction both missing, the message names container, the first id
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
