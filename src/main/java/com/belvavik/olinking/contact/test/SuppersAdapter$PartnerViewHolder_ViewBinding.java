/*
 * Wires the tv_partner view of a SuppersAdapter.PartnerViewHolder: the constructor finds it in the
 * row view and stores it in the holder, and unbind nulls it.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;

public class SuppersAdapter$PartnerViewHolder_ViewBinding implements Unbinder {
  private SuppersAdapter.PartnerViewHolder target;

  public SuppersAdapter$PartnerViewHolder_ViewBinding(SuppersAdapter.PartnerViewHolder target,
      View source) {
    this.target = target;

    target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'tvPartner'", SimpleItemView.class);
  }

  @Override
  public void unbind() {
    SuppersAdapter.PartnerViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartner = null;
  }
}
