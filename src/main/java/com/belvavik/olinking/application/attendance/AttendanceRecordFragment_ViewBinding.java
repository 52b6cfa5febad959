/*
 * Binds AttendanceRecordFragment's month labels, scroll view, refresh layout and six
 * HorizontalItemsView rows to its fields, and routes clicks on those rows and on the previous and
 * next containers to the fragment's single onClick, which receives the clicked view. Each of the
 * eight clickable views is also kept in a private field here, so unbind can detach its listener
 * after the fragment's fields are nulled. The caller supplies the root view. The constructor
 * throws on the first missing or mistyped id, and unbind works only once.
 */
package com.belvavik.olinking.application.attendance;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;

public class AttendanceRecordFragment_ViewBinding implements Unbinder {
  private AttendanceRecordFragment target;

  /**
   * One reference per installed listener; unbind reads these after the fragment's own fields are
   * cleared.
   */
  private View viewLeave;

  private View viewLate;

  private View viewLeaveEarly;

  private View viewUnCheckedIn;

  private View viewUnCheckedOut;

  private View viewFieldAttendance;

  private View viewPrev;

  private View viewNext;

  public AttendanceRecordFragment_ViewBinding(final AttendanceRecordFragment target, View source) {
    this.target = target;

    View view;
    target.vPrevMonth = Utils.findRequiredViewAsType(source, R.id.tv_prev, "field 'vPrevMonth'", TextView.class);
    target.vNextMonth = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'vNextMonth'", TextView.class);
    target.vCurrMonth = Utils.findRequiredViewAsType(source, R.id.tv_curr, "field 'vCurrMonth'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    // This one is the AndroidX SwipeRefreshLayout; a different widget under this id makes the
    // typed lookup throw.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    // Looked up untyped and then cast, with a description naming both the field and the method, so
    // a missing-id error mentions both uses.
    view = Utils.findRequiredView(source, R.id.leave, "field 'leave' and method 'onClick'");
    target.leave = Utils.castView(view, R.id.leave, "field 'leave'", HorizontalItemsView.class);
    viewLeave = view;
    // Debouncing wrapper drops clicks that arrive too soon after an accepted one; all eight
    // listeners forward to the same onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.late, "field 'late' and method 'onClick'");
    target.late = Utils.castView(view, R.id.late, "field 'late'", HorizontalItemsView.class);
    viewLate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_early, "field 'leave_early' and method 'onClick'");
    target.leave_early = Utils.castView(view, R.id.leave_early, "field 'leave_early'", HorizontalItemsView.class);
    viewLeaveEarly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.un_checked_in, "field 'un_checked_in' and method 'onClick'");
    target.un_checked_in = Utils.castView(view, R.id.un_checked_in, "field 'un_checked_in'", HorizontalItemsView.class);
    viewUnCheckedIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.un_checked_out, "field 'un_checked_out' and method 'onClick'");
    target.un_checked_out = Utils.castView(view, R.id.un_checked_out, "field 'un_checked_out'", HorizontalItemsView.class);
    viewUnCheckedOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.field_attendance, "field 'field_attendance' and method 'onClick'");
    target.field_attendance = Utils.castView(view, R.id.field_attendance, "field 'field_attendance'", HorizontalItemsView.class);
    viewFieldAttendance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here the views are only click sources, not fragment fields, so no cast is done.
    view = Utils.findRequiredView(source, R.id.ll_prev, "method 'onClick'");
    viewPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceRecordFragment target = this.target;
    // Fails on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPrevMonth = null;
    target.vNextMonth = null;
    target.vCurrMonth = null;
    target.scroll_view = null;
    target.swipe_refresh_layout = null;
    target.leave = null;
    target.late = null;
    target.leave_early = null;
    target.un_checked_in = null;
    target.un_checked_out = null;
    target.field_attendance = null;

    // Detaching each listener drops the anonymous class's captured reference to the fragment; each
    // pair is independent of the others.
    viewLeave.setOnClickListener(null);
    viewLeave = null;
    viewLate.setOnClickListener(null);
    viewLate = null;
    viewLeaveEarly.setOnClickListener(null);
    viewLeaveEarly = null;
    viewUnCheckedIn.setOnClickListener(null);
    viewUnCheckedIn = null;
    viewUnCheckedOut.setOnClickListener(null);
    viewUnCheckedOut = null;
    viewFieldAttendance.setOnClickListener(null);
    viewFieldAttendance = null;
    viewPrev.setOnClickListener(null);
    viewPrev = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
