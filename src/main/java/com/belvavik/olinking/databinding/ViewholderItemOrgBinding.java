/*
 * Binds the org row layout: `inflate` expands `R.layout.viewholder_item_org` and `bind` finds the
 * one required `TextView` `orgName` under the `LinearLayout` root. If that view is absent, binding
 * throws instead of returning a partly filled object.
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

public final class ViewholderItemOrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orgName;

  private ViewholderItemOrgBinding(@NonNull LinearLayout rootView, @NonNull TextView orgName) {
    this.rootView = rootView;
    this.orgName = orgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderItemOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderItemOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here; attaching happens separately below.
    View root = inflater.inflate(R.layout.viewholder_item_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderItemOrgBinding bind(@NonNull View rootView) {
    // `findChildViewById` searches descendants of the root, and the generic return type is
    // assigned straight to `TextView`, so a view of another type under this id would fail with a
    // cast error.
    TextView orgName = ViewBindings.findChildViewById(rootView, R.id.org_name);
    if (orgName == null) {
      // The id is resolved to its resource name so the message reads as "package:id/org_name"
      // rather than a raw integer.
      String missingId = rootView.getResources().getResourceName(R.id.org_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewholderItemOrgBinding((LinearLayout) rootView, orgName);
  }
}
