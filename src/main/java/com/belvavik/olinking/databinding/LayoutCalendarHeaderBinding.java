/*
 * Binds the layout_calendar_header layout, a LinearLayout root holding three TextViews, to public
 * final fields. Both inflate overloads lead into bind, which looks up each TextView in a fixed
 * order. The private constructor receives all three only when every lookup succeeds; a failed
 * lookup ends in an exception instead of a partly filled binding.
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

/**
 * A view binding for a resource with filename {layout/layout_calendar_header.xml}.
 *
 * @see {@link androidx.viewbinding.ViewBinding}
 */
@SuppressWarnings("unused")
public final class LayoutCalendarHeaderBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView tvCurrentMonth;

  public final TextView tvLastMonth;

  public final TextView tvNextMonth;

  private LayoutCalendarHeaderBinding(LinearLayout rootView, TextView tvCurrentMonth,
      TextView tvLastMonth, TextView tvNextMonth) {
    this.rootView = rootView;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvLastMonth = tvLastMonth;
    this.tvNextMonth = tvNextMonth;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left detached.
   */
  @NonNull
  public static LayoutCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static LayoutCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params for parent while
    // still returning the layout's root instead of parent, and bind needs that root.
    final View root = inflater.inflate(R.layout.layout_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break jumps out of this block, id names
    // the first view not found and the later lookups are skipped.
    missingId: {
      id = R.id.tv_current_month;
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_last_month;
      TextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonth == null) {
        break missingId;
      }

      id = R.id.tv_next_month;
      TextView tvNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMonth == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutCalendarHeaderBinding((LinearLayout) rootView, tvCurrentMonth, tvLastMonth,
          tvNextMonth);
    }
    // For example, if tv_current_month is found but tv_last_month is not, id is R.id.tv_last_month
    // here and the message ends in id/tv_last_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
