/*
 * Binds the views of the layout_of_invoice_content_of_value_adde_tax layout to typed fields, so
 * callers reach its eight child views without their own lookups. Both inflate overloads create the
 * view tree and hand it to bind. bind looks up each child by ID in alphabetical ID order, then
 * either builds the binding or throws naming the first ID it could not find. The root must be a
 * LinearLayout because bind casts it. Every field is final and set once in the private
 * constructor.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class LayoutOfInvoiceContentOfValueAddeTaxBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private so callers reach it only through getRoot, which
   * returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fapiaoneirong;

  @NonNull
  public final ImageView ivShowMoreInvoicerContent;

  @NonNull
  public final LinearLayout llLayoutMoreInvoiceConten;

  @NonNull
  public final LinearLayout llLayoutMoreInvoiceContenForAddView;

  @NonNull
  public final RelativeLayout rlMoreInvoiceContent;

  @NonNull
  public final TextView tvShowMoreInvoicerContent;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalTax;

  /**
   * Private, so bind is its only caller and every instance holds nine non-null views taken from
   * one tree.
   */
  private LayoutOfInvoiceContentOfValueAddeTaxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fapiaoneirong, @NonNull ImageView ivShowMoreInvoicerContent,
      @NonNull LinearLayout llLayoutMoreInvoiceConten,
      @NonNull LinearLayout llLayoutMoreInvoiceContenForAddView,
      @NonNull RelativeLayout rlMoreInvoiceContent, @NonNull TextView tvShowMoreInvoicerContent,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalTax) {
    this.rootView = rootView;
    this.fapiaoneirong = fapiaoneirong;
    this.ivShowMoreInvoicerContent = ivShowMoreInvoicerContent;
    this.llLayoutMoreInvoiceConten = llLayoutMoreInvoiceConten;
    this.llLayoutMoreInvoiceContenForAddView = llLayoutMoreInvoiceContenForAddView;
    this.rlMoreInvoiceContent = rlMoreInvoiceContent;
    this.tvShowMoreInvoicerContent = tvShowMoreInvoicerContent;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalTax = tvTotalTax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfInvoiceContentOfValueAddeTaxBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and comes back
    // unattached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfInvoiceContentOfValueAddeTaxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. A given parent still supplies layout params, and the call
    // returns the new root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.layout_of_invoice_content_of_value_adde_tax, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfInvoiceContentOfValueAddeTaxBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so a break leaves id holding the child not
    // found. When several are missing, the first in alphabetical ID order is the one reported.
    missingId: {
      id = R.id.fapiaoneirong;
      TextView fapiaoneirong = ViewBindings.findChildViewById(rootView, id);
      if (fapiaoneirong == null) {
        break missingId;
      }

      id = R.id.iv_show_more_invoicer_content;
      ImageView ivShowMoreInvoicerContent = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMoreInvoicerContent == null) {
        break missingId;
      }

      id = R.id.ll_layout_more_invoice_conten;
      LinearLayout llLayoutMoreInvoiceConten = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutMoreInvoiceConten == null) {
        break missingId;
      }

      id = R.id.ll_layout_more_invoice_conten_for_add_view;
      LinearLayout llLayoutMoreInvoiceContenForAddView = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutMoreInvoiceContenForAddView == null) {
        break missingId;
      }

      id = R.id.rl_more_invoice_content;
      RelativeLayout rlMoreInvoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreInvoiceContent == null) {
        break missingId;
      }

      id = R.id.tv_show_more_invoicer_content;
      TextView tvShowMoreInvoicerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreInvoicerContent == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_tax;
      TextView tvTotalTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTax == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all eight
      // children were found.
      return new LayoutOfInvoiceContentOfValueAddeTaxBinding((LinearLayout) rootView, fapiaoneirong,
          ivShowMoreInvoicerContent, llLayoutMoreInvoiceConten,
          llLayoutMoreInvoiceContenForAddView, rlMoreInvoiceContent, tvShowMoreInvoicerContent,
          tvTotalMoney, tvTotalTax);
    }
    // Reached only by a break. getResourceName expands the numeric ID into a full resource name,
    // so a missing tv_total_tax gives a message ending in id/tv_total_tax.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
