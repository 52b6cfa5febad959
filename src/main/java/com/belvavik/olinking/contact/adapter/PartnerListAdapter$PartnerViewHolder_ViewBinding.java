/*
 * Fills PartnerListAdapter.PartnerViewHolder's single view field from an inflated row and clears
 * it again on unbind. The lookup throws if tv_partner is absent or is not a SimpleItemView, and a
 * second unbind throws IllegalStateException.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;

public class PartnerListAdapter$PartnerViewHolder_ViewBinding implements Unbinder {
  private PartnerListAdapter.PartnerViewHolder target;

  public PartnerListAdapter$PartnerViewHolder_ViewBinding(PartnerListAdapter.PartnerViewHolder target,
      View source) {
    this.target = target;

    target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'tvPartner'", SimpleItemView.class);
  }

  @Override
  public void unbind() {
    PartnerListAdapter.PartnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartner = null;
  }
}
