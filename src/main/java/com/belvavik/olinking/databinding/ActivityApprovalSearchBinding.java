/*
 * Wraps the approval search layout: a root LinearLayout with four required child views, namely a
 * RecyclerView, a search history view, a select view and a refresh layout. inflate loads the
 * layout and passes it to bind, which resolves all four ids before calling the private
 * constructor, so an instance never has a null field. If an id is missing, bind throws a
 * NullPointerException that names it.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SearchHistotyView;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

/** 审批搜索*/
public final class ActivityApprovalSearchBinding implements ViewBinding {

  private final LinearLayout rootView;
  
  /**
   * Held as a plain RecyclerView; adapters and layout managers are left to the caller.
   */
  public final RecyclerView rvSearch;
  
  public final SearchHistotyView searchHistoryView;
  
  public final SelectView selectView;
  
  public final SmartRefreshLayout smartRefreshLayout;
  
  /**
   * Private so that instances come only from bind, after all four views were found.
   */
  private ActivityApprovalSearchBinding(LinearLayout rootView, RecyclerView rvSearch,
      SearchHistotyView searchHistoryView, SelectView selectView,
      SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rvSearch = rvSearch;
    this.searchHistoryView = searchHistoryView;
    this.selectView = selectView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityApprovalSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityApprovalSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches the view; addView
    // does the attaching when asked. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_approval_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityApprovalSearchBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: rv_search is tried
      // first and smart_refresh_layout last.
      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.search_history_view;
      SearchHistotyView searchHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryView == null) {
        break missingId;
      }

      id = R.id.select_view;
      SelectView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityApprovalSearchBinding((LinearLayout) rootView, rvSearch, searchHistoryView,
          selectView, smartRefreshLayout);
    }
    // For example, a layout that has rv_search and search_history_view but no select_view ends
    // here with id equal to R.id.select_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
