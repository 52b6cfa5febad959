/*
 * Connects the attachment screen's image, progress bar and upload button to its fields, and sends
 * upload button clicks to onBtnClick through a debouncing listener. unbind clears those fields and
 * the listener; a second call throws.
 */
package com.belvavik.olinking.application.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.belvavik.olinking.R;

public class LookInvoiceAttachmentActivity_ViewBinding implements Unbinder {
  private LookInvoiceAttachmentActivity target;

  private View btnUploadView;

  public LookInvoiceAttachmentActivity_ViewBinding(LookInvoiceAttachmentActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LookInvoiceAttachmentActivity_ViewBinding(final LookInvoiceAttachmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_ppt, "field 'imageView'", PhotoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The button view is kept in btnUploadView so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btn_upload' and method 'onBtnClick'");
    target.btn_upload = Utils.castView(view, R.id.btn_upload, "field 'btn_upload'", Button.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookInvoiceAttachmentActivity target = this.target;
    // Clearing target first means a second unbind fails fast instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.progressBar = null;
    target.btn_upload = null;

    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
  }
}
