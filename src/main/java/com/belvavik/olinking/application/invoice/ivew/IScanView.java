/*
 * Callbacks for a scanning screen: the response of a web login, an amount and address from a
 * scan-download addition, and a scan-code addition result.
 */
package com.belvavik.olinking.application.invoice.ivew;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.application.invoice.bean.ScanCodeResultBean;
import com.belvavik.olinking.base.IBaseView;

public interface IScanView extends IBaseView {

    void showWebLoginResult(ResponseObject loginResultBean);

    void showScanDownloadAddInvoiceResult(String amt, String address);

    void showScanCodeAddInvoiceResult(ScanCodeResultBean scanCodeResultBean);
}
