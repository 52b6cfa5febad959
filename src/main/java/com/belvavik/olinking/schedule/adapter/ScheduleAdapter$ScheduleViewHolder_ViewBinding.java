/*
 * Looks up the ten views of a schedule row by id in the given root view and assigns them to the
 * fields of ScheduleAdapter.ScheduleViewHolder. unbind sets all ten back to null. Clearing the
 * target reference in unbind makes a repeated unbind throw IllegalStateException instead of acting
 * twice.
 */
package com.belvavik.olinking.schedule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class ScheduleAdapter$ScheduleViewHolder_ViewBinding implements Unbinder {
  private ScheduleAdapter.ScheduleViewHolder target;

  public ScheduleAdapter$ScheduleViewHolder_ViewBinding(
      ScheduleAdapter.ScheduleViewHolder target, View source) {
    this.target = target;

    target.tvStart = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'tvEnd'", TextView.class);
    target.tvTimeMark = Utils.findRequiredViewAsType(source, R.id.tv_time_mark, "field 'tvTimeMark'", TextView.class);
    target.time_ll = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'time_ll'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    // The two connector lines are fetched as plain View with no class check, which matches their
    // View-typed fields. The other eight lookups also check the class, and any missing id throws
    // an exception naming the field.
    target.viewLineUp = Utils.findRequiredView(source, R.id.view_line_up, "field 'viewLineUp'");
    target.viewLineDown = Utils.findRequiredView(source, R.id.view_line_down, "field 'viewLineDown'");
    target.ivImportance = Utils.findRequiredViewAsType(source, R.id.iv_importance, "field 'ivImportance'", ImageView.class);
    target.ivUrgency = Utils.findRequiredViewAsType(source, R.id.iv_urgency, "field 'ivUrgency'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScheduleAdapter.ScheduleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tvEnd = null;
    target.tvTimeMark = null;
    target.time_ll = null;
    target.time = null;
    target.tvContent = null;
    target.viewLineUp = null;
    target.viewLineDown = null;
    target.ivImportance = null;
    target.ivUrgency = null;
  }
}
