/*
 * Binds a layout whose LinearLayout root must contain one RecyclerView with the id
 * rv_search_partner. inflate creates the root detached, attaches it when asked, and hands it to
 * bind, which builds the binding or throws if the list is absent.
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

public final class ActivitySearchAndAddPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchPartner;

  private ActivitySearchAndAddPartnerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearchPartner) {
    this.rootView = rootView;
    this.rvSearchPartner = rvSearchPartner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAndAddPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAndAddPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_search_and_add_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAndAddPartnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup the labeled block has one break, and the error path can only report
    // rv_search_partner.
    missingId: {
      id = R.id.rv_search_partner;
      RecyclerView rvSearchPartner = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPartner == null) {
        break missingId;
      }

      return new ActivitySearchAndAddPartnerBinding((LinearLayout) rootView, rvSearchPartner);
    }
    // Converts the int id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
