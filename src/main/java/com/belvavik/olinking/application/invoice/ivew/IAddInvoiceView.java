/*
 * Callbacks a screen for adding invoices implements to receive results: manual entry of VAT and
 * non-VAT invoices, single and mixed photo recognition, photo-recognized additions, the invoice
 * type list and the outcome of adding an attachment. Several methods also carry a tip string with
 * the result.
 */
package com.belvavik.olinking.application.invoice.ivew;

import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceTypeBean;
import com.belvavik.olinking.application.invoice.bean.ManualAddInvoiceBean;
import com.belvavik.olinking.application.invoice.bean.PhotoDistinguishBean;
import com.belvavik.olinking.base.IBaseView;

import java.util.List;

public interface IAddInvoiceView extends IBaseView {

    void showManualAddInvoiceResult(ManualAddInvoiceBean manualAddInvoiceBean, String tip);

    void showPhotoRecognitionResult(InvoiceDetailBean invoiceDetailBean);

    void showPhotoDistinguisAddInvoiceResult(PhotoDistinguishBean photoDistinguishBean);

    void showManualAddNonVatInvoice(InvoiceDetailBean photoDistinguishBean, String tip);

    void showInvoiceType(List<InvoiceTypeBean> result, String tip);

    void showMixPhotoRecognitionResult(List<InvoiceDetailBean> invoiceDetailBeans);

    void onAddAttachmentSuccess();

    void onAddAttachmentFailed(String tip);
}
