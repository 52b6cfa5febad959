/*
 * Binds AttendanceRecordDetailActivity's title, list, refresh layout and empty view to its fields
 * and clears them in unbind; no click listeners are installed, so unbind has nothing to detach.
 */
package com.belvavik.olinking.application.attendance;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public class AttendanceRecordDetailActivity_ViewBinding implements Unbinder {
  private AttendanceRecordDetailActivity target;

  public AttendanceRecordDetailActivity_ViewBinding(AttendanceRecordDetailActivity target) {
    // Searches from the window's decor view, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceRecordDetailActivity_ViewBinding(AttendanceRecordDetailActivity target,
      View source) {
    this.target = target;

    target.vTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'vTitle'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Must resolve to the custom SmartRefreshLayout; a different widget under this id makes the
    // typed lookup throw.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceRecordDetailActivity target = this.target;
    // Rejects a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.recyclerView = null;
    target.swipe_refresh_layout = null;
    target.empty_view = null;
  }
}
