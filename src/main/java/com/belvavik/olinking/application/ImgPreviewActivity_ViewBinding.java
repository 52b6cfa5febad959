/*
 * Fills ImgPreviewActivity's photoview field from its layout and clears it again on unbind, which
 * may be called once only.
 */
package com.belvavik.olinking.application;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.belvavik.olinking.R;

public class ImgPreviewActivity_ViewBinding implements Unbinder {
  private ImgPreviewActivity target;

  public ImgPreviewActivity_ViewBinding(ImgPreviewActivity target) {
    // Searches the whole window, so the activity's content view must be set before this binding is
    // made, or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ImgPreviewActivity_ViewBinding(ImgPreviewActivity target, View source) {
    this.target = target;

    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ImgPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoview = null;
  }
}
