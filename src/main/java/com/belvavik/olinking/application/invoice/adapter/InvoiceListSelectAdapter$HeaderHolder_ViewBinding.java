/*
 * Looks up the date_tv text view in a header's layout and stores it on the HeaderHolder, then
 * clears that reference when unbind is called.
 */
package com.belvavik.olinking.application.invoice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class InvoiceListSelectAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private InvoiceListSelectAdapter.HeaderHolder target;

  public InvoiceListSelectAdapter$HeaderHolder_ViewBinding(InvoiceListSelectAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceListSelectAdapter.HeaderHolder target = this.target;
    // Nulling target on the first call makes any later unbind throw, so the bindings can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_tv = null;
  }
}
