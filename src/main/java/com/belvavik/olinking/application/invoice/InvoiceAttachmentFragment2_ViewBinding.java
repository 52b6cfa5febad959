/*
 * Copies the views of an inflated invoice-attachment layout into the fields of an
 * InvoiceAttachmentFragment2 and later clears them. The constructor looks up each view by its
 * resource id under the given root and casts it to the field's type. unbind nulls the same fields
 * so the fragment stops pointing at views it no longer shows. No click handlers are wired here, so
 * unbinding has only fields to reset. Build the binding once, then call unbind at most once.
 */
package com.belvavik.olinking.application.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class InvoiceAttachmentFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a repeat unbind is
   * told apart from the first.
   */
  private InvoiceAttachmentFragment2 target;

  /**
   * Every lookup is required: if an id is absent under view, or the view found is not of the given
   * class, the ButterKnife helper throws IllegalStateException with the quoted field description
   * in its message. A layout missing any of these twenty-one views therefore fails here rather
   * than leaving a null field.
   */
  public InvoiceAttachmentFragment2_ViewBinding(InvoiceAttachmentFragment2 target, View view) {
    this.target = target;

    target.rlAddAttachment = Utils.findRequiredViewAsType(view, R.id.rl_add_attachment, "field 'rlAddAttachment'", RelativeLayout.class);
    target.layoutOriginalInvoice = Utils.findRequiredViewAsType(view, R.id.layout_original_invoice, "field 'layoutOriginalInvoice'", LinearLayout.class);
    target.layoutAttachment = Utils.findRequiredViewAsType(view, R.id.layout_attachment, "field 'layoutAttachment'", LinearLayout.class);
    target.layoutSalesListInvoice = Utils.findRequiredViewAsType(view, R.id.layout_sales_list_invoice, "field 'layoutSalesListInvoice'", LinearLayout.class);
    target.mandatory = Utils.findRequiredViewAsType(view, R.id.mandatory, "field 'mandatory'", TextView.class);
    target.originalAddTv = Utils.findRequiredViewAsType(view, R.id.original_add_tv, "field 'originalAddTv'", TextView.class);
    target.tvAddAttachment = Utils.findRequiredViewAsType(view, R.id.tv_add_attachment, "field 'tvAddAttachment'", TextView.class);
    target.ivOriginalTitle = Utils.findRequiredViewAsType(view, R.id.iv_original_title, "field 'ivOriginalTitle'", TextView.class);
    target.rlAddOriginalInvoice = Utils.findRequiredViewAsType(view, R.id.rl_add_original_invoice, "field 'rlAddOriginalInvoice'", RelativeLayout.class);
    target.llSalesListInvoice = Utils.findRequiredViewAsType(view, R.id.ll_sales_list_invoice, "field 'llSalesListInvoice'", LinearLayout.class);
    // The layout element with this id must be a ConstraintLayout or a subclass of it, or the cast
    // check above throws.
    target.viewInvoiceSignature = Utils.findRequiredViewAsType(view, R.id.view_invoice_signature, "field 'viewInvoiceSignature'", ConstraintLayout.class);
    target.viewSignatureInfo = Utils.findRequiredViewAsType(view, R.id.view_signature_info, "field 'viewSignatureInfo'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvSignatureInfo = Utils.findRequiredViewAsType(view, R.id.tv_signature_info, "field 'tvSignatureInfo'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(view, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvValidFrom = Utils.findRequiredViewAsType(view, R.id.tv_valid_from, "field 'tvValidFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(view, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvIssuer = Utils.findRequiredViewAsType(view, R.id.tv_issuer, "field 'tvIssuer'", TextView.class);
    target.tvFingerprint = Utils.findRequiredViewAsType(view, R.id.tv_fingerprint, "field 'tvFingerprint'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(view, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // The fragment is read into a local before the field is cleared, so the nulling below still
    // reaches it while this binding already counts as unbound.
    InvoiceAttachmentFragment2 target = this.target;
    // A second call finds null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting every field lets the views be collected once the fragment's view is gone, even if
    // the fragment object itself lives on.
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
  }
}
