/*
 * Binds the circulation search layout: a search history area, a refresh layout, a list, a no-data
 * panel and a text view under a LinearLayout root. The search history area is an included layout,
 * so instead of a view this binding stores that layout's own binding, built by calling its bind on
 * the found view. bind checks the six ids in order and throws a NullPointerException naming the
 * first missing one. The inflate overloads only create the root and hand it to bind.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SearchHistotyView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public final class ActivitySeachCirculationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding rather than a view; the included layout's root and children are reached
   * through it.
   */
  @NonNull
  public final SearchHistoryContentLayoutBinding layoutSearchHistory;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SearchHistotyView searchHistoryView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textview;

  private ActivitySeachCirculationBinding(@NonNull LinearLayout rootView,
      @NonNull SearchHistoryContentLayoutBinding layoutSearchHistory,
      @NonNull RelativeLayout rlNoData, @NonNull RecyclerView rvRecyclerView,
      @NonNull SearchHistotyView searchHistoryView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.layoutSearchHistory = layoutSearchHistory;
    this.rlNoData = rlNoData;
    this.rvRecyclerView = rvRecyclerView;
    this.searchHistoryView = searchHistoryView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeachCirculationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeachCirculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_seach_circulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeachCirculationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_search_history;
      // Found as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind on the next step.
      View layoutSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHistory == null) {
        break missingId;
      }
      // Runs before rl_no_data is looked up, and no exception it throws is caught here. A missing
      // view inside the included layout therefore surfaces from that bind, not through this
      // method's missing-id message.
      SearchHistoryContentLayoutBinding binding_layoutSearchHistory = SearchHistoryContentLayoutBinding.bind(layoutSearchHistory);

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv_recyclerView;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_history_view;
      SearchHistotyView searchHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw included view.
      return new ActivitySeachCirculationBinding((LinearLayout) rootView,
          binding_layoutSearchHistory, rlNoData, rvRecyclerView, searchHistoryView,
          smartRefreshLayout, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
