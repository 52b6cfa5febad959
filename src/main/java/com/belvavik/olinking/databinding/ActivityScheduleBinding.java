/*
 * Holds typed references to the activity_schedule layout: a LinearLayout root with an image for a
 * new schedule, a MyCalendarView and a title bar. The inflate overloads inflate the layout and
 * pass its root to bind, which can also wrap an existing root. bind finds all three children by id
 * before building the instance; if one is missing it throws a NullPointerException naming that id,
 * and no instance is created.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.MyCalendarView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewSchedule;

  @NonNull
  public final MyCalendarView myCalendarView;

  @NonNull
  public final TitleView title;

  private ActivityScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewSchedule, @NonNull MyCalendarView myCalendarView,
      @NonNull TitleView title) {
    this.rootView = rootView;
    this.ivNewSchedule = ivNewSchedule;
    this.myCalendarView = myCalendarView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout parameters, and attaching
    // happens through addView on the next lines. That step needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go iv_new_schedule, my_calendar_view, title, and any null breaks out with id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.iv_new_schedule;
      ImageView ivNewSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivNewSchedule == null) {
        break missingId;
      }

      id = R.id.my_calendar_view;
      MyCalendarView myCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (myCalendarView == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three views are non-null here. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityScheduleBinding((LinearLayout) rootView, ivNewSchedule, myCalendarView,
          title);
    }
    // The failed id is turned into its package:type/entry name so the exception message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
