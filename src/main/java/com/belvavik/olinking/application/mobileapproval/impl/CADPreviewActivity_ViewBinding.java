/*
 * Assigns CADPreviewActivity's ivPdf PhotoView and progress bar from views found under a root
 * view, which is the window's decor view by default, and sets both fields back to null on unbind.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.belvavik.olinking.R;

public class CADPreviewActivity_ViewBinding implements Unbinder {
  private CADPreviewActivity target;

  public CADPreviewActivity_ViewBinding(CADPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CADPreviewActivity_ViewBinding(CADPreviewActivity target, View source) {
    this.target = target;

    // Fails with an error naming this field if the id is missing or the view is not a PhotoView.
    target.ivPdf = Utils.findRequiredViewAsType(source, R.id.iv_pdf, "field 'ivPdf'", PhotoView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CADPreviewActivity target = this.target;
    // unbind works only once: it clears target first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPdf = null;
    target.mProgressBar = null;
  }
}
