/*
 * Binds a layout holding an NCalendar, a MultifunctionRecyclerView, a LinearLayout, an ImageView
 * and two TextViews under a LinearLayout root. Both inflate methods end in bind, which resolves
 * the six children by id in the order empty_view, img, ncalendar, rv_list, text,
 * tv_today_schedule. Only when every lookup succeeds is the binding built. Otherwise a
 * NullPointerException names the first missing id.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.multifunctionrecyclerview.MultifunctionRecyclerView;
import com.necer.ncalendar.calendar.NCalendar;

public final class LayoutMyCalendarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView img;

  /**
   * Typed as NCalendar, so the ncalendar element must be that class or a subclass; a different
   * view type fails with ClassCastException in bind.
   */
  @NonNull
  public final NCalendar ncalendar;

  /**
   * The same rule applies to rv_list, which must be a MultifunctionRecyclerView or a subclass.
   */
  @NonNull
  public final MultifunctionRecyclerView rvList;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvTodaySchedule;

  private LayoutMyCalendarViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ImageView img, @NonNull NCalendar ncalendar,
      @NonNull MultifunctionRecyclerView rvList, @NonNull TextView text,
      @NonNull TextView tvTodaySchedule) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.img = img;
    this.ncalendar = ncalendar;
    this.rvList = rvList;
    this.text = text;
    this.tvTodaySchedule = tvTodaySchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while addView attaches, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_my_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyCalendarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // For example, if ncalendar is absent, the block exits with id at R.id.ncalendar after
    // empty_view and img were found, and rv_list and the later ids are never searched.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ncalendar;
      NCalendar ncalendar = ViewBindings.findChildViewById(rootView, id);
      if (ncalendar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MultifunctionRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_today_schedule;
      TextView tvTodaySchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySchedule == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout for the cast.
      return new LayoutMyCalendarViewBinding((LinearLayout) rootView, emptyView, img, ncalendar,
          rvList, text, tvTodaySchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
