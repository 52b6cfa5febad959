/*
 * Binds a layout with a LinearLayout root, a RecyclerView and a SearchHistotyView. bind looks up
 * the list first and the history view second, and returns a binding only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
import com.belvavik.olinking.customerview.SearchHistotyView;

public final class ActivitySearchContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchContacts;

  @NonNull
  public final SearchHistotyView searchHistoryView;

  private ActivitySearchContactsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearchContacts, @NonNull SearchHistotyView searchHistoryView) {
    this.rootView = rootView;
    this.rvSearchContacts = rvSearchContacts;
    this.searchHistoryView = searchHistoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_search_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_search_contacts;
      RecyclerView rvSearchContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchContacts == null) {
        break missingId;
      }

      id = R.id.search_history_view;
      // The variable's type fixes the cast: a view under search_history_view that is not a
      // SearchHistotyView throws a ClassCastException instead of the missing-id error.
      SearchHistotyView searchHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children were found.
      return new ActivitySearchContactsBinding((LinearLayout) rootView, rvSearchContacts,
          searchHistoryView);
    }
    // If only the history view is absent, id holds search_history_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
