/*
 * Binds the banner row's view into BannerViewHolder.banner by id and clears that field on unbind.
 * Binding fails if the view is missing or is not a Banner, and a second unbind call throws
 * IllegalStateException.
 */
package com.belvavik.olinking.application.enterpirsenews.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.olinking.R;

public class NewsAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.BannerViewHolder target;

  public NewsAdapter$BannerViewHolder_ViewBinding(NewsAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
