/*
 * Binds the fragment_current_company layout, whose LinearLayout root contains one required
 * RecyclerView, rv_current_company. inflate produces the view tree and hands it to bind, which
 * returns a holder for the root and the list or throws when the list cannot be found.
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

public final class FragmentCurrentCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCurrentCompany;

  private FragmentCurrentCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCurrentCompany) {
    this.rootView = rootView;
    this.rvCurrentCompany = rvCurrentCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_current_company, parent, false);
    // Adds the root to parent only after inflation; parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentCompanyBinding bind(@NonNull View rootView) {
    int id;
    // A missing list breaks out of this block, so the constructor never sees a null and id already
    // holds rv_current_company for the message.
    missingId: {
      id = R.id.rv_current_company;
      RecyclerView rvCurrentCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentCompany == null) {
        break missingId;
      }

      return new FragmentCurrentCompanyBinding((LinearLayout) rootView, rvCurrentCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
