/*
 * Binds the fragment_attendance_record layout, thirteen required child views under a LinearLayout
 * root, to typed fields. These are six HorizontalItemsView instances plus a ScrollView, an
 * androidx SwipeRefreshLayout, two LinearLayout views and three TextView views. inflate builds the
 * layout from its resource and passes the root to bind, which looks up every id in alphabetical
 * order and either returns a complete binding or throws on the first missing id. The private
 * constructor means an instance exists only once all thirteen lookups succeed, and the binding
 * keeps no state beyond the view references.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;

public final class FragmentAttendanceRecordBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it as a LinearLayout, the type bind casts the given view
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalItemsView fieldAttendance;

  @NonNull
  public final HorizontalItemsView late;

  @NonNull
  public final HorizontalItemsView leave;

  @NonNull
  public final HorizontalItemsView leaveEarly;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPrev;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The androidx SwipeRefreshLayout, not the SmartRefreshLayout that
   * FragmentAttendanceChartBinding binds under the same swipe_refresh_layout id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCurr;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrev;

  @NonNull
  public final HorizontalItemsView unCheckedIn;

  @NonNull
  public final HorizontalItemsView unCheckedOut;

  /**
   * Parameters follow bind's lookup order; six share the HorizontalItemsView type and three share
   * TextView, so a swapped argument would compile and fill the wrong field.
   */
  private FragmentAttendanceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalItemsView fieldAttendance, @NonNull HorizontalItemsView late,
      @NonNull HorizontalItemsView leave, @NonNull HorizontalItemsView leaveEarly,
      @NonNull LinearLayout llNext, @NonNull LinearLayout llPrev, @NonNull ScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCurr,
      @NonNull TextView tvNext, @NonNull TextView tvPrev, @NonNull HorizontalItemsView unCheckedIn,
      @NonNull HorizontalItemsView unCheckedOut) {
    this.rootView = rootView;
    this.fieldAttendance = fieldAttendance;
    this.late = late;
    this.leave = leave;
    this.leaveEarly = leaveEarly;
    this.llNext = llNext;
    this.llPrev = llPrev;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCurr = tvCurr;
    this.tvNext = tvNext;
    this.tvPrev = tvPrev;
    this.unCheckedIn = unCheckedIn;
    this.unCheckedOut = unCheckedOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects; the parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_attendance_record, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.field_attendance;
      // Because lookups run in alphabetical order of id, the error names the alphabetically first
      // missing view; with late and un_checked_out both missing, the block is left at late and the
      // message names it.
      HorizontalItemsView fieldAttendance = ViewBindings.findChildViewById(rootView, id);
      if (fieldAttendance == null) {
        break missingId;
      }

      id = R.id.late;
      HorizontalItemsView late = ViewBindings.findChildViewById(rootView, id);
      if (late == null) {
        break missingId;
      }

      id = R.id.leave;
      HorizontalItemsView leave = ViewBindings.findChildViewById(rootView, id);
      if (leave == null) {
        break missingId;
      }

      id = R.id.leave_early;
      HorizontalItemsView leaveEarly = ViewBindings.findChildViewById(rootView, id);
      if (leaveEarly == null) {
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

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // A view under this id that is not an androidx SwipeRefreshLayout, such as the custom one
      // bound under this id elsewhere, throws ClassCastException on this assignment.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.un_checked_in;
      HorizontalItemsView unCheckedIn = ViewBindings.findChildViewById(rootView, id);
      if (unCheckedIn == null) {
        break missingId;
      }

      id = R.id.un_checked_out;
      HorizontalItemsView unCheckedOut = ViewBindings.findChildViewById(rootView, id);
      if (unCheckedOut == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // all thirteen lookups pass.
      return new FragmentAttendanceRecordBinding((LinearLayout) rootView, fieldAttendance, late,
          leave, leaveEarly, llNext, llPrev, scrollView, swipeRefreshLayout, tvCurr, tvNext, tvPrev,
          unCheckedIn, unCheckedOut);
    }
    // Reached only by a break; getResourceName turns the held id into the readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the missing view's resource name, e.g.
    // com.belvavik.olinking:id/un_checked_in. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
