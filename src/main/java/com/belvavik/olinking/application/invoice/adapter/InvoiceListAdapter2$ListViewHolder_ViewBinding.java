/*
 * Fills the ten view fields of an invoice row holder from the row's inflated layout and clears
 * them again. The constructor looks up each view by id and checks its class, throwing if a
 * required view is absent or of another type. Unbind then nulls the stored target and every field,
 * so it must follow binding and can run only once per binding.
 */
package com.belvavik.olinking.application.invoice.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class InvoiceListAdapter2$ListViewHolder_ViewBinding implements Unbinder {
  private InvoiceListAdapter2.ListViewHolder target;

  public InvoiceListAdapter2$ListViewHolder_ViewBinding(InvoiceListAdapter2.ListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the error text, so a missing id in the row layout reports
    // which holder field could not be filled.
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_name_of_the_buyer = Utils.findRequiredViewAsType(source, R.id.tv_name_of_the_buyer, "field 'tv_name_of_the_buyer'", TextView.class);
    target.title_name_of_the_buyer = Utils.findRequiredViewAsType(source, R.id.title_name_of_the_buyer, "field 'title_name_of_the_buyer'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.invoice_ll = Utils.findRequiredViewAsType(source, R.id.invoice_ll, "field 'invoice_ll'", LinearLayout.class);
    target.lock_img = Utils.findRequiredViewAsType(source, R.id.lock_img, "field 'lock_img'", ImageView.class);
    target.cb_select_invoice = Utils.findRequiredViewAsType(source, R.id.cb_select_invoice, "field 'cb_select_invoice'", CheckBox.class);
    // Both check boxes bind as CheckBox. The adapter only shows or hides bg_check_box, while
    // cb_select_invoice carries the selection.
    target.bg_check_box = Utils.findRequiredViewAsType(source, R.id.bg_check_box, "field 'bg_check_box'", CheckBox.class);
  }

  @Override
  public void unbind() {
    InvoiceListAdapter2.ListViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of touching an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_name = null;
    target.tv_price = null;
    target.tv_type = null;
    target.tv_name_of_the_buyer = null;
    target.title_name_of_the_buyer = null;
    target.tv_time = null;
    target.invoice_ll = null;
    target.lock_img = null;
    target.cb_select_invoice = null;
    target.bg_check_box = null;
  }
}
