/*
 * Binds a layout whose FrameLayout root holds an IndexBar, a RecyclerView and a TextView. inflate
 * creates the tree and calls bind, which looks up the three children by id, stores them in final
 * public fields and keeps the root for getRoot. bind does not connect the views to one another, so
 * the caller wires the index bar, the list and the hint text. The first id not found ends binding
 * with a NullPointerException naming it.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public final class ActivityCountrySelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView rvCountrySelector;

  /**
   * Held as a plain TextView, and bind sets none of its state, so showing or hiding it is up to
   * the caller.
   */
  @NonNull
  public final TextView tvSideBarHint;

  /**
   * Private, so it is reached only from bind once all three views have been found.
   */
  private ActivityCountrySelectorBinding(@NonNull FrameLayout rootView,
      @NonNull IndexBar indexBar, @NonNull RecyclerView rvCountrySelector,
      @NonNull TextView tvSideBarHint) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.rvCountrySelector = rvCountrySelector;
    this.tvSideBarHint = tvSideBarHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_country_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids mix camelCase (indexBar, tvSideBarHint) and snake_case (rv_country_selector),
      // and each must match the layout exactly, or the lookup returns null and bind throws.
      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.rv_country_selector;
      RecyclerView rvCountrySelector = ViewBindings.findChildViewById(rootView, id);
      if (rvCountrySelector == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView tvSideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSideBarHint == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast needs a FrameLayout root, or it
      // throws ClassCastException.
      return new ActivityCountrySelectorBinding((FrameLayout) rootView, indexBar,
          rvCountrySelector, tvSideBarHint);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
