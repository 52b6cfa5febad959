/*
 * Binds ScheduleActivity's title, calendar and new-schedule button to its fields and sends
 * debounced taps on the button to onNewScheduleEvent. unbind, allowed once, nulls those fields and
 * removes the listener.
 */
package com.belvavik.olinking.schedule;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.MyCalendarView;
import com.belvavik.olinking.customerview.TitleView;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  /**
   * Kept so unbind can remove the click listener, which holds the activity, after the activity's
   * field is cleared.
   */
  private View newScheduleView;

  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'vTitle'", TitleView.class);
    target.mCalendar = Utils.findRequiredViewAsType(source, R.id.my_calendar_view, "field 'mCalendar'", MyCalendarView.class);
    view = Utils.findRequiredView(source, R.id.iv_new_schedule, "field 'mNewSchedule' and method 'onNewScheduleEvent'");
    target.mNewSchedule = Utils.castView(view, R.id.iv_new_schedule, "field 'mNewSchedule'", ImageView.class);
    newScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewScheduleEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.mCalendar = null;
    target.mNewSchedule = null;

    newScheduleView.setOnClickListener(null);
    newScheduleView = null;
  }
}
