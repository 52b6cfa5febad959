/*
 * Binds the layout_search_view resource. Its LinearLayout root is also exposed as llSearch, next
 * to a TextView, tv_search, found by id. inflate builds the tree and delegates to bind, which
 * returns a binding or throws naming tv_search if it is absent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class LayoutSearchViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llSearch;

  public final TextView tvSearch;

  private LayoutSearchViewBinding(LinearLayout rootView, LinearLayout llSearch, TextView tvSearch) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSearchViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSearchViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout happens before any lookup. A root of another type therefore fails
   * with ClassCastException even when tv_search exists.
   */
  public static LayoutSearchViewBinding bind(View rootView) {
    // The root layout itself is the llSearch view.
    LinearLayout llSearch = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // rootView and llSearch are the same object, so getRoot() and llSearch return one view.
      return new LayoutSearchViewBinding(llSearch, llSearch, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
