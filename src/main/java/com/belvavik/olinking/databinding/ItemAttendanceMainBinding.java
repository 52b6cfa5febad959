/*
 * Gives typed access to the views of the item_attendance_main layout, which holds two parallel
 * groups of views, one with ids prefixed off_ and one prefixed start_. Each group has two
 * LinearLayouts for the group and three rows, a Button, and several TextViews. The inflate
 * overloads produce a view and hand it to bind, which resolves all twenty-six child views in a
 * fixed order and builds the holder, or throws naming the first id it could not find. The root
 * RelativeLayout is stored twice, as rootView and as attendanceRl.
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

public final class ItemAttendanceMainBinding implements ViewBinding {
  /**
   * Same object as attendanceRl; both fields hold the inflated root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot always refer
   * to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout attendanceRl;

  /**
   * Fields from offLl through offShiftsWifiTv pair one for one with those from startLl through
   * startShiftsWifiTv; the two groups differ only in the id prefix off_ or start_.
   */
  @NonNull
  public final LinearLayout offLl;

  @NonNull
  public final LinearLayout offShiftsAttendanceMachine;

  @NonNull
  public final TextView offShiftsAttendanceMachineTv;

  @NonNull
  public final TextView offShiftsFlag;

  @NonNull
  public final LinearLayout offShiftsLocation;

  @NonNull
  public final TextView offShiftsLocationTv;

  @NonNull
  public final Button offShiftsSign;

  @NonNull
  public final TextView offShiftsStatusTv;

  @NonNull
  public final TextView offShiftsTimeTv;

  @NonNull
  public final TextView offShiftsTv;

  @NonNull
  public final LinearLayout offShiftsWifi;

  @NonNull
  public final TextView offShiftsWifiTv;

  @NonNull
  public final LinearLayout startLl;

  @NonNull
  public final LinearLayout startShiftsAttendanceMachine;

  @NonNull
  public final TextView startShiftsAttendanceMachineTv;

  @NonNull
  public final TextView startShiftsFlag;

  @NonNull
  public final LinearLayout startShiftsLocation;

  @NonNull
  public final TextView startShiftsLocationTv;

  @NonNull
  public final Button startShiftsSign;

  @NonNull
  public final TextView startShiftsStatusTv;

  @NonNull
  public final TextView startShiftsTimeTv;

  @NonNull
  public final TextView startShiftsTv;

  @NonNull
  public final LinearLayout startShiftsWifi;

  @NonNull
  public final TextView startShiftsWifiTv;

  @NonNull
  public final View viewGuideLine;

  @NonNull
  public final View viewGuideLine2;

  /**
   * Parameter order must match the argument order in bind exactly. Many neighbours share a type
   * such as TextView, so a swapped pair would still compile and bind the wrong view.
   */
  private ItemAttendanceMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout attendanceRl, @NonNull LinearLayout offLl,
      @NonNull LinearLayout offShiftsAttendanceMachine,
      @NonNull TextView offShiftsAttendanceMachineTv, @NonNull TextView offShiftsFlag,
      @NonNull LinearLayout offShiftsLocation, @NonNull TextView offShiftsLocationTv,
      @NonNull Button offShiftsSign, @NonNull TextView offShiftsStatusTv,
      @NonNull TextView offShiftsTimeTv, @NonNull TextView offShiftsTv,
      @NonNull LinearLayout offShiftsWifi, @NonNull TextView offShiftsWifiTv,
      @NonNull LinearLayout startLl, @NonNull LinearLayout startShiftsAttendanceMachine,
      @NonNull TextView startShiftsAttendanceMachineTv, @NonNull TextView startShiftsFlag,
      @NonNull LinearLayout startShiftsLocation, @NonNull TextView startShiftsLocationTv,
      @NonNull Button startShiftsSign, @NonNull TextView startShiftsStatusTv,
      @NonNull TextView startShiftsTimeTv, @NonNull TextView startShiftsTv,
      @NonNull LinearLayout startShiftsWifi, @NonNull TextView startShiftsWifiTv,
      @NonNull View viewGuideLine, @NonNull View viewGuideLine2) {
    this.rootView = rootView;
    this.attendanceRl = attendanceRl;
    this.offLl = offLl;
    this.offShiftsAttendanceMachine = offShiftsAttendanceMachine;
    this.offShiftsAttendanceMachineTv = offShiftsAttendanceMachineTv;
    this.offShiftsFlag = offShiftsFlag;
    this.offShiftsLocation = offShiftsLocation;
    this.offShiftsLocationTv = offShiftsLocationTv;
    this.offShiftsSign = offShiftsSign;
    this.offShiftsStatusTv = offShiftsStatusTv;
    this.offShiftsTimeTv = offShiftsTimeTv;
    this.offShiftsTv = offShiftsTv;
    this.offShiftsWifi = offShiftsWifi;
    this.offShiftsWifiTv = offShiftsWifiTv;
    this.startLl = startLl;
    this.startShiftsAttendanceMachine = startShiftsAttendanceMachine;
    this.startShiftsAttendanceMachineTv = startShiftsAttendanceMachineTv;
    this.startShiftsFlag = startShiftsFlag;
    this.startShiftsLocation = startShiftsLocation;
    this.startShiftsLocationTv = startShiftsLocationTv;
    this.startShiftsSign = startShiftsSign;
    this.startShiftsStatusTv = startShiftsStatusTv;
    this.startShiftsTimeTv = startShiftsTimeTv;
    this.startShiftsTv = startShiftsTv;
    this.startShiftsWifi = startShiftsWifi;
    this.startShiftsWifiTv = startShiftsWifiTv;
    this.viewGuideLine = viewGuideLine;
    this.viewGuideLine2 = viewGuideLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the root's layout_ attributes have
    // no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent rather than the new root, which bind
    // cannot use. Attaching is therefore done separately below, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_attendance_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root in both branches, since the inflater was never allowed to return
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first
    // missing view in this order; later views are not checked.
    missingId: {
      // The root is taken directly rather than searched for, because findChildViewById looks only
      // among descendants of rootView and would not match the root itself. The cast throws
      // ClassCastException if the root is not a RelativeLayout, before any child is checked.
      RelativeLayout attendanceRl = (RelativeLayout) rootView;

      // The off group is resolved first. If both an off view and a start view are absent, the off
      // one is reported.
      id = R.id.off_ll;
      LinearLayout offLl = ViewBindings.findChildViewById(rootView, id);
      if (offLl == null) {
        break missingId;
      }

      id = R.id.off_shifts_attendance_machine;
      LinearLayout offShiftsAttendanceMachine = ViewBindings.findChildViewById(rootView, id);
      if (offShiftsAttendanceMachine == null) {
        break missingId;
      }

      id = R.id.off_shifts_attendance_machine_tv;
      TextView offShiftsAttendanceMachineTv = ViewBindings.findChildViewById(rootView, id);
      if (offShiftsAttendanceMachineTv == null) {
        break missingId;
      }

      id = R.id.off_shifts_flag;
      TextView offShiftsFlag = ViewBindings.findChildViewById(rootView, id);
      if (offShiftsFlag == null) {
        break missingId;
      }

      id = R.id.off_shifts_location;
      LinearLayout offShiftsLocation = ViewBindings.findChildViewById(rootView, id);
      if (offShiftsLocation == null) {
        break missingId;
      }

      id = R.id.off_shifts_location_tv;
      TextView offShiftsLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (offShiftsLocationTv == null) {
        break missingId;
      }

      // The assignment casts the found view to Button, so a view with this id of another class
      // fails with ClassCastException rather than taking the missing-id path.
      id = R.id.off_shifts_sign;
      Button offShiftsSign = ViewBindings.findChildViewById(rootView, id);
      if (offShiftsSign == null) {
        break missingId;
      }

      id = R.id.off_shifts_status_tv;
      TextView offShiftsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (offShiftsStatusTv == null) {
        break missingId;
      }

      id = R.id.off_shifts_time_tv;
      TextView offShiftsTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (offShiftsTimeTv == null) {
        break missingId;
      }

      id = R.id.off_shifts_tv;
      TextView offShiftsTv = ViewBindings.findChildViewById(rootView, id);
      if (offShiftsTv == null) {
        break missingId;
      }

      id = R.id.off_shifts_wifi;
      LinearLayout offShiftsWifi = ViewBindings.findChildViewById(rootView, id);
      if (offShiftsWifi == null) {
        break missingId;
      }

      id = R.id.off_shifts_wifi_tv;
      TextView offShiftsWifiTv = ViewBindings.findChildViewById(rootView, id);
      if (offShiftsWifiTv == null) {
        break missingId;
      }

      // The start group follows, in the same member order as the off group.
      id = R.id.start_ll;
      LinearLayout startLl = ViewBindings.findChildViewById(rootView, id);
      if (startLl == null) {
        break missingId;
      }

      id = R.id.start_shifts_attendance_machine;
      LinearLayout startShiftsAttendanceMachine = ViewBindings.findChildViewById(rootView, id);
      if (startShiftsAttendanceMachine == null) {
        break missingId;
      }

      id = R.id.start_shifts_attendance_machine_tv;
      TextView startShiftsAttendanceMachineTv = ViewBindings.findChildViewById(rootView, id);
      if (startShiftsAttendanceMachineTv == null) {
        break missingId;
      }

      id = R.id.start_shifts_flag;
      TextView startShiftsFlag = ViewBindings.findChildViewById(rootView, id);
      if (startShiftsFlag == null) {
        break missingId;
      }

      id = R.id.start_shifts_location;
      LinearLayout startShiftsLocation = ViewBindings.findChildViewById(rootView, id);
      if (startShiftsLocation == null) {
        break missingId;
      }

      id = R.id.start_shifts_location_tv;
      TextView startShiftsLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (startShiftsLocationTv == null) {
        break missingId;
      }

      id = R.id.start_shifts_sign;
      Button startShiftsSign = ViewBindings.findChildViewById(rootView, id);
      if (startShiftsSign == null) {
        break missingId;
      }

      id = R.id.start_shifts_status_tv;
      TextView startShiftsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (startShiftsStatusTv == null) {
        break missingId;
      }

      id = R.id.start_shifts_time_tv;
      TextView startShiftsTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startShiftsTimeTv == null) {
        break missingId;
      }

      id = R.id.start_shifts_tv;
      TextView startShiftsTv = ViewBindings.findChildViewById(rootView, id);
      if (startShiftsTv == null) {
        break missingId;
      }

      id = R.id.start_shifts_wifi;
      LinearLayout startShiftsWifi = ViewBindings.findChildViewById(rootView, id);
      if (startShiftsWifi == null) {
        break missingId;
      }

      id = R.id.start_shifts_wifi_tv;
      TextView startShiftsWifiTv = ViewBindings.findChildViewById(rootView, id);
      if (startShiftsWifiTv == null) {
        break missingId;
      }

      // The two guide-line views close the sequence. They are typed only as View, so any widget
      // with these ids satisfies them.
      id = R.id.view_guide_line;
      View viewGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideLine == null) {
        break missingId;
      }

      id = R.id.view_guide_line2;
      View viewGuideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideLine2 == null) {
        break missingId;
      }

      // Passes rootView once as the root and once as attendanceRl, then the twenty-six lookups in
      // the constructor's parameter order.
      return new ItemAttendanceMainBinding((RelativeLayout) rootView, attendanceRl, offLl,
          offShiftsAttendanceMachine, offShiftsAttendanceMachineTv, offShiftsFlag,
          offShiftsLocation, offShiftsLocationTv, offShiftsSign, offShiftsStatusTv,
          offShiftsTimeTv, offShiftsTv, offShiftsWifi, offShiftsWifiTv, startLl,
          startShiftsAttendanceMachine, startShiftsAttendanceMachineTv, startShiftsFlag,
          startShiftsLocation, startShiftsLocationTv, startShiftsSign, startShiftsStatusTv,
          startShiftsTimeTv, startShiftsTv, startShiftsWifi, startShiftsWifiTv, viewGuideLine,
          viewGuideLine2);
    }
    // Reached only through a break. getResourceName expands the id, for example to
    // package:id/off_ll when that view is absent, giving Missing required view with ID:
    // package:id/off_ll.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial holder is returned: either all twenty-six views are found or this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
