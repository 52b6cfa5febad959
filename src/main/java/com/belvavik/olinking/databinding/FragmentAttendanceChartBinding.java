/*
 * Binds the fragment_attendance_chart layout, eight required child views under a LinearLayout
 * root, to typed fields. inflate builds the layout from its resource and gives the root to bind.
 * bind checks the ids in alphabetical order and either returns a binding with every view set or
 * throws naming the first missing id. Instances come only from bind through the private
 * constructor.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public final class FragmentAttendanceChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here empty_view is a plain LinearLayout, while FragmentApprovalListBinding wraps the same id
   * in a nested binding; the type behind an id depends on the layout.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPrev;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This layout's swipe_refresh_layout is the custom SmartRefreshLayout, whereas
   * FragmentAttendanceRecordBinding binds the same id to the androidx SwipeRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCurr;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrev;

  /**
   * Parameter order matches bind's lookup order; several parameters share a type, so swapped
   * arguments such as tvNext and tvPrev would still compile.
   */
  private FragmentAttendanceChartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout llNext, @NonNull LinearLayout llPrev,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvCurr, @NonNull TextView tvNext, @NonNull TextView tvPrev) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llNext = llNext;
    this.llPrev = llPrev;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCurr = tvCurr;
    this.tvNext = tvNext;
    this.tvPrev = tvPrev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; a given parent still
    // supplies layout params, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attendance_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_prev;
      LinearLayout llPrev = ViewBindings.findChildViewById(rootView, id);
      if (llPrev == null) {
        break missingId;
      }

      // This id is spelled recyclerView in camel case, unlike the snake-case ids around it, so the
      // layout and this lookup must keep the same spelling.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // A view under this id that is not a SmartRefreshLayout throws ClassCastException on this
      // assignment.
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_curr;
      TextView tvCurr = ViewBindings.findChildViewById(rootView, id);
      if (tvCurr == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_prev;
      TextView tvPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvPrev == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and it is checked only after all eight lookups
      // pass.
      return new FragmentAttendanceChartBinding((LinearLayout) rootView, emptyView, llNext, llPrev,
          recyclerView, swipeRefreshLayout, tvCurr, tvNext, tvPrev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing view, e.g.
    // com.belvavik.olinking:id/tv_curr.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
