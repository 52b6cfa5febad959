/*
 * Binds the fragment_partner_menu layout: a LinearLayout root and five SimpleItemView children
 * found by ID. inflate turns the layout into views and, if asked, adds the root to parent before
 * calling bind. bind looks up the five children in a fixed order and stops at the first absent
 * one, throwing a NullPointerException that names its ID. Otherwise all five and the root go to
 * the private constructor.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;

public final class FragmentPartnerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each SimpleItemView field is set once, in the constructor, from a lookup that bind has
   * checked, so none is null on a constructed binding.
   */
  @NonNull
  public final SimpleItemView tvCustomer;

  @NonNull
  public final SimpleItemView tvDealer;

  @NonNull
  public final SimpleItemView tvNewCustomers;

  @NonNull
  public final SimpleItemView tvOthers;

  @NonNull
  public final SimpleItemView tvSupplier;

  private FragmentPartnerMenuBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleItemView tvCustomer, @NonNull SimpleItemView tvDealer,
      @NonNull SimpleItemView tvNewCustomers, @NonNull SimpleItemView tvOthers,
      @NonNull SimpleItemView tvSupplier) {
    this.rootView = rootView;
    this.tvCustomer = tvCustomer;
    this.tvDealer = tvDealer;
    this.tvNewCustomers = tvNewCustomers;
    this.tvOthers = tvOthers;
    this.tvSupplier = tvSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view the layout root, which bind needs.
    // The parent, if any, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_partner_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides the message: with tv_dealer and tv_supplier both missing, the
      // exception names tv_dealer.
      id = R.id.tv_customer;
      SimpleItemView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_dealer;
      SimpleItemView tvDealer = ViewBindings.findChildViewById(rootView, id);
      if (tvDealer == null) {
        break missingId;
      }

      id = R.id.tv_new_customers;
      SimpleItemView tvNewCustomers = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCustomers == null) {
        break missingId;
      }

      id = R.id.tv_others;
      SimpleItemView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      SimpleItemView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new FragmentPartnerMenuBinding((LinearLayout) rootView, tvCustomer, tvDealer,
          tvNewCustomers, tvOthers, tvSupplier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
