/*
 * Binds the filter row holder's title text view and check box by id from the row view. unbind
 * nulls both fields and throws if it is called a second time.
 */
package com.belvavik.olinking.application.invoice.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class InvoiceFilterAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private InvoiceFilterAdapter.ListViewHolder target;

  public InvoiceFilterAdapter$ListViewHolder_ViewBinding(InvoiceFilterAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks the id or if the view there is not a TextView.
    target.billing_tv = Utils.findRequiredViewAsType(source, R.id.billing_tv, "field 'billing_tv'", TextView.class);
    target.billing_checked = Utils.findRequiredViewAsType(source, R.id.billing_checked, "field 'billing_checked'", CheckBox.class);
  }

  @Override
  public void unbind() {
    InvoiceFilterAdapter.ListViewHolder target = this.target;
    // The first unbind sets target to null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billing_tv = null;
    target.billing_checked = null;
  }
}
