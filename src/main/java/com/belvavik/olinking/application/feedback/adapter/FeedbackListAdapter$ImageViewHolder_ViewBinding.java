/*
 * Looks up the thumbnail image and the mask view of an image holder within its root view, and
 * clears both on unbind.
 */
package com.belvavik.olinking.application.feedback.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class FeedbackListAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private FeedbackListAdapter.ImageViewHolder target;

  @UiThread
  public FeedbackListAdapter$ImageViewHolder_ViewBinding(FeedbackListAdapter.ImageViewHolder target,
                                                         View source) {
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    // The mask is bound as a plain View, so any view type is accepted for this id.
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackListAdapter.ImageViewHolder target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.mask = null;
  }
}
