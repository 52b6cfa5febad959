/*
 * Binds the activity_news_search layout's LinearLayout root, its RecyclerView and its
 * SearchHistotyView to public final fields. inflate creates the layout and passes the root to
 * bind. bind checks both children by ID and either returns the binding or throws, naming the first
 * one missing.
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

public final class ActivityNewsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final SearchHistotyView searchHistoryView;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private ActivityNewsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearch, @NonNull SearchHistotyView searchHistoryView) {
    this.rootView = rootView;
    this.rvSearch = rvSearch;
    this.searchHistoryView = searchHistoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. A true attachToParent with a null parent
    // cannot be served.
    View root = inflater.inflate(R.layout.activity_news_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsSearchBinding bind(@NonNull View rootView) {
    int id;
    // id follows the lookup in progress. If rv_search is missing, the break leaves id as
    // R.id.rv_search and search_history_view is never looked up.
    missingId: {
      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, R.id.rv_search);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.search_history_view;
      SearchHistotyView searchHistoryView = ViewBindings.findChildViewById(rootView, R.id.search_history_view);
      if (searchHistoryView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityNewsSearchBinding((LinearLayout) rootView, rvSearch, searchHistoryView);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
