package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

/**
 * Binds tvType from the header row view. The lookup throws if that id is absent or the view is not
 * a TextView.
 */
public class PartnerSearchAdapter$TypeViewHolder_ViewBinding implements Unbinder {
  private PartnerSearchAdapter.TypeViewHolder target;

  public PartnerSearchAdapter$TypeViewHolder_ViewBinding(PartnerSearchAdapter.TypeViewHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnerSearchAdapter.TypeViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
  }
}
