/*
 * Binds the layout_empty_view layout, a RelativeLayout holding an icon ImageView and a TextView,
 * to public fields. Both inflate overloads end in bind, which requires both children and throws
 * otherwise. Every instance therefore holds three non-null views.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

/**
 * A view binding for a resource with filename {layout/layout_empty_view.xml}.
 *
 * @see {@link androidx.viewbinding.ViewBinding}
 */
@SuppressWarnings("unused")
public final class LayoutEmptyViewBinding implements ViewBinding {

  private final RelativeLayout rootView;

  /**
   * Found by the iv_empty_icon id, the same id that LayoutEmptyViewOfInvoiceBinding looks up.
   */
  public final ImageView ivEmptyIcon;

  public final TextView tvEmptyText;

  private LayoutEmptyViewBinding(RelativeLayout rootView, ImageView ivEmptyIcon,
      TextView tvEmptyText) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvEmptyText = tvEmptyText;
  }

  /**
   * Returns the root as a RelativeLayout, narrowing the View return type of ViewBinding.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's root comes back, then added to parent only when
    // attachToParent is true, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_empty_icon and then tv_empty_text; a break leaves id on the first one
    // missing.
    missingId: {
      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutEmptyViewBinding((RelativeLayout) rootView, ivEmptyIcon, tvEmptyText);
    }
    // For example, a layout with the icon but without tv_empty_text gives a message ending in
    // id/tv_empty_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
