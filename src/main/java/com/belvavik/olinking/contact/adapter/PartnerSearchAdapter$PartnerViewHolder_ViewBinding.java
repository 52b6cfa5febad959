package com.belvavik.olinking.contact.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;

/**
 * Binds tvPartner from the row view. The lookup throws if that id is absent or the view is not a
 * SimpleItemView.
 */
public class PartnerSearchAdapter$PartnerViewHolder_ViewBinding implements Unbinder {
  private PartnerSearchAdapter.PartnerViewHolder target;

  public PartnerSearchAdapter$PartnerViewHolder_ViewBinding(
      PartnerSearchAdapter.PartnerViewHolder target, View source) {
    this.target = target;

    target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'tvPartner'", SimpleItemView.class);
  }

  @Override
  public void unbind() {
    PartnerSearchAdapter.PartnerViewHolder target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartner = null;
  }
}
