/*
 * Callbacks a screen showing one invoice implements: its detail, the deduction types to pick from
 * and an attachment list with a title. Others report the outcomes of saving, scanning a code,
 * confirming the original and adding an attachment.
 */
package com.belvavik.olinking.application.invoice.ivew;

import com.belvavik.olinking.application.invoice.bean.DeductionTypeBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.bean.ScanCodeResultBean;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.AttachItem;

import java.util.List;

public interface IGetInvoiceDetailView extends IBaseView {

    void showInvoiceDetail(InvoiceDetailBean invoiceDetailBean);

    void showDeductionType(List<DeductionTypeBean> deductionTypeBean);

    void showAttachList(String tipTitle,List<AttachItem> attachItems);

    void saveSuccess();

    void showScanCodeResult(ScanCodeResultBean scanCodeResultBean);

    void confirmOriginalSuccess();

    void onAddAttachmentSuccess();

    void onAddAttachmentFailed(String tip);
}
