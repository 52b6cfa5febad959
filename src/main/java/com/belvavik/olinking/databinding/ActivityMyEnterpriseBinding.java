/*
 * Binds the activity_my_enterprise layout: a LinearLayout root with an included view wrapped in
 * its own LayoutEmptyViewBinding, an EmptyRecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads hand the root to bind, which resolves the three ids in order and throws naming the
 * first one absent. The included view is found as a plain View and then wrapped, so its children
 * are reached through layoutEmptyView rather than through fields here.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.EmptyRecyclerView;

public final class ActivityMyEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view; the included view itself is the one found under
   * layout_empty_view.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  @NonNull
  public final EmptyRecyclerView rvMyEnt;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMyEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyViewBinding layoutEmptyView, @NonNull EmptyRecyclerView rvMyEnt,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.rvMyEnt = rvMyEnt;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters unless attachToParent is true, in which case addView is
   * called on it and it must be non-null.
   */
  @NonNull
  public static ActivityMyEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEnterpriseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_empty_view;
      // Looked up as a plain View because the field stores the nested binding built from it, not
      // the view.
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // Only reached after the null check, so LayoutEmptyViewBinding.bind always receives a
      // non-null view; it runs before the next two ids are checked.
      LayoutEmptyViewBinding binding_layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.rv_my_ent;
      EmptyRecyclerView rvMyEnt = ViewBindings.findChildViewById(rootView, id);
      if (rvMyEnt == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Runs only when all three lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityMyEnterpriseBinding((LinearLayout) rootView, binding_layoutEmptyView,
          rvMyEnt, swipeRefreshLayout);
    }
    // id still holds the failed lookup, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
