/*
 * Binds the fragment_partner_employee layout to its LinearLayout root plus one RecyclerView found
 * by R.id.rv_partner_employee. inflate inflates without attaching, optionally adds the root to
 * parent, then calls bind. bind does the single lookup and either constructs the binding or throws
 * a NullPointerException carrying the resource name of the missing ID.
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

public final class FragmentPartnerEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPartnerEmployee;

  private FragmentPartnerEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPartnerEmployee) {
    this.rootView = rootView;
    this.rvPartnerEmployee = rvPartnerEmployee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_partner_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerEmployeeBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always means rv_partner_employee was absent, and id still
    // holds that ID for the message.
    missingId: {
      id = R.id.rv_partner_employee;
      RecyclerView rvPartnerEmployee = ViewBindings.findChildViewById(rootView, id);
      if (rvPartnerEmployee == null) {
        break missingId;
      }

      // Only the root's descendants were searched, never the root itself. The cast requires the
      // root to be a LinearLayout, or a ClassCastException is thrown.
      return new FragmentPartnerEmployeeBinding((LinearLayout) rootView, rvPartnerEmployee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
