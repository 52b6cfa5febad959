/*
 * Fills the date_tv field of an InvoiceListAdapter.HeaderHolder from its item view, and clears it
 * on unbind so the holder no longer refers to the view.
 */
package com.belvavik.olinking.application.invoice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class InvoiceListAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private InvoiceListAdapter.HeaderHolder target;

  public InvoiceListAdapter$HeaderHolder_ViewBinding(InvoiceListAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceListAdapter.HeaderHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_tv = null;
  }
}
