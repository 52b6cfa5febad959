/*
 * Holds typed references to the eight views of the capture_of_invoice layout, whose root is a
 * ConstraintLayout. Both inflate methods create that layout and pass its root to bind. bind looks
 * each view up by id in a fixed order, then either builds an instance holding all of them or
 * throws naming the first id it could not find. Since the constructor is private, an instance
 * exists only after every lookup succeeded, so none of its fields is null.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.zxing.view.ViewfinderView;

public final class CaptureOfInvoiceBinding implements ViewBinding {
  /**
   * Root of the bound layout, handed out by getRoot; bind obtains it by casting the view it is
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInvoiceScan;

  @NonNull
  public final ImageView ivOcrInvoiceScan;

  @NonNull
  public final LinearLayout ocrView;

  @NonNull
  public final SurfaceView scanSurfaceView;

  @NonNull
  public final LinearLayout scanView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TitleView title;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Private, so bind is the only path in; it stores the views it found and does no checks of its
   * own.
   */
  private CaptureOfInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInvoiceScan, @NonNull ImageView ivOcrInvoiceScan,
      @NonNull LinearLayout ocrView, @NonNull SurfaceView scanSurfaceView,
      @NonNull LinearLayout scanView, @NonNull View statusBarView, @NonNull TitleView title,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivInvoiceScan = ivInvoiceScan;
    this.ivOcrInvoiceScan = ivOcrInvoiceScan;
    this.ocrView = ocrView;
    this.scanSurfaceView = scanSurfaceView;
    this.scanView = scanView;
    this.statusBarView = statusBarView;
    this.title = title;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the caller must place getRoot()
   * into a view tree.
   */
  @NonNull
  public static CaptureOfInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to supply layout parameters, with attaching always
   * off; addView then attaches when asked, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static CaptureOfInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.capture_of_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureOfInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id not found, and the
    // lookups after that one are skipped.
    missingId: {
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

      id = R.id.ocr_view;
      LinearLayout ocrView = ViewBindings.findChildViewById(rootView, id);
      if (ocrView == null) {
        break missingId;
      }

      id = R.id.scan_surface_view;
      SurfaceView scanSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (scanSurfaceView == null) {
        break missingId;
      }

      id = R.id.scan_view;
      LinearLayout scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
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

      return new CaptureOfInvoiceBinding((ConstraintLayout) rootView, ivInvoiceScan,
          ivOcrInvoiceScan, ocrView, scanSurfaceView, scanView, statusBarView, title,
          viewfinderView);
    }
    // Example: if iv_invoice_scan is found but iv_ocr_invoice_scan is not, id is
    // R.id.iv_ocr_invoice_scan and the message ends with its resource name, such as
    // package:id/iv_ocr_invoice_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
