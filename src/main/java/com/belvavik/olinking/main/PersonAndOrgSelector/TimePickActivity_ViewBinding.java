/*
 * Connects a TimePickActivity to its layout. It finds the btn_time Button for the activity's
 * btnTimeText, and gives six picker buttons debouncing listeners that all forward to the
 * activity's onClick, which tells them apart by the clicked view. unbind clears the listeners and
 * references, and throws if run a second time on the same instance.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class TimePickActivity_ViewBinding implements Unbinder {
  private TimePickActivity target;

  /**
   * Each View field is kept only so unbind can remove that button's listener.
   */
  private View btnTimeYearView;
  private View btnTimeYearMonthView;
  private View btnTimeYearMonthDayView;
  private View btnBtnTimeYearMonthDayHourView;
  private View btnBtnTimeYearMonthDayHourMiniView;
  private View btnTimeHourMiniView;

  /**
   * Searches from the window's decor view, so the layout must already be set when this runs or the
   * required lookups throw.
   */
  public TimePickActivity_ViewBinding(TimePickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimePickActivity_ViewBinding(final TimePickActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with this description in the message, if btn_time is missing or is not a Button,
    // before any listener is attached.
    target.btnTimeText = Utils.findRequiredViewAsType(source, R.id.btn_time, "field 'btnTimeText'", Button.class);
    // All six lookups attach the same forwarding to onClick; the clicked view that reaches onClick
    // is what selects the picker type.
    view = Utils.findRequiredView(source, R.id.btn_time_year, "method 'onClick'");
    btnTimeYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time_year_month, "method 'onClick'");
    btnTimeYearMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time_year_month_day, "method 'onClick'");
    btnTimeYearMonthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_btn_time_year_month_day_hour, "method 'onClick'");
    btnBtnTimeYearMonthDayHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_btn_time_year_month_day_hour_mini, "method 'onClick'");
    btnBtnTimeYearMonthDayHourMiniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time_hour_mini, "method 'onClick'");
    btnTimeHourMiniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimePickActivity target = this.target;
    // target is null only after a previous unbind, so this guard turns a repeated call into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTimeText = null;

    // Removing the listener drops its captured reference to the activity from the button.
    btnTimeYearView.setOnClickListener(null);
    btnTimeYearView = null;
    btnTimeYearMonthView.setOnClickListener(null);
    btnTimeYearMonthView = null;
    btnTimeYearMonthDayView.setOnClickListener(null);
    btnTimeYearMonthDayView = null;
    btnBtnTimeYearMonthDayHourView.setOnClickListener(null);
    btnBtnTimeYearMonthDayHourView = null;
    btnBtnTimeYearMonthDayHourMiniView.setOnClickListener(null);
    btnBtnTimeYearMonthDayHourMiniView = null;
    btnTimeHourMiniView.setOnClickListener(null);
    btnTimeHourMiniView = null;
  }
}
