/*
 * Binds the star icon, name text, progress bar and hours text of a chart row holder by resource
 * id. A missing view fails at binding time, with the field name in its message, and unbind nulls
 * all four fields again.
 */
package com.belvavik.olinking.application.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class AttendanceChartAdapter$AttendanceChartViewHolder_ViewBinding implements Unbinder {
  private AttendanceChartAdapter.AttendanceChartViewHolder target;

  public AttendanceChartAdapter$AttendanceChartViewHolder_ViewBinding(
      AttendanceChartAdapter.AttendanceChartViewHolder target, View source) {
    this.target = target;

    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceChartAdapter.AttendanceChartViewHolder target = this.target;
    // unbind works only once; a repeated call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_star = null;
    target.tv_name = null;
    target.progressbar = null;
    target.tv_times = null;
  }
}
