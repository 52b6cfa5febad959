/*
 * Binds the date and content text views of a leave record row holder by resource id, and nulls
 * them on unbind, which may run only once. A missing view fails at binding time, with the field
 * name in the error.
 */
package com.belvavik.olinking.application.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class AttendanceRecordLeaveAdapter$AttendanceRecordViewHolder_ViewBinding implements Unbinder {
  private AttendanceRecordLeaveAdapter.AttendanceRecordViewHolder target;

  public AttendanceRecordLeaveAdapter$AttendanceRecordViewHolder_ViewBinding(
      AttendanceRecordLeaveAdapter.AttendanceRecordViewHolder target, View source) {
    this.target = target;

    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceRecordLeaveAdapter.AttendanceRecordViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_tv = null;
    target.content_tv = null;
  }
}
