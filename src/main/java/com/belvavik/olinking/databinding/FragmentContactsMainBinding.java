/*
 * Binds the fragment_contacts_main layout, exposing its LinearLayout root through getRoot and its
 * single RecyclerView, rv_main_contact, as a public field. Callers get an instance either from
 * inflate, which creates the views from the resource, or from bind over an existing root; the
 * constructor is private, so there is no other way to obtain one.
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

public final class FragmentContactsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMainContact;

  private FragmentContactsMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMainContact) {
    this.rootView = rootView;
    this.rvMainContact = rvMainContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contacts_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the exception below instead of
    // reaching the constructor with a null view.
    missingId: {
      id = R.id.rv_main_contact;
      RecyclerView rvMainContact = ViewBindings.findChildViewById(rootView, id);
      if (rvMainContact == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise the cast fails.
      return new FragmentContactsMainBinding((LinearLayout) rootView, rvMainContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
