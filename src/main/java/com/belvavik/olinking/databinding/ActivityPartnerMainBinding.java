/*
 * Binds the partner main layout, a title bar and five SimpleItemView entries, to typed fields.
 * Both inflate overloads end in bind, which looks up the six views in a fixed order below a
 * LinearLayout root. If any is absent, bind throws a NullPointerException naming the first missing
 * ID, and no binding object is built. The fields are final and set once in the private
 * constructor, so a binding always reflects the tree it was bound to.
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
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityPartnerMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titlePartnerMain;

  @NonNull
  public final SimpleItemView tvCustomer;

  @NonNull
  public final SimpleItemView tvDealer;

  @NonNull
  public final SimpleItemView tvNewPartner;

  @NonNull
  public final SimpleItemView tvOthers;

  @NonNull
  public final SimpleItemView tvSupplier;

  private ActivityPartnerMainBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titlePartnerMain, @NonNull SimpleItemView tvCustomer,
      @NonNull SimpleItemView tvDealer, @NonNull SimpleItemView tvNewPartner,
      @NonNull SimpleItemView tvOthers, @NonNull SimpleItemView tvSupplier) {
    this.rootView = rootView;
    this.titlePartnerMain = titlePartnerMain;
    this.tvCustomer = tvCustomer;
    this.tvDealer = tvDealer;
    this.tvNewPartner = tvNewPartner;
    this.tvOthers = tvOthers;
    this.tvSupplier = tvSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_partner_main, parent, false);
    if (attachToParent) {
      // Reached only with a non-null parent when the flag is true, since the call is made on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run title, customer, dealer, new partner, others, supplier. The first null jumps
    // to the error path below, and later views are not looked up.
    missingId: {
      id = R.id.title_partner_main;
      TitleView titlePartnerMain = ViewBindings.findChildViewById(rootView, id);
      if (titlePartnerMain == null) {
        break missingId;
      }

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

      id = R.id.tv_new_partner;
      SimpleItemView tvNewPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPartner == null) {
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

      // Reached only when all six lookups returned non-null, which keeps the @NonNull promise on
      // every field. The root cast runs last, so a root of the wrong type throws
      // ClassCastException only after the children are found.
      return new ActivityPartnerMainBinding((LinearLayout) rootView, titlePartnerMain, tvCustomer,
          tvDealer, tvNewPartner, tvOthers, tvSupplier);
    }
    // Example: if only tv_supplier is absent, the first five lookups succeed, id ends as
    // R.id.tv_supplier, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
