/*
 * Binds the layout_empty_view_of_invoice layout, a RelativeLayout holding one ImageView, to a
 * public field. Inflating through either overload and wrapping an existing view both run through
 * bind. bind requires the iv_empty_icon child and throws a NullPointerException naming it when it
 * is absent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

/**
 * A view binding for a resource with filename {layout/layout_empty_view_of_invoice.xml}.
 *
 * @see {@link androidx.viewbinding.ViewBinding}
 */
@SuppressWarnings("unused")
public final class LayoutEmptyViewOfInvoiceBinding implements ViewBinding {

  private final RelativeLayout rootView;

  /**
   * Uses the same iv_empty_icon id as LayoutEmptyViewBinding, but this binding has no text view.
   */
  public final ImageView ivEmptyIcon;

  private LayoutEmptyViewOfInvoiceBinding(RelativeLayout rootView, ImageView ivEmptyIcon) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewOfInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static LayoutEmptyViewOfInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's root view. A true attachToParent
    // needs a non-null parent for addView.
    final View root = inflater.inflate(R.layout.layout_empty_view_of_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewOfInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched among the root's descendants, not on the root itself.
      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutEmptyViewOfInvoiceBinding((RelativeLayout) rootView, ivEmptyIcon);
    }
    // The message ends in id/iv_empty_icon, the only id that can be missing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
