/*
 * Fills ImageGridActivity's title view and image GridView by resource id, searching the decor view
 * when no root is given, and nulls both on unbind. No click handling is bound, so unbind only
 * clears fields.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class ImageGridActivity_ViewBinding implements Unbinder {
  private ImageGridActivity target;

  public ImageGridActivity_ViewBinding(ImageGridActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageGridActivity_ViewBinding(ImageGridActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_image_grid, "field 'mTitle'", TitleView.class);
    target.mGvImage = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'mGvImage'", GridView.class);
  }

  @Override
  public void unbind() {
    ImageGridActivity target = this.target;
    // Throws on a second unbind, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mGvImage = null;
  }
}
