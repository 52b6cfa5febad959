/*
 * Gives typed access to the five TextViews of the dialog_invoice_of_value_added_tax layout, whose
 * root is a LinearLayout. A caller either inflates the layout or passes an already inflated root
 * to bind. bind resolves each TextView by id in a fixed order and returns a binding whose fields
 * all point into that one view tree. If one is absent it throws instead of returning a partial
 * binding.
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

public final class DialogInvoiceOfValueAddedTaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUniformInvoiceForMotorVehicleSales;

  @NonNull
  public final TextView tvUniformInvoiceForUsedCarSales;

  @NonNull
  public final TextView tvVATSpecialInvoice;

  @NonNull
  public final TextView tvValueAddedTaxOrdinaryInvoice;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so no field is ever
   * null.
   */
  private DialogInvoiceOfValueAddedTaxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle, @NonNull TextView tvUniformInvoiceForMotorVehicleSales,
      @NonNull TextView tvUniformInvoiceForUsedCarSales, @NonNull TextView tvVATSpecialInvoice,
      @NonNull TextView tvValueAddedTaxOrdinaryInvoice) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvUniformInvoiceForMotorVehicleSales = tvUniformInvoiceForMotorVehicleSales;
    this.tvUniformInvoiceForUsedCarSales = tvUniformInvoiceForUsedCarSales;
    this.tvVATSpecialInvoice = tvVATSpecialInvoice;
    this.tvValueAddedTaxOrdinaryInvoice = tvValueAddedTaxOrdinaryInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceOfValueAddedTaxBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceOfValueAddedTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the addView below does it instead, so the inflated
    // root and the returned root are always the same view.
    View root = inflater.inflate(R.layout.dialog_invoice_of_value_added_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceOfValueAddedTaxBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    // The order here decides which id is named on failure. With tv_title present but both
    // tv_VAT_special_invoice and tv_value_added_tax_ordinary_invoice absent, the message names
    // tv_VAT_special_invoice.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_uniform_invoice_for_motor_vehicle_sales;
      TextView tvUniformInvoiceForMotorVehicleSales = ViewBindings.findChildViewById(rootView, id);
      if (tvUniformInvoiceForMotorVehicleSales == null) {
        break missingId;
      }

      id = R.id.tv_uniform_invoice_for_used_car_sales;
      TextView tvUniformInvoiceForUsedCarSales = ViewBindings.findChildViewById(rootView, id);
      if (tvUniformInvoiceForUsedCarSales == null) {
        break missingId;
      }

      id = R.id.tv_VAT_special_invoice;
      TextView tvVATSpecialInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVATSpecialInvoice == null) {
        break missingId;
      }

      id = R.id.tv_value_added_tax_ordinary_invoice;
      TextView tvValueAddedTaxOrdinaryInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAddedTaxOrdinaryInvoice == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root is a LinearLayout.
      return new DialogInvoiceOfValueAddedTaxBinding((LinearLayout) rootView, tvTitle,
          tvUniformInvoiceForMotorVehicleSales, tvUniformInvoiceForUsedCarSales,
          tvVATSpecialInvoice, tvValueAddedTaxOrdinaryInvoice);
    }
    // Reached only through a break, at which point id holds the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
