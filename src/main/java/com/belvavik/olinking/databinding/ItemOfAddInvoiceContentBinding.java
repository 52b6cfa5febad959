/*
 * Binds layout item_of_add_invoice_content: a LinearLayout root with four TextViews found by ID.
 * inflate creates the tree and hands it to bind. bind checks tv_amount_of_money, tv_invoice_name,
 * tv_tax_amount and tv_tax_rate in that order. It returns a binding only if all four exist and
 * otherwise throws naming the first one absent.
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

/**
 * The private constructor leaves bind as the only way to obtain an instance, so every field is
 * checked non-null before it is stored.
 */
public final class ItemOfAddInvoiceContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmountOfMoney;

  @NonNull
  public final TextView tvInvoiceName;

  @NonNull
  public final TextView tvTaxAmount;

  @NonNull
  public final TextView tvTaxRate;

  private ItemOfAddInvoiceContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmountOfMoney, @NonNull TextView tvInvoiceName,
      @NonNull TextView tvTaxAmount, @NonNull TextView tvTaxRate) {
    this.rootView = rootView;
    this.tvAmountOfMoney = tvAmountOfMoney;
    this.tvInvoiceName = tvInvoiceName;
    this.tvTaxAmount = tvTaxAmount;
    this.tvTaxRate = tvTaxRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfAddInvoiceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfAddInvoiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent, when non-null, to build the root's layout
    // parameters; attaching happens below only on request.
    View root = inflater.inflate(R.layout.item_of_add_invoice_content, parent, false);
    // This branch dereferences parent, so calling with attachToParent true and a null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfAddInvoiceContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID to the error below.
    int id;
    missingId: {
      // Each step assigns id before looking the view up, so after a break id identifies exactly
      // the view that was missing.
      id = R.id.tv_amount_of_money;
      TextView tvAmountOfMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOfMoney == null) {
        break missingId;
      }

      id = R.id.tv_invoice_name;
      TextView tvInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceName == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount;
      TextView tvTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_tax_rate;
      TextView tvTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxRate == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new ItemOfAddInvoiceContentBinding((LinearLayout) rootView, tvAmountOfMoney,
          tvInvoiceName, tvTaxAmount, tvTaxRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
