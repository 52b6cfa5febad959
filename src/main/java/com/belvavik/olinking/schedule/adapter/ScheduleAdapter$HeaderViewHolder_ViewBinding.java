/*
 * Finds the header TextView by id in the given root view and stores it in
 * HeaderViewHolder.mHeader. unbind nulls that field and clears the target, so a second unbind
 * throws IllegalStateException. The lookup throws if the layout lacks that TextView.
 */
package com.belvavik.olinking.schedule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class ScheduleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ScheduleAdapter.HeaderViewHolder target;

  public ScheduleAdapter$HeaderViewHolder_ViewBinding(ScheduleAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.tv_text_header, "field 'mHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
  }
}
