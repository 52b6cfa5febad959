/*
 * Binds CaptureActivity's scan layout and two scan icons to its fields, and sends debounced clicks
 * on both icons to the single onBtnClick handler. unbind() can run once; it nulls the three fields
 * and removes both listeners.
 */
package com.belvavik.olinking.zxing.android;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  private View invoiceScanView;

  private View ocrInvoiceScanView;

  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    // rl_scan_distinguish is bound as a field only and gets no click listener.
    target.rl_scan_distinguish = Utils.findRequiredViewAsType(source, R.id.rl_scan_distinguish, "field 'rl_scan_distinguish'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_invoice_scan, "field 'iv_invoice_scan' and method 'onBtnClick'");
    target.iv_invoice_scan = Utils.castView(view, R.id.iv_invoice_scan, "field 'iv_invoice_scan'", ImageView.class);
    invoiceScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    // Both icons call the same onBtnClick, and the clicked view passed in is the only thing that
    // tells the two taps apart.
    view = Utils.findRequiredView(source, R.id.iv_ocr_invoice_scan, "field 'iv_ocr_invoice_scan' and method 'onBtnClick'");
    target.iv_ocr_invoice_scan = Utils.castView(view, R.id.iv_ocr_invoice_scan, "field 'iv_ocr_invoice_scan'", ImageView.class);
    ocrInvoiceScanView = view;
    // All debounced listeners share one debounce state. A tap on either icon that arrives before
    // the reset posted by the previous tap has run is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // Nulling target before the cleanup makes a second unbind throw instead of running the cleanup
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_scan_distinguish = null;
    target.iv_invoice_scan = null;
    target.iv_ocr_invoice_scan = null;

    invoiceScanView.setOnClickListener(null);
    invoiceScanView = null;
    ocrInvoiceScanView.setOnClickListener(null);
    ocrInvoiceScanView = null;
  }
}
