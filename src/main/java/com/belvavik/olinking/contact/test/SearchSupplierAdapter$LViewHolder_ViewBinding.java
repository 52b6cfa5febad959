/*
 * Takes the four row views of a SearchSupplierAdapter.LViewHolder from the row view, namely the
 * portrait, name, company number and agree button, and clears them on unbind.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class SearchSupplierAdapter$LViewHolder_ViewBinding implements Unbinder {
  private SearchSupplierAdapter.LViewHolder target;

  public SearchSupplierAdapter$LViewHolder_ViewBinding(SearchSupplierAdapter.LViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or the view has another type, naming the
    // field in the message.
    target.vIcon = Utils.findRequiredViewAsType(source, R.id.pv, "field 'vIcon'", PortraitView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.name, "field 'vName'", TextView.class);
    target.vCNo = Utils.findRequiredViewAsType(source, R.id.company_no, "field 'vCNo'", TextView.class);
    target.vAgree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'vAgree'", Button.class);
  }

  @Override
  public void unbind() {
    SearchSupplierAdapter.LViewHolder target = this.target;
    // The target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIcon = null;
    target.vName = null;
    target.vCNo = null;
    target.vAgree = null;
  }
}
