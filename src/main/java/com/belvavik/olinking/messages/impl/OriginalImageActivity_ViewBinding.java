/*
 * Binds OriginalImageActivity's tiled image view, PhotoView and refresh layout by id. It searches
 * either a given view or, through the one-argument constructor, the activity window's decor view.
 * unbind nulls those three fields and the stored activity, and throws IllegalStateException if
 * called again.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.belvavik.olinking.R;

public class OriginalImageActivity_ViewBinding implements Unbinder {
  private OriginalImageActivity target;

  public OriginalImageActivity_ViewBinding(OriginalImageActivity target) {
    // The decor view holds the bound views only after setContentView, so this constructor must run
    // after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public OriginalImageActivity_ViewBinding(OriginalImageActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has a different type.
    target.sub_imageview = Utils.findRequiredViewAsType(source, R.id.sub_imageview, "field 'sub_imageview'", SubsamplingScaleImageView.class);
    target.mPv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mPv'", PhotoView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OriginalImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sub_imageview = null;
    target.mPv = null;
    target.mRefreshLayout = null;
  }
}
