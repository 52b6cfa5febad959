/*
 * Binds the header holder's date text view from the inflated header layout and later releases it.
 * The constructor finds the view by id and fails if it is missing; unbind clears it.
 */
package com.belvavik.olinking.application.invoice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class InvoiceListAdapter2$HeaderHolder_ViewBinding implements Unbinder {
  private InvoiceListAdapter2.HeaderHolder target;

  public InvoiceListAdapter2$HeaderHolder_ViewBinding(InvoiceListAdapter2.HeaderHolder target,
      View source) {
    this.target = target;

    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceListAdapter2.HeaderHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_tv = null;
  }
}
