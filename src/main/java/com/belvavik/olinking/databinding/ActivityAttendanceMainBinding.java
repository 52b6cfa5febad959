/*
 * Ties the attendance layout to typed references for its ten child views, among them a sign
 * button, a map view, a record list and a clock text. Both inflate forms build the tree from
 * R.layout.activity_attendance_main and hand it to bind. bind looks up every child by id, stops at
 * the first one that is absent, and calls the private constructor only when all ten are found. The
 * binding holds plain references into that one tree, so it is valid only for the view it was built
 * from.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Instances come only from bind, so every public field is non-null once a caller has a binding.
 */
public final class ActivityAttendanceMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button attendanceSign;

  @NonNull
  public final ImageView ivLocated;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MKLoader progressBar;

  @NonNull
  public final RecyclerView rvAttendanceRecord;

  @NonNull
  public final RelativeLayout signRl;

  @NonNull
  public final TextView textClock;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvCheckOnTrip;

  /**
   * Stores the references without checking them, because bind has already proved each one present
   * and of the right class.
   */
  private ActivityAttendanceMainBinding(@NonNull RelativeLayout rootView,
      @NonNull Button attendanceSign, @NonNull ImageView ivLocated, @NonNull FrameLayout loading,
      @NonNull MapView mapView, @NonNull MKLoader progressBar,
      @NonNull RecyclerView rvAttendanceRecord, @NonNull RelativeLayout signRl,
      @NonNull TextView textClock, @NonNull TitleView title, @NonNull TextView tvCheckOnTrip) {
    this.rootView = rootView;
    this.attendanceSign = attendanceSign;
    this.ivLocated = ivLocated;
    this.loading = loading;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.rvAttendanceRecord = rvAttendanceRecord;
    this.signRl = signRl;
    this.textClock = textClock;
    this.title = title;
    this.tvCheckOnTrip = tvCheckOnTrip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place getRoot() in a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent, and
    // the parent only shapes layout params. Attaching is done by hand below, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_attendance_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups run in field order, so if both iv_located and map_view are absent, the message names
    // iv_located. Each variable's declared class fixes the expected type, so a view of another
    // class under one of these ids throws ClassCastException instead of reaching a field.
    missingId: {
      id = R.id.attendance_sign;
      Button attendanceSign = ViewBindings.findChildViewById(rootView, id);
      if (attendanceSign == null) {
        break missingId;
      }

      id = R.id.iv_located;
      ImageView ivLocated = ViewBindings.findChildViewById(rootView, id);
      if (ivLocated == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_attendance_record;
      RecyclerView rvAttendanceRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendanceRecord == null) {
        break missingId;
      }

      id = R.id.sign_rl;
      RelativeLayout signRl = ViewBindings.findChildViewById(rootView, id);
      if (signRl == null) {
        break missingId;
      }

      id = R.id.text_clock;
      TextView textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      // In this layout, title must be a TitleView, while the map detail binding reads the same id
      // as a plain TextView.
      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_check_on_trip;
      TextView tvCheckOnTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOnTrip == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and any other root class throws
      // ClassCastException only after all ten children are found.
      return new ActivityAttendanceMainBinding((RelativeLayout) rootView, attendanceSign, ivLocated,
          loading, mapView, progressBar, rvAttendanceRecord, signRl, textClock, title, tvCheckOnTrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
