/*
 * Binds the favourite news list layout to a RelativeLayout, a RecyclerView, a SmartRefreshLayout,
 * a TextView, a TitleView and a nested search layout. bind looks each one up in order. For
 * search_view it builds a child LayoutSearchViewBinding from the found view, so callers reach the
 * search layout's own fields through searchView.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public final class ActivityFavoriteNewsListBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final RelativeLayout emptyView;

  public final RecyclerView rvFavoriteList;

  /**
   * Holds a binding, not a raw view: the child layout under search_view is bound separately, so
   * its own children are reached as fields of that object.
   */
  public final LayoutSearchViewBinding searchView;

  public final SmartRefreshLayout srl;

  
  public final TextView textview;

  public final TitleView titleFavoriteList;

  private ActivityFavoriteNewsListBinding(LinearLayout rootView, RelativeLayout emptyView,
      RecyclerView rvFavoriteList, LayoutSearchViewBinding searchView, SmartRefreshLayout srl,
      TextView textview, TitleView titleFavoriteList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvFavoriteList = rvFavoriteList;
    this.searchView = searchView;
    this.srl = srl;
    this.textview = textview;
    this.titleFavoriteList = titleFavoriteList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFavoriteNewsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFavoriteNewsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorite_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFavoriteNewsListBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_favorite_list;
      RecyclerView rvFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoriteList == null) {
        break missingId;
      }

      id = R.id.search_view;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even if srl turns out to
      // be missing and this method then throws.
      LayoutSearchViewBinding binding_searchView = LayoutSearchViewBinding.bind(searchView);

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.title_favorite_list;
      TitleView titleFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (titleFavoriteList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here after all lookups succeed.
      return new ActivityFavoriteNewsListBinding((LinearLayout) rootView, emptyView, rvFavoriteList,
          binding_searchView, srl, textview, titleFavoriteList);
    }
    // Reached only via a break; the message names the first absent id, for example srl when it is
    // the only missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
