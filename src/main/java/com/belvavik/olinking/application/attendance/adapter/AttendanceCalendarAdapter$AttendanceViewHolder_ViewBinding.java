/*
 * Connects each view field of an AttendanceViewHolder to the view with the matching id inside a
 * given row view, and clears those fields again later. The constructor looks up every field in the
 * source view and keeps the holder. unbind nulls the same fields and drops the holder, so each
 * binding can be unbound only once.
 */
package com.belvavik.olinking.application.attendance.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class AttendanceCalendarAdapter$AttendanceViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private AttendanceCalendarAdapter.AttendanceViewHolder target;

  public AttendanceCalendarAdapter$AttendanceViewHolder_ViewBinding(
      AttendanceCalendarAdapter.AttendanceViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source, or it fails with an error that uses the
    // quoted field text. The typed form also requires the found view to be of the given class,
    // here TextView.
    target.shifts_flag = Utils.findRequiredViewAsType(source, R.id.shifts_flag, "field 'shifts_flag'", TextView.class);
    // view_guide_line is declared as a plain View, so this untyped lookup does no class check.
    target.view_guide_line = Utils.findRequiredView(source, R.id.view_guide_line, "field 'view_guide_line'");
    target.shifts_time_tv = Utils.findRequiredViewAsType(source, R.id.shifts_time_tv, "field 'shifts_time_tv'", TextView.class);
    target.shifts_status_tv = Utils.findRequiredViewAsType(source, R.id.shifts_status_tv, "field 'shifts_status_tv'", TextView.class);
    target.appeal = Utils.findRequiredViewAsType(source, R.id.appeal, "field 'appeal'", Button.class);
    target.shifts_location = Utils.findRequiredViewAsType(source, R.id.shifts_location, "field 'shifts_location'", LinearLayout.class);
    target.shifts_location_tv = Utils.findRequiredViewAsType(source, R.id.shifts_location_tv, "field 'shifts_location_tv'", TextView.class);
    target.shifts_wifi = Utils.findRequiredViewAsType(source, R.id.shifts_wifi, "field 'shifts_wifi'", LinearLayout.class);
    target.shifts_wifi_tv = Utils.findRequiredViewAsType(source, R.id.shifts_wifi_tv, "field 'shifts_wifi_tv'", TextView.class);
    target.shifts_attendance_machine = Utils.findRequiredViewAsType(source, R.id.shifts_attendance_machine, "field 'shifts_attendance_machine'", LinearLayout.class);
    target.shifts_attendance_machine_tv = Utils.findRequiredViewAsType(source, R.id.shifts_attendance_machine_tv, "field 'shifts_attendance_machine_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceCalendarAdapter.AttendanceViewHolder target = this.target;
    // A second unbind throws here instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even a partly cleared holder is
    // no longer tied to this binding.
    this.target = null;

    target.shifts_flag = null;
    target.view_guide_line = null;
    target.shifts_time_tv = null;
    target.shifts_status_tv = null;
    target.appeal = null;
    target.shifts_location = null;
    target.shifts_location_tv = null;
    target.shifts_wifi = null;
    target.shifts_wifi_tv = null;
    target.shifts_attendance_machine = null;
    target.shifts_attendance_machine_tv = null;
  }
}
