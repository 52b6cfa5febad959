/*
 * Binds the invoice_filter_item tree, a ConstraintLayout root with a CheckBox and a TextView.
 * inflate produces the tree, and bind finds billing_checked and then billing_tv. The private
 * constructor stores the two views only when both exist, so neither field of a built instance is
 * null.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class InvoiceFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox billingChecked;

  @NonNull
  public final TextView billingTv;

  private InvoiceFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox billingChecked, @NonNull TextView billingTv) {
    this.rootView = rootView;
    this.billingChecked = billingChecked;
    this.billingTv = billingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout parameters while the returned
    // view stays the item's own root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.invoice_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceFilterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.billing_checked;
      CheckBox billingChecked = ViewBindings.findChildViewById(rootView, id);
      if (billingChecked == null) {
        break missingId;
      }

      id = R.id.billing_tv;
      TextView billingTv = ViewBindings.findChildViewById(rootView, id);
      if (billingTv == null) {
        break missingId;
      }

      return new InvoiceFilterItemBinding((ConstraintLayout) rootView, billingChecked, billingTv);
    }
    // Reached only through a break, and id names the first missing view. For example, it names
    // billing_tv when the CheckBox was found but the TextView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
