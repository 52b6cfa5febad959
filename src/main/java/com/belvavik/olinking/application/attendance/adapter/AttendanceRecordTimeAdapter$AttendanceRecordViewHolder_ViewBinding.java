/*
 * Binds the five views of an attendance record row to the holder's fields and clears them again.
 * The constructor finds each view by id under the given root and casts it to the field's type,
 * failing if one is missing. unbind then nulls the same fields so the holder no longer points at
 * the row's views.
 */
package com.belvavik.olinking.application.attendance.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class AttendanceRecordTimeAdapter$AttendanceRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which uses null here to tell that the bindings were already cleared.
   */
  private AttendanceRecordTimeAdapter.AttendanceRecordViewHolder target;

  public AttendanceRecordTimeAdapter$AttendanceRecordViewHolder_ViewBinding(AttendanceRecordTimeAdapter.AttendanceRecordViewHolder target,
      View source) {
    this.target = target;

    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.appeal = Utils.findRequiredViewAsType(source, R.id.appeal, "field 'appeal'", Button.class);
  }

  /**
   * Call it at most once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    AttendanceRecordTimeAdapter.AttendanceRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_tv = null;
    target.name_tv = null;
    target.status_tv = null;
    target.time_tv = null;
    target.appeal = null;
  }
}
