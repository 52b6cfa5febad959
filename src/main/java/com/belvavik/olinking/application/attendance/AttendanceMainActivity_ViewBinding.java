/*
 * Connects AttendanceMainActivity to six layout views and three clickable views. Each layout view
 * is assigned to an activity field, and each clickable view gets a debouncing listener. The locate
 * icon and the sign button both call onLocatedCurrently, while the trip text calls checkOnTrip,
 * each passing the clicked view. Clickable views have no field on the activity, so this class
 * keeps them in order to detach their listeners in unbind. unbind clears everything and may run
 * only once.
 */
package com.belvavik.olinking.application.attendance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class AttendanceMainActivity_ViewBinding implements Unbinder {
  private AttendanceMainActivity target;

  /**
   * These three views are held only here, because the activity has no matching fields for them.
   */
  private View ivLocatedView;

  private View attendanceSignView;

  private View tvCheckOnTripView;

  @UiThread
  public AttendanceMainActivity_ViewBinding(AttendanceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceMainActivity_ViewBinding(final AttendanceMainActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_mobile_attendance_main, "field 'mTitle'", TitleView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mTextClock = Utils.findRequiredViewAsType(source, R.id.text_clock, "field 'mTextClock'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_attendance_record, "field 'mRecyclerView'", RecyclerView.class);
    target.signRL = Utils.findRequiredViewAsType(source, R.id.sign_rl, "field 'signRL'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", FrameLayout.class);
    // The description names only the method, since no field is bound for this view. If the id is
    // missing, the error message names onLocatedCurrently.
    view = Utils.findRequiredView(source, R.id.iv_located, "method 'onLocatedCurrently'");
    ivLocatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocatedCurrently(p0);
      }
    });
    // A second source for onLocatedCurrently. Passing p0 through means the method receives
    // whichever of the two views was tapped.
    view = Utils.findRequiredView(source, R.id.attendance_sign, "method 'onLocatedCurrently'");
    attendanceSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocatedCurrently(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_on_trip, "method 'checkOnTrip'");
    tvCheckOnTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkOnTrip(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceMainActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMapView = null;
    target.mTextClock = null;
    target.mRecyclerView = null;
    target.signRL = null;
    target.progressBar = null;

    // Each listener captures the activity, so clearing them removes the references these views
    // held to it.
    ivLocatedView.setOnClickListener(null);
    ivLocatedView = null;
    attendanceSignView.setOnClickListener(null);
    attendanceSignView = null;
    tvCheckOnTripView.setOnClickListener(null);
    tvCheckOnTripView = null;
  }
}
