/*
 * Binds a layout whose only required child is the RecyclerView rv_search and wraps it together
 * with the LinearLayout root. inflate builds the tree and optionally attaches it. bind then checks
 * that child and either returns the binding or throws with its resource name.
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

public final class ActivityFavoriteSearchBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final RecyclerView rvSearch;

  private ActivityFavoriteSearchBinding(LinearLayout rootView, RecyclerView rvSearch) {
    this.rootView = rootView;
    this.rvSearch = rvSearch;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFavoriteSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  public static ActivityFavoriteSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorite_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFavoriteSearchBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFavoriteSearchBinding((LinearLayout) rootView, rvSearch);
    }
    // There is only one lookup, so id here is always R.id.rv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
