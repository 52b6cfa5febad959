/*
 * Holds typed references to the views of the item_attendance_calendar layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate overloads or
 * hand an already inflated view to bind. Both paths end in bind, which resolves twelve child views
 * by id in a fixed order and passes them to the private constructor. Every field is final and
 * non-null once built, so callers can use any view without checks.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ItemAttendanceCalendarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the RelativeLayout type so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button appeal;

  @NonNull
  public final LinearLayout shiftsAttendanceMachine;

  @NonNull
  public final TextView shiftsAttendanceMachineTv;

  @NonNull
  public final TextView shiftsFlag;

  @NonNull
  public final LinearLayout shiftsLocation;

  @NonNull
  public final TextView shiftsLocationTv;

  @NonNull
  public final TextView shiftsStatusTv;

  @NonNull
  public final TextView shiftsTimeTv;

  @NonNull
  public final TextView shiftsTv;

  @NonNull
  public final LinearLayout shiftsWifi;

  @NonNull
  public final TextView shiftsWifiTv;

  @NonNull
  public final View viewGuideLine;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the child
   * views is null.
   */
  private ItemAttendanceCalendarBinding(@NonNull RelativeLayout rootView, @NonNull Button appeal,
      @NonNull LinearLayout shiftsAttendanceMachine, @NonNull TextView shiftsAttendanceMachineTv,
      @NonNull TextView shiftsFlag, @NonNull LinearLayout shiftsLocation,
      @NonNull TextView shiftsLocationTv, @NonNull TextView shiftsStatusTv,
      @NonNull TextView shiftsTimeTv, @NonNull TextView shiftsTv, @NonNull LinearLayout shiftsWifi,
      @NonNull TextView shiftsWifiTv, @NonNull View viewGuideLine) {
    this.rootView = rootView;
    this.appeal = appeal;
    this.shiftsAttendanceMachine = shiftsAttendanceMachine;
    this.shiftsAttendanceMachineTv = shiftsAttendanceMachineTv;
    this.shiftsFlag = shiftsFlag;
    this.shiftsLocation = shiftsLocation;
    this.shiftsLocationTv = shiftsLocationTv;
    this.shiftsStatusTv = shiftsStatusTv;
    this.shiftsTimeTv = shiftsTimeTv;
    this.shiftsTv = shiftsTv;
    this.shiftsWifi = shiftsWifi;
    this.shiftsWifiTv = shiftsWifiTv;
    this.viewGuideLine = viewGuideLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from returning parent instead of the new root, while parent still
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.item_attendance_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceCalendarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found. Lookups run in field order, so only the first missing one is reported.
    missingId: {
      id = R.id.appeal;
      // findChildViewById searches below rootView and returns null rather than throwing when no
      // view carries the id.
      Button appeal = ViewBindings.findChildViewById(rootView, id);
      if (appeal == null) {
        break missingId;
      }

      id = R.id.shifts_attendance_machine;
      LinearLayout shiftsAttendanceMachine = ViewBindings.findChildViewById(rootView, id);
      if (shiftsAttendanceMachine == null) {
        break missingId;
      }

      id = R.id.shifts_attendance_machine_tv;
      TextView shiftsAttendanceMachineTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftsAttendanceMachineTv == null) {
        break missingId;
      }

      id = R.id.shifts_flag;
      TextView shiftsFlag = ViewBindings.findChildViewById(rootView, id);
      if (shiftsFlag == null) {
        break missingId;
      }

      id = R.id.shifts_location;
      LinearLayout shiftsLocation = ViewBindings.findChildViewById(rootView, id);
      if (shiftsLocation == null) {
        break missingId;
      }

      id = R.id.shifts_location_tv;
      TextView shiftsLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftsLocationTv == null) {
        break missingId;
      }

      id = R.id.shifts_status_tv;
      TextView shiftsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftsStatusTv == null) {
        break missingId;
      }

      id = R.id.shifts_time_tv;
      TextView shiftsTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftsTimeTv == null) {
        break missingId;
      }

      id = R.id.shifts_tv;
      TextView shiftsTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftsTv == null) {
        break missingId;
      }

      id = R.id.shifts_wifi;
      LinearLayout shiftsWifi = ViewBindings.findChildViewById(rootView, id);
      if (shiftsWifi == null) {
        break missingId;
      }

      id = R.id.shifts_wifi_tv;
      TextView shiftsWifiTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftsWifiTv == null) {
        break missingId;
      }

      id = R.id.view_guide_line;
      View viewGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; a different root type fails
      // with ClassCastException even after every child was found.
      return new ItemAttendanceCalendarBinding((RelativeLayout) rootView, appeal,
          shiftsAttendanceMachine, shiftsAttendanceMachineTv, shiftsFlag, shiftsLocation,
          shiftsLocationTv, shiftsStatusTv, shiftsTimeTv, shiftsTv, shiftsWifi, shiftsWifiTv,
          viewGuideLine);
    }
    // getResourceName turns the numeric id into its full name. For example, if only shifts_wifi is
    // absent, the message reads Missing required view with ID: package:id/shifts_wifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
