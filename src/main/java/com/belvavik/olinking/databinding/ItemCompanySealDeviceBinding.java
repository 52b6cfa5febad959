/*
 * Binds the item_company_seal_device layout, a RelativeLayout root with two text views,
 * tvCompanyName and tvDeviceCount. Both inflate methods lead to bind. bind resolves the two
 * children in order and creates the instance only when both are present, so neither field is ever
 * null. Otherwise it throws, naming the missing ID.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ItemCompanySealDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDeviceCount;

  private ItemCompanySealDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDeviceCount) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
    this.tvDeviceCount = tvDeviceCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanySealDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanySealDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. Attaching is done below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_company_seal_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanySealDeviceBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it identifies the missing view. For
    // example, if tv_company_name is missing, id is R.id.tv_company_name and tv_device_count is
    // never searched.
    int id;
    missingId: {
      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_device_count;
      TextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      // Reached only when both text views were found; the cast requires the layout root to be a
      // RelativeLayout.
      return new ItemCompanySealDeviceBinding((RelativeLayout) rootView, tvCompanyName,
          tvDeviceCount);
    }
    // The numeric id becomes a full resource name, such as package:id/tv_device_count, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
