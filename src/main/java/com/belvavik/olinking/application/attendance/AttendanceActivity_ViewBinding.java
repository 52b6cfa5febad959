/*
 * Binds the three views of AttendanceActivity by id and clears them on unbind.
 */
package com.belvavik.olinking.application.attendance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CustomerViewPager;
import com.belvavik.olinking.customerview.TitleView;

public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceActivity_ViewBinding(AttendanceActivity target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has the wrong type, and the field name is
    // included in the error.
    target.vViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vViewPager'", CustomerViewPager.class);
    target.vTabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'vTabs'", TabLayout.class);
    target.title_attendance = Utils.findRequiredViewAsType(source, R.id.title_attendance, "field 'title_attendance'", TitleView.class);
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vViewPager = null;
    target.vTabs = null;
    target.title_attendance = null;
  }
}
