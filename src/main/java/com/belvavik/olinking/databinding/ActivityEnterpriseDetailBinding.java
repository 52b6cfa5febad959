/*
 * Binds the enterprise_detail layout, a LinearLayout root, to twelve HorizontalItemsView children
 * with ids from ent_abbr_name through ent_postcode. inflate creates the view tree and passes its
 * root to bind. bind checks the twelve ids in alphabetical order and creates the binding only if
 * all are present, so the public final fields are never null once a binding exists.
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
import com.belvavik.olinking.customerview.HorizontalItemsView;

public final class ActivityEnterpriseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All twelve fields share the HorizontalItemsView type, so ids mixed up among them in the layout
   * are not caught here; only a missing id is.
   */
  @NonNull
  public final HorizontalItemsView entAbbrName;

  @NonNull
  public final HorizontalItemsView entAddress;

  @NonNull
  public final HorizontalItemsView entAuth;

  @NonNull
  public final HorizontalItemsView entCity;

  @NonNull
  public final HorizontalItemsView entCode;

  @NonNull
  public final HorizontalItemsView entEmail;

  @NonNull
  public final HorizontalItemsView entFax;

  @NonNull
  public final HorizontalItemsView entHomePage;

  @NonNull
  public final HorizontalItemsView entIndustry;

  @NonNull
  public final HorizontalItemsView entName;

  @NonNull
  public final HorizontalItemsView entPhone;

  @NonNull
  public final HorizontalItemsView entPostcode;

  /**
   * Private; reached only from bind, after all twelve lookups have returned non-null views.
   */
  private ActivityEnterpriseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalItemsView entAbbrName, @NonNull HorizontalItemsView entAddress,
      @NonNull HorizontalItemsView entAuth, @NonNull HorizontalItemsView entCity,
      @NonNull HorizontalItemsView entCode, @NonNull HorizontalItemsView entEmail,
      @NonNull HorizontalItemsView entFax, @NonNull HorizontalItemsView entHomePage,
      @NonNull HorizontalItemsView entIndustry, @NonNull HorizontalItemsView entName,
      @NonNull HorizontalItemsView entPhone, @NonNull HorizontalItemsView entPostcode) {
    this.rootView = rootView;
    this.entAbbrName = entAbbrName;
    this.entAddress = entAddress;
    this.entAuth = entAuth;
    this.entCity = entCity;
    this.entCode = entCode;
    this.entEmail = entEmail;
    this.entFax = entFax;
    this.entHomePage = entHomePage;
    this.entIndustry = entIndustry;
    this.entName = entName;
    this.entPhone = entPhone;
    this.entPostcode = entPostcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching here with addView keeps the return value as
    // the inflated root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.activity_enterprise_detail, parent, false);
    // attachToParent true is only valid with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id before searching, so the id left after a break is that of the
    // first missing view. With all twelve present, the block returns and the throw below is
    // skipped.
    missingId: {
      id = R.id.ent_abbr_name;
      HorizontalItemsView entAbbrName = ViewBindings.findChildViewById(rootView, id);
      if (entAbbrName == null) {
        break missingId;
      }

      id = R.id.ent_address;
      HorizontalItemsView entAddress = ViewBindings.findChildViewById(rootView, id);
      if (entAddress == null) {
        break missingId;
      }

      id = R.id.ent_auth;
      HorizontalItemsView entAuth = ViewBindings.findChildViewById(rootView, id);
      if (entAuth == null) {
        break missingId;
      }

      id = R.id.ent_city;
      HorizontalItemsView entCity = ViewBindings.findChildViewById(rootView, id);
      if (entCity == null) {
        break missingId;
      }

      id = R.id.ent_code;
      HorizontalItemsView entCode = ViewBindings.findChildViewById(rootView, id);
      if (entCode == null) {
        break missingId;
      }

      id = R.id.ent_email;
      HorizontalItemsView entEmail = ViewBindings.findChildViewById(rootView, id);
      if (entEmail == null) {
        break missingId;
      }

      id = R.id.ent_fax;
      HorizontalItemsView entFax = ViewBindings.findChildViewById(rootView, id);
      if (entFax == null) {
        break missingId;
      }

      id = R.id.ent_home_page;
      HorizontalItemsView entHomePage = ViewBindings.findChildViewById(rootView, id);
      if (entHomePage == null) {
        break missingId;
      }

      id = R.id.ent_industry;
      HorizontalItemsView entIndustry = ViewBindings.findChildViewById(rootView, id);
      if (entIndustry == null) {
        break missingId;
      }

      id = R.id.ent_name;
      HorizontalItemsView entName = ViewBindings.findChildViewById(rootView, id);
      if (entName == null) {
        break missingId;
      }

      id = R.id.ent_phone;
      HorizontalItemsView entPhone = ViewBindings.findChildViewById(rootView, id);
      if (entPhone == null) {
        break missingId;
      }

      id = R.id.ent_postcode;
      HorizontalItemsView entPostcode = ViewBindings.findChildViewById(rootView, id);
      if (entPostcode == null) {
        break missingId;
      }

      // Arguments follow the constructor's alphabetical field order. Because every argument has
      // the same type, a reordering here would still compile and put views in the wrong fields.
      return new ActivityEnterpriseDetailBinding((LinearLayout) rootView, entAbbrName, entAddress,
          entAuth, entCity, entCode, entEmail, entFax, entHomePage, entIndustry, entName, entPhone,
          entPostcode);
    }
    // For example, a layout that lacks ent_fax but has the six ids checked before it reports a
    // name ending in id/ent_fax.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
