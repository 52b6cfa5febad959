/*
 * Exposes the views of the activity_scan layout: a ConstraintLayout root holding a SurfaceView, a
 * view found by the statusBarView id, a title bar and a ViewfinderView. An instance comes from
 * inflate, which inflates the layout and calls bind, or from bind on an existing root. bind looks
 * up all four children by id before construction; the first one not found stops the lookups and
 * becomes the id named in a NullPointerException.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.zxing.view.ViewfinderView;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView scanSurfaceView;

  /**
   * This field is typed only as View, so callers get no widget-specific methods through it.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TitleView title;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView scanSurfaceView, @NonNull View statusBarView,
      @NonNull TitleView title, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.scanSurfaceView = scanSurfaceView;
    this.statusBarView = statusBarView;
    this.title = title;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only contributes layout parameters. addView
    // then attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order is scan_surface_view, statusBarView, title, viewfinder_view. Each break
    // carries id out so the exception names the view that failed.
    missingId: {
      id = R.id.scan_surface_view;
      SurfaceView scanSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (scanSurfaceView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityScanBinding((ConstraintLayout) rootView, scanSurfaceView, statusBarView,
          title, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
