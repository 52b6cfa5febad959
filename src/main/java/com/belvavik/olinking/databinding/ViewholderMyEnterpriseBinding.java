/*
 * Binds the enterprise row layout: `inflate` expands `R.layout.viewholder_my_enterprise` and
 * `bind` looks up an `ImageView` and two `TextView` children under a `RelativeLayout` root.
 * Lookups run in the order `ivNext`, `tvCurrentCompany`, `tvHorzItems`, and the first absent one
 * ends binding with an exception naming it, so a returned binding always has all three fields.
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

public final class ViewholderMyEnterpriseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvCurrentCompany;

  @NonNull
  public final TextView tvHorzItems;

  private ViewholderMyEnterpriseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNext, @NonNull TextView tvCurrentCompany,
      @NonNull TextView tvHorzItems) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.tvCurrentCompany = tvCurrentCompany;
    this.tvHorzItems = tvHorzItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMyEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMyEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_my_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMyEnterpriseBinding bind(@NonNull View rootView) {
    // `id` records which required view was missing; for example, if `ivNext` exists but
    // `tv_current_company` does not, the break leaves `id` as `R.id.tv_current_company` and
    // `tvHorzItems` is never searched.
    int id;
    missingId: {
      ImageView ivNext = ViewBindings.findChildViewById(rootView, R.id.iv_next);
      if (ivNext == null) {
        id = R.id.iv_next;
        break missingId;
      }

      // Each lookup searches descendants of the root by id, and the result is assigned to the
      // field's declared type without a runtime check here.
      TextView tvCurrentCompany = ViewBindings.findChildViewById(rootView, R.id.tv_current_company);
      if (tvCurrentCompany == null) {
        id = R.id.tv_current_company;
        break missingId;
      }

      TextView tvHorzItems = ViewBindings.findChildViewById(rootView, R.id.tv_horz_items);
      if (tvHorzItems == null) {
        id = R.id.tv_horz_items;
        break missingId;
      }

      // Only reached after all three lookups succeeded; the root must be a `RelativeLayout` or the
      // cast throws.
      return new ViewholderMyEnterpriseBinding((RelativeLayout) rootView, ivNext, tvCurrentCompany,
          tvHorzItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
