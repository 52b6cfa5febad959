/*
 * Implements ButterKnife's Unbinder for the banner row holder. The constructor looks up the
 * required Banner view by id in the inflated row and stores it on the holder. unbind() nulls that
 * field once; a second call throws IllegalStateException because the target was already cleared.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.olinking.R;

public class EnterprisePlazaListAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private EnterprisePlazaListAdapter.BannerViewHolder target;

  public EnterprisePlazaListAdapter$BannerViewHolder_ViewBinding(
      EnterprisePlazaListAdapter.BannerViewHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    EnterprisePlazaListAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
