/*
 * Fills each view field of an attendance row holder from its inflated row layout, and clears those
 * fields again on unbind. The constructor looks up every view by its resource id inside the given
 * source view and writes it straight into the holder's package-private fields. unbind nulls the
 * same fields and drops the holder reference. Construction must come before unbind, and unbind may
 * run only once per instance, because a second call finds no holder and throws.
 */
package com.belvavik.olinking.application.attendance.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

/**
 * Implements ButterKnife's Unbinder, so code that owns the holder can release its views through
 * the library's common interface without knowing this class.
 */
public class AttendanceMainAdapter$AttendanceMainViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and nulled by unbind, and that null is
   * how a repeated unbind is detected.
   */
  private AttendanceMainAdapter.AttendanceMainViewHolder target;

  /**
   * Runs on the UI thread, as view lookups must. findRequiredView fails with an exception that
   * carries the quoted field description when an id is missing from source, so the row layout must
   * contain all twenty-one ids. The AsType variant also checks that the found view is of the given
   * class.
   */
  @UiThread
  public AttendanceMainAdapter$AttendanceMainViewHolder_ViewBinding(
      AttendanceMainAdapter.AttendanceMainViewHolder target, View source) {
    this.target = target;

    // The guide line is held as a plain View because the adapter only switches its visibility.
    target.view_guide_line2 = Utils.findRequiredView(source, R.id.view_guide_line2, "field 'view_guide_line2'");
    target.start_shifts_tv = Utils.findRequiredViewAsType(source, R.id.start_shifts_tv, "field 'start_shifts_tv'", TextView.class);
    target.start_shifts_time_tv = Utils.findRequiredViewAsType(source, R.id.start_shifts_time_tv, "field 'start_shifts_time_tv'", TextView.class);
    target.start_shifts_status_tv = Utils.findRequiredViewAsType(source, R.id.start_shifts_status_tv, "field 'start_shifts_status_tv'", TextView.class);
    // This and off_shifts_sign are the two Button fields, and the adapter attaches its click
    // listeners to them.
    target.start_shifts_sign = Utils.findRequiredViewAsType(source, R.id.start_shifts_sign, "field 'start_shifts_sign'", Button.class);
    target.start_shifts_location = Utils.findRequiredViewAsType(source, R.id.start_shifts_location, "field 'start_shifts_location'", LinearLayout.class);
    target.start_shifts_wifi = Utils.findRequiredViewAsType(source, R.id.start_shifts_wifi, "field 'start_shifts_wifi'", LinearLayout.class);
    target.start_shifts_attendance_machine = Utils.findRequiredViewAsType(source, R.id.start_shifts_attendance_machine, "field 'start_shifts_attendance_machine'", LinearLayout.class);
    target.start_shifts_location_tv = Utils.findRequiredViewAsType(source, R.id.start_shifts_location_tv, "field 'start_shifts_location_tv'", TextView.class);
    target.start_shifts_wifi_tv = Utils.findRequiredViewAsType(source, R.id.start_shifts_wifi_tv, "field 'start_shifts_wifi_tv'", TextView.class);
    target.start_shifts_attendance_machine_tv = Utils.findRequiredViewAsType(source, R.id.start_shifts_attendance_machine_tv, "field 'start_shifts_attendance_machine_tv'", TextView.class);
    target.off_shifts_tv = Utils.findRequiredViewAsType(source, R.id.off_shifts_tv, "field 'off_shifts_tv'", TextView.class);
    target.off_shifts_time_tv = Utils.findRequiredViewAsType(source, R.id.off_shifts_time_tv, "field 'off_shifts_time_tv'", TextView.class);
    target.off_shifts_status_tv = Utils.findRequiredViewAsType(source, R.id.off_shifts_status_tv, "field 'off_shifts_status_tv'", TextView.class);
    target.off_shifts_sign = Utils.findRequiredViewAsType(source, R.id.off_shifts_sign, "field 'off_shifts_sign'", Button.class);
    target.off_shifts_location = Utils.findRequiredViewAsType(source, R.id.off_shifts_location, "field 'off_shifts_location'", LinearLayout.class);
    target.off_shifts_wifi = Utils.findRequiredViewAsType(source, R.id.off_shifts_wifi, "field 'off_shifts_wifi'", LinearLayout.class);
    target.off_shifts_attendance_machine = Utils.findRequiredViewAsType(source, R.id.off_shifts_attendance_machine, "field 'off_shifts_attendance_machine'", LinearLayout.class);
    target.off_shifts_location_tv = Utils.findRequiredViewAsType(source, R.id.off_shifts_location_tv, "field 'off_shifts_location_tv'", TextView.class);
    target.off_shifts_wifi_tv = Utils.findRequiredViewAsType(source, R.id.off_shifts_wifi_tv, "field 'off_shifts_wifi_tv'", TextView.class);
    target.off_shifts_attendance_machine_tv = Utils.findRequiredViewAsType(source, R.id.off_shifts_attendance_machine_tv, "field 'off_shifts_attendance_machine_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be nulled first, while the holder's fields are still
    // cleared through the local.
    AttendanceMainAdapter.AttendanceMainViewHolder target = this.target;
    // A second call, made after target was nulled, throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field, in the same order they were bound, keeps the holder from holding the
    // row's views any longer.
    target.view_guide_line2 = null;
    target.start_shifts_tv = null;
    target.start_shifts_time_tv = null;
    target.start_shifts_status_tv = null;
    target.start_shifts_sign = null;
    target.start_shifts_location = null;
    target.start_shifts_wifi = null;
    target.start_shifts_attendance_machine = null;
    target.start_shifts_location_tv = null;
    target.start_shifts_wifi_tv = null;
    target.start_shifts_attendance_machine_tv = null;
    target.off_shifts_tv = null;
    target.off_shifts_time_tv = null;
    target.off_shifts_status_tv = null;
    target.off_shifts_sign = null;
    target.off_shifts_location = null;
    target.off_shifts_wifi = null;
    target.off_shifts_attendance_machine = null;
    target.off_shifts_location_tv = null;
    target.off_shifts_wifi_tv = null;
    target.off_shifts_attendance_machine_tv = null;
  }
}
