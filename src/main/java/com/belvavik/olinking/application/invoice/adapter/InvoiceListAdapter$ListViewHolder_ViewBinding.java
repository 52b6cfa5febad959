/*
 * Looks up each view field of an InvoiceListAdapter.ListViewHolder by resource id when
 * constructed, and sets every one back to null in unbind. The constructor keeps the holder in
 * target. unbind reads target and clears it before nulling the fields, so each instance can be
 * unbound only once. The fields written here must match the @BindView fields declared on
 * ListViewHolder one for one.
 */
package com.belvavik.olinking.application.invoice.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

/**
 * ListViewHolder's constructor ignores the Unbinder that ButterKnife.bind returns, so nothing in
 * the adapter calls unbind on this instance.
 */
public class InvoiceListAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private InvoiceListAdapter.ListViewHolder target;

  public InvoiceListAdapter$ListViewHolder_ViewBinding(InvoiceListAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted name only labels that error. All 21 fields are resolved when the holder is built,
    // so a layout missing any one of them fails at holder creation rather than later during
    // binding.
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.title_price = Utils.findRequiredViewAsType(source, R.id.title_price, "field 'title_price'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_name_of_the_buyer = Utils.findRequiredViewAsType(source, R.id.tv_name_of_the_buyer, "field 'tv_name_of_the_buyer'", TextView.class);
    target.title_name_of_the_buyer = Utils.findRequiredViewAsType(source, R.id.title_name_of_the_buyer, "field 'title_name_of_the_buyer'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.title_time = Utils.findRequiredViewAsType(source, R.id.title_time, "field 'title_time'", TextView.class);
    target.invoice_ll = Utils.findRequiredViewAsType(source, R.id.invoice_ll, "field 'invoice_ll'", LinearLayout.class);
    target.invoiceCodeView = Utils.findRequiredViewAsType(source, R.id.invoice_code_view, "field 'invoiceCodeView'", LinearLayout.class);
    target.invoiceNumberView = Utils.findRequiredViewAsType(source, R.id.invoice_number_view, "field 'invoiceNumberView'", LinearLayout.class);
    target.tvInvoiceCode = Utils.findRequiredViewAsType(source, R.id.tv_invoice_code, "field 'tvInvoiceCode'", TextView.class);
    target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'tvInvoiceNumber'", TextView.class);
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
    target.lock_img = Utils.findRequiredViewAsType(source, R.id.lock_img, "field 'lock_img'", ImageView.class);
    target.discard_img = Utils.findRequiredViewAsType(source, R.id.discard_img, "field 'discard_img'", ImageView.class);
    target.cb_select_invoice = Utils.findRequiredViewAsType(source, R.id.cb_select_invoice, "field 'cb_select_invoice'", CheckBox.class);
    target.cb_rl = Utils.findRequiredViewAsType(source, R.id.cb_rl, "field 'cb_rl'", RelativeLayout.class);
    target.bg_check_box = Utils.findRequiredViewAsType(source, R.id.bg_check_box, "field 'bg_check_box'", CheckBox.class);
    target.agentImg = Utils.findRequiredViewAsType(source, R.id.agent_img, "field 'agentImg'", ImageView.class);
    target.seriousImg = Utils.findRequiredViewAsType(source, R.id.serious_img, "field 'seriousImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvoiceListAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call stop at the check above instead of
    // touching the holder again.
    this.target = null;

    // These are the same 21 fields as in the constructor, nulled in the same order, so the holder
    // drops every reference into the row layout.
    target.tv_company_name = null;
    target.tv_price = null;
    target.title_price = null;
    target.tv_type = null;
    target.tv_name_of_the_buyer = null;
    target.title_name_of_the_buyer = null;
    target.tv_time = null;
    target.title_time = null;
    target.invoice_ll = null;
    target.invoiceCodeView = null;
    target.invoiceNumberView = null;
    target.tvInvoiceCode = null;
    target.tvInvoiceNumber = null;
    target.tvCheckStatus = null;
    target.lock_img = null;
    target.discard_img = null;
    target.cb_select_invoice = null;
    target.cb_rl = null;
    target.bg_check_box = null;
    target.agentImg = null;
    target.seriousImg = null;
  }
}
