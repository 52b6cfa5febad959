/*
 * Binds the fragment_attendance_calendar layout, whose root must be a LinearLayout, to its one
 * required MyCalendarView; inflate builds the layout and bind either returns the binding or throws
 * naming the missing id.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.MyCalendarView;

public final class FragmentAttendanceCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCalendarView myCalendarView;

  private FragmentAttendanceCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull MyCalendarView myCalendarView) {
    this.rootView = rootView;
    this.myCalendarView = myCalendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind; a non-null parent is
    // needed when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_attendance_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.my_calendar_view;
      // A view with this id that is not a MyCalendarView throws ClassCastException on this
      // assignment.
      MyCalendarView myCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (myCalendarView == null) {
        break missingId;
      }

      return new FragmentAttendanceCalendarBinding((LinearLayout) rootView, myCalendarView);
    }
    // With a single lookup, my_calendar_view is the only id that can reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
