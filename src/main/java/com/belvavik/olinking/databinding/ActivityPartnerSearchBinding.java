/*
 * Binds the partner search layout, a LinearLayout root holding one RecyclerView, and throws if
 * that list is not found below the root.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ActivityPartnerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPartnerSearch;

  private ActivityPartnerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPartnerSearch) {
    this.rootView = rootView;
    this.rvPartnerSearch = rvPartnerSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false keeps the parent's layout parameters but
    // leaves adding the view to the check below.
    View root = inflater.inflate(R.layout.activity_partner_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only missing-view message this method can produce names
      // rv_partner_search.
      id = R.id.rv_partner_search;
      RecyclerView rvPartnerSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvPartnerSearch == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root type throws ClassCastException here,
      // after the list was already found.
      return new ActivityPartnerSearchBinding((LinearLayout) rootView, rvPartnerSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
