/*
 * ButterKnife binding for SimpleMonthCalendar. The constructor stores the five annotated views in
 * the target's fields and routes clicks on the two side buttons to clickOnPrev and clickOnNext.
 * The clickable views are also kept here, so unbind can remove their listeners as well as null the
 * fields.
 */
package com.belvavik.olinking.customerview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class SimpleMonthCalendar_ViewBinding implements Unbinder {
  private SimpleMonthCalendar target;

  private View prevClickView;
  private View nextClickView;

  public SimpleMonthCalendar_ViewBinding(SimpleMonthCalendar target) {
    this(target, target);
  }

  public SimpleMonthCalendar_ViewBinding(final SimpleMonthCalendar target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.ll_prev, "field 'vPrev' and method 'clickOnPrev'");
    target.vPrev = Utils.castView(view, R.id.ll_prev, "field 'vPrev'", LinearLayout.class);
    prevClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before its reset, posted to the main
    // thread, has run; doClick receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnPrev(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'vNext' and method 'clickOnNext'");
    target.vNext = Utils.castView(view, R.id.ll_next, "field 'vNext'", LinearLayout.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnNext(p0);
      }
    });
    target.vPrevMonth = Utils.findRequiredViewAsType(source, R.id.tv_prev, "field 'vPrevMonth'", TextView.class);
    target.vNextMonth = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'vNextMonth'", TextView.class);
    target.vCurrMonth = Utils.findRequiredViewAsType(source, R.id.tv_curr, "field 'vCurrMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleMonthCalendar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPrev = null;
    target.vNext = null;
    target.vPrevMonth = null;
    target.vNextMonth = null;
    target.vCurrMonth = null;

    // Removing the listeners drops their reference to the target. A second unbind throws earlier,
    // before these null fields are reached.
    prevClickView.setOnClickListener(null);
    prevClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
