/*
 * Binds the layout_search_contact resource, exposing its LinearLayout root and one TextView,
 * tv_search. bind looks that child up by id and throws naming it if it is absent. The inflate
 * overloads create the tree and delegate to bind.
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

public final class LayoutSearchContactBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvSearch;

  private LayoutSearchContactBinding(LinearLayout rootView, TextView tvSearch) {
    this.rootView = rootView;
    this.tvSearch = tvSearch;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSearchContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSearchContactBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters. The view is added to it in a separate step when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSearchContactBinding bind(View rootView) {
    int id;
    // With only one lookup, a break here always means tv_search is missing.
    missingId: {
      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutSearchContactBinding((LinearLayout) rootView, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
