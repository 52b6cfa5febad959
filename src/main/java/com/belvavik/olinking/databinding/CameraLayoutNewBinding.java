/*
 * Binds the camera_layout_new layout, rooted in a RelativeLayout, to a holder with thirteen child
 * views: a SurfaceView, the app's CaptureLayout and FocusView, four ImageViews, four layout
 * containers, a plain View and a TitleView. inflate loads the layout and passes it to bind, which
 * resolves every child by id in a fixed order and stops at the first one missing. The holder is
 * built only when all thirteen are found, so each public field is non-null for its lifetime and
 * callers can use the fields without checks.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.customcamera.CaptureLayout;
import com.belvavik.olinking.application.customcamera.FocusView;
import com.belvavik.olinking.customerview.TitleView;

public final class CameraLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named bottom and found under R.id.bottom; like the other fields, it is a child of rootView,
   * not the root itself.
   */
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final CaptureLayout cameraCaptureLayout;

  @NonNull
  public final FocusView cameraFocusView;

  @NonNull
  public final ImageView cameraPicturePreview;

  /**
   * Declared as the platform SurfaceView, so the generic lookup in bind infers that type, and a
   * view of another class under camera_surface_view fails the assignment with ClassCastException.
   */
  @NonNull
  public final SurfaceView cameraSurfaceView;

  @NonNull
  public final LinearLayout changeLl;

  @NonNull
  public final ImageView ivInvoiceScan;

  @NonNull
  public final ImageView ivOcrInvoiceScan;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final RelativeLayout rlGuideFocus;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TitleView title;

  @NonNull
  public final ImageView vatGuideFocus;

  private CameraLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull CaptureLayout cameraCaptureLayout,
      @NonNull FocusView cameraFocusView, @NonNull ImageView cameraPicturePreview,
      @NonNull SurfaceView cameraSurfaceView, @NonNull LinearLayout changeLl,
      @NonNull ImageView ivInvoiceScan, @NonNull ImageView ivOcrInvoiceScan,
      @NonNull LinearLayout llScan, @NonNull RelativeLayout rlGuideFocus,
      @NonNull View statusBarView, @NonNull TitleView title, @NonNull ImageView vatGuideFocus) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cameraCaptureLayout = cameraCaptureLayout;
    this.cameraFocusView = cameraFocusView;
    this.cameraPicturePreview = cameraPicturePreview;
    this.cameraSurfaceView = cameraSurfaceView;
    this.changeLl = changeLl;
    this.ivInvoiceScan = ivInvoiceScan;
    this.ivOcrInvoiceScan = ivOcrInvoiceScan;
    this.llScan = llScan;
    this.rlGuideFocus = rlGuideFocus;
    this.statusBarView = statusBarView;
    this.title = title;
    this.vatGuideFocus = vatGuideFocus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only provides layout params; when attachToParent is true
    // the parent must be non-null, since addView is called on it next.
    View root = inflater.inflate(R.layout.camera_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraLayoutNewBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so if camera_focus_view is the first id not
    // found, the block is left with id equal to R.id.camera_focus_view and the later views are
    // never searched.
    int id;
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.camera_capture_layout;
      CaptureLayout cameraCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureLayout == null) {
        break missingId;
      }

      id = R.id.camera_focus_view;
      FocusView cameraFocusView = ViewBindings.findChildViewById(rootView, id);
      if (cameraFocusView == null) {
        break missingId;
      }

      id = R.id.camera_picture_preview;
      ImageView cameraPicturePreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPicturePreview == null) {
        break missingId;
      }

      id = R.id.camera_surface_view;
      SurfaceView cameraSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurfaceView == null) {
        break missingId;
      }

      id = R.id.change_ll;
      LinearLayout changeLl = ViewBindings.findChildViewById(rootView, id);
      if (changeLl == null) {
        break missingId;
      }

      id = R.id.iv_invoice_scan;
      ImageView ivInvoiceScan = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoiceScan == null) {
        break missingId;
      }

      id = R.id.iv_ocr_invoice_scan;
      ImageView ivOcrInvoiceScan = ViewBindings.findChildViewById(rootView, id);
      if (ivOcrInvoiceScan == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.rl_guide_focus;
      RelativeLayout rlGuideFocus = ViewBindings.findChildViewById(rootView, id);
      if (rlGuideFocus == null) {
        break missingId;
      }

      // This id is camelCase unlike the others, so the layout must declare it exactly as
      // statusBarView for the lookup to succeed.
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

      id = R.id.vat_guide_focus;
      ImageView vatGuideFocus = ViewBindings.findChildViewById(rootView, id);
      if (vatGuideFocus == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded by this point; the root cast assumes a RelativeLayout
      // top view and throws ClassCastException otherwise.
      return new CameraLayoutNewBinding((RelativeLayout) rootView, bottom, cameraCaptureLayout,
          cameraFocusView, cameraPicturePreview, cameraSurfaceView, changeLl, ivInvoiceScan,
          ivOcrInvoiceScan, llScan, rlGuideFocus, statusBarView, title, vatGuideFocus);
    }
    // The resource name gives a readable identifier for the missing view instead of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
