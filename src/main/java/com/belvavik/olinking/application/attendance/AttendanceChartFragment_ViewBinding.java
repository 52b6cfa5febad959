/*
 * Binds AttendanceChartFragment's month labels, list, refresh layout and empty view from a root
 * view the caller supplies, and sends clicks on the previous- and next-month containers to the
 * fragment's onClick. Only the two containers get listeners; the month labels are bound as fields
 * without click handling. The only constructor takes an explicit root, so it is given the
 * fragment's inflated view. unbind clears the fields and both listeners, once.
 */
package com.belvavik.olinking.application.attendance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public class AttendanceChartFragment_ViewBinding implements Unbinder {
  private AttendanceChartFragment target;

  /**
   * Kept only so unbind can detach the listener, since the prev and next containers are not
   * fragment fields.
   */
  private View viewPrev;

  private View viewNext;

  public AttendanceChartFragment_ViewBinding(final AttendanceChartFragment target, View source) {
    this.target = target;

    View view;
    target.vPrevMonth = Utils.findRequiredViewAsType(source, R.id.tv_prev, "field 'vPrevMonth'", TextView.class);
    target.vNextMonth = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'vNextMonth'", TextView.class);
    target.vCurrMonth = Utils.findRequiredViewAsType(source, R.id.tv_curr, "field 'vCurrMonth'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    // The description names only the method because ll_prev is not stored on the fragment; it
    // appears in the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_prev, "method 'onClick'");
    viewPrev = view;
    // Debouncing wrapper drops clicks that arrive too soon after an accepted one before forwarding
    // the view to onClick.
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
    AttendanceChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPrevMonth = null;
    target.vNextMonth = null;
    target.vCurrMonth = null;
    target.recyclerView = null;
    target.swipe_refresh_layout = null;
    target.empty_view = null;

    // Both containers forward to the fragment's onClick, so each listener must be detached to drop
    // that reference.
    viewPrev.setOnClickListener(null);
    viewPrev = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
