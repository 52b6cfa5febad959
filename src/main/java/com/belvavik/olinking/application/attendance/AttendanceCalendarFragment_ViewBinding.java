/*
 * Binds my_calendar_view from the fragment's layout into vCalendar, and the view must exist or the
 * lookup fails. unbind clears the field, and a second unbind throws IllegalStateException because
 * the target is already null.
 */
package com.belvavik.olinking.application.attendance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.MyCalendarView;

public class AttendanceCalendarFragment_ViewBinding implements Unbinder {
    private AttendanceCalendarFragment target;

    public AttendanceCalendarFragment_ViewBinding(AttendanceCalendarFragment target, View source) {
        this.target = target;

        target.vCalendar = Utils.findRequiredViewAsType(source, R.id.my_calendar_view, "field 'vCalendar'", MyCalendarView.class);
    }

    @Override
    public void unbind() {
        AttendanceCalendarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vCalendar = null;
    }
}
