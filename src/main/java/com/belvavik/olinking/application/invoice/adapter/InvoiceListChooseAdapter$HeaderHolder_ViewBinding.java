/*
 * Binds and clears the date TextView of InvoiceListChooseAdapter.HeaderHolder for ButterKnife. The
 * constructor looks up date_tv in the source view and fails if it is missing or is not a TextView;
 * unbind drops the reference again.
 */
package com.belvavik.olinking.application.invoice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class InvoiceListChooseAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private InvoiceListChooseAdapter.HeaderHolder target;

  public InvoiceListChooseAdapter$HeaderHolder_ViewBinding(
      InvoiceListChooseAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceListChooseAdapter.HeaderHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_tv = null;
  }
}
