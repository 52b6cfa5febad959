/*
 * Connects an InvoiceAttachmentFragment to its inflated layout. The constructor stores each
 * required view in a fragment field and routes taps on the add-attachment row and the
 * original-invoice title to the fragment's click method. Both listeners capture the fragment, so
 * the two clickable views are also kept in fields of this binding. unbind nulls the fragment's
 * fields, then uses those kept views to remove the listeners. Build it once per layout and call
 * unbind at most once.
 */
package com.belvavik.olinking.application.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class InvoiceAttachmentFragment_ViewBinding implements Unbinder {
  private InvoiceAttachmentFragment target;

  /**
   * Kept only so unbind can detach the listener set in the constructor; the fragment's own field
   * is nulled before that step, so it cannot serve.
   */
  private View rlAddAttachmentView;

  private View ivOriginalTitleView;

  public InvoiceAttachmentFragment_ViewBinding(final InvoiceAttachmentFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView checks only that the view is present; castView then checks its type. The
    // description names both the field and the click method, so a missing view's error covers both
    // uses.
    view = Utils.findRequiredView(source, R.id.rl_add_attachment, "field 'rlAddAttachment' and method 'click'");
    target.rlAddAttachment = Utils.castView(view, R.id.rl_add_attachment, "field 'rlAddAttachment'", RelativeLayout.class);
    rlAddAttachmentView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches click once. Both clickable
    // views call the same click(v), with v being the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.layoutOriginalInvoice = Utils.findRequiredViewAsType(source, R.id.layout_original_invoice, "field 'layoutOriginalInvoice'", LinearLayout.class);
    target.layoutAttachment = Utils.findRequiredViewAsType(source, R.id.layout_attachment, "field 'layoutAttachment'", LinearLayout.class);
    target.layoutSalesListInvoice = Utils.findRequiredViewAsType(source, R.id.layout_sales_list_invoice, "field 'layoutSalesListInvoice'", LinearLayout.class);
    target.mandatory = Utils.findRequiredViewAsType(source, R.id.mandatory, "field 'mandatory'", TextView.class);
    target.originalAddTv = Utils.findRequiredViewAsType(source, R.id.original_add_tv, "field 'originalAddTv'", TextView.class);
    target.tvAddAttachment = Utils.findRequiredViewAsType(source, R.id.tv_add_attachment, "field 'tvAddAttachment'", TextView.class);
    // Second clickable view, bound like the row above: presence check, then type check, then the
    // same click handler.
    view = Utils.findRequiredView(source, R.id.iv_original_title, "field 'ivOriginalTitle' and method 'click'");
    target.ivOriginalTitle = Utils.castView(view, R.id.iv_original_title, "field 'ivOriginalTitle'", TextView.class);
    ivOriginalTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rlAddOriginalInvoice = Utils.findRequiredViewAsType(source, R.id.rl_add_original_invoice, "field 'rlAddOriginalInvoice'", RelativeLayout.class);
    target.llSalesListInvoice = Utils.findRequiredViewAsType(source, R.id.ll_sales_list_invoice, "field 'llSalesListInvoice'", LinearLayout.class);
    target.viewInvoiceSignature = Utils.findRequiredViewAsType(source, R.id.view_invoice_signature, "field 'viewInvoiceSignature'", ConstraintLayout.class);
    target.viewSignatureInfo = Utils.findRequiredViewAsType(source, R.id.view_signature_info, "field 'viewSignatureInfo'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvSignatureInfo = Utils.findRequiredViewAsType(source, R.id.tv_signature_info, "field 'tvSignatureInfo'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvValidFrom = Utils.findRequiredViewAsType(source, R.id.tv_valid_from, "field 'tvValidFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvIssuer = Utils.findRequiredViewAsType(source, R.id.tv_issuer, "field 'tvIssuer'", TextView.class);
    target.tvFingerprint = Utils.findRequiredViewAsType(source, R.id.tv_fingerprint, "field 'tvFingerprint'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceAttachmentFragment target = this.target;
    // Throws on a repeat call; nulling target next marks the binding as spent before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddAttachment = null;
    target.layoutOriginalInvoice = null;
    target.layoutAttachment = null;
    target.layoutSalesListInvoice = null;
    target.mandatory = null;
    target.originalAddTv = null;
    target.tvAddAttachment = null;
    target.ivOriginalTitle = null;
    target.rlAddOriginalInvoice = null;
    target.llSalesListInvoice = null;
    target.viewInvoiceSignature = null;
    target.viewSignatureInfo = null;
    target.ivIcon = null;
    target.tvSignatureInfo = null;
    target.tvExplain = null;
    target.tvValidFrom = null;
    target.tvTo = null;
    target.tvUser = null;
    target.tvIssuer = null;
    target.tvFingerprint = null;
    target.tvSerialNumber = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment; without this the views would keep the fragment reachable.
    rlAddAttachmentView.setOnClickListener(null);
    rlAddAttachmentView = null;
    ivOriginalTitleView.setOnClickListener(null);
    ivOriginalTitleView = null;
  }
}
