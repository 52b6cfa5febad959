/*
 * Binds the month calendar layout: two LinearLayouts, ll_next and ll_prev, and three TextViews,
 * tv_curr, tv_next and tv_prev, under a LinearLayout root. Callers inflate through either inflate
 * method or hand an existing root to bind. bind looks up each child by id in that order and
 * constructs the binding only when all five exist. The first absent child is reported in a
 * NullPointerException.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class LayoutMonthCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPrev;

  @NonNull
  public final TextView tvCurr;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrev;

  private LayoutMonthCalendarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llPrev, @NonNull TextView tvCurr, @NonNull TextView tvNext,
      @NonNull TextView tvPrev) {
    this.rootView = rootView;
    this.llNext = llNext;
    this.llPrev = llPrev;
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
  public static LayoutMonthCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater pick matching layout params
    // while addView does the attaching. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_month_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // For example, with tv_curr missing the block exits after two successful lookups and the
    // message names tv_curr, whether or not tv_next and tv_prev exist.
    missingId: {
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

      // Requires a LinearLayout root; the cast runs only after all five children are found.
      return new LayoutMonthCalendarBinding((LinearLayout) rootView, llNext, llPrev, tvCurr, tvNext,
          tvPrev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
