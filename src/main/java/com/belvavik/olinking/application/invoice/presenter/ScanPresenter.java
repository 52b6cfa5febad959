/*
 * Handles the results of scanning: adding an invoice from scanned code text, adding one from a
 * scanned download address, or logging in to the web client with a scanned code, and reports each
 * outcome to IScanView. The two invoice methods read company, employee and user ids from the
 * GlobalInfoOA singleton at call time and show loading before subscribing. Their network work runs
 * on the io scheduler, and results arrive on the main thread. A "444444" response code leads to a
 * toast chosen by network availability. Thrown errors show a retry message and are sent through
 * sendErrorBackToService along with the scanned input.
 */
package com.belvavik.olinking.application.invoice.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.bean.BatchRecognitionResultBean;
import com.belvavik.olinking.application.invoice.bean.ScanCodeResultBean;
import com.belvavik.olinking.application.invoice.ivew.IScanView;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IAddInvoiceDao;
import com.belvavik.olinking.dao.idao.ILoginDao;
import com.belvavik.olinking.dao.impl.AddInvoiceDaoImpl;
import com.belvavik.olinking.dao.impl.LoginDao;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ScanPresenter extends BasePresenterImpl {

    /**
     * Handles both invoice requests; it and the login DAO are created in the constructor and never
     * reassigned.
     */
    private  IAddInvoiceDao addInvoiceDao;
    private IScanView scanAddView;
    private Context context;
    /**
     * Used only by loginWeb.
     */
    private ILoginDao loginDao;

    public ScanPresenter(IScanView scanAddView, Context context){
        this.context = context;
        addInvoiceDao = new AddInvoiceDaoImpl();
        loginDao = new LoginDao();
        this.scanAddView = scanAddView;
    }
    /**
     * 扫码添加发票
     * @param invoiceInfo   发票的二维码信息
     */
    public void onScanCodeAddInvoice(String invoiceInfo){
        // Loading is shown before subscribing; on status 1 and 2 this method does not dismiss it
        // and goes straight to showScanCodeAddInvoiceResult.
        scanAddView.showLoading("");
        addInvoiceDao.onScanCodeAddInvoice (GlobalInfoOA.getInstance().getCompanyId(),
                GlobalInfoOA.getInstance().getEmpId(),GlobalInfoOA.getInstance().getUserId(),invoiceInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<ScanCodeResultBean>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<ScanCodeResultBean> Listenter) {
                        if ("444444".equals(Listenter.getCode())) {
                            scanAddView.dismissLoading();
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                                // The ids in the report are read from GlobalInfoOA again at this
                                // point, so they are the values current when the response arrives.
                                sendErrorBackToService("bill/api/invoice/appAddNew" + "增值税票扫码识别失败：\n" +
                                        "companyId:" + GlobalInfoOA.getInstance().getCompanyId() +
                                        "\nuserId:" + GlobalInfoOA.getInstance().getUserId() +
                                        "\ninvoiceInfo:" + invoiceInfo + "\nresult：" + Listenter.getMessage());
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                        } else {
                            // Status decides the outcome: 1 shows a fixed toast and the result, 2
                            // shows the server's message and the result, and any other value, for
                            // example 0, dismisses loading and shows the message or the retry
                            // string.
                            if (Listenter.getDataMap().getStatus() == 1) {
                                //----增值税票保存成功----
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.had_add_to_invoice_list));
                                scanAddView.showScanCodeAddInvoiceResult(Listenter.getDataMap().getData());
                            } else if (Listenter.getDataMap().getStatus() == 2) {
                                ToastUtils.showToast(TApplication.getApplication(), Listenter.getMessage());
                                scanAddView.showScanCodeAddInvoiceResult(Listenter.getDataMap().getData());
                            } else {
                                scanAddView.dismissLoading();
                                // TextUtils.isEmpty treats both null and "" as empty, so either
                                // falls back to the retry string.
                                if (!TextUtils.isEmpty(Listenter.getMessage())) {
                                    ToastUtils.showToast(TApplication.getApplication(), Listenter.getMessage());
                                } else {
                                    ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_retry));
                                }

                            }
                        }

                    }
                }, throwable -> {
                        scanAddView.dismissLoading();
                        // A thrown error uses showErrorMsg, while failed responses above use
                        // toasts directly.
                        scanAddView.showErrorMsg(context.getString(R.string.error_service_retry));
                        sendErrorBackToService("bill/api/invoice/appAddNew" + "增值税票扫码识别出错：\n" +
                                "companyId:" + GlobalInfoOA.getInstance().getCompanyId() +
                                "\nuserId:" + GlobalInfoOA.getInstance().getUserId() +
                                "\ninvoiceInfo:" + invoiceInfo + "\nresult：" +throwable.getMessage());
                });
    }

    /**
     * 扫码下载发票并新增
     * @param invoiceAddress   扫码得到的发票地址
     */
    public void scanDownloadAdd(String invoiceAddress){
        // Loading is shown here and dismissed as the first step of both callbacks, so every result
        // ends it.
        scanAddView.showLoading("");
        addInvoiceDao.scanDownloadAdd(GlobalInfoOA.getInstance().getCompanyId(),
                GlobalInfoOA.getInstance().getEmpId(),GlobalInfoOA.getInstance().getUserId(),invoiceAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<BatchRecognitionResultBean>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<BatchRecognitionResultBean> Listenter) {
                        scanAddView.dismissLoading();
                            // The "444444" branch neither calls showScanDownloadAddInvoiceResult
                            // nor reports the failure when no network is available.
                            if ("444444".equals(Listenter.getCode())) {
                                if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                    ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                                    sendErrorBackToService("bill/api/invoice/scanDownloadAdd" + "扫码下载发票新增失败：\n" +
                                            "companyId:" + GlobalInfoOA.getInstance().getCompanyId() +
                                            "\nuserId:" + GlobalInfoOA.getInstance().getUserId() +
                                            "\ninvoiceAddress:" + invoiceAddress + "\nresult：" + Listenter.getMessage());
                                } else {
                                    ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                                }
                            }else {
                            // Exactly one of the two arguments is an empty string: the check id on
                            // success, or the server message on failure.
                            if (Listenter.getDataMap().isSuccess()) {
                                //----发票新增成功-----
                                scanAddView.showScanDownloadAddInvoiceResult(Listenter.getDataMap().getData().getCheckId(),"");
                            } else {
                                scanAddView.showScanDownloadAddInvoiceResult("",Listenter.getMessage());
                            }
                        }
                    }
                }, throwable -> {
                        scanAddView.dismissLoading();
                        scanAddView.showErrorMsg(context.getString(R.string.error_service_retry));
                        sendErrorBackToService("bill/api/invoice/scanDownloadAdd" + "扫码下载发票新增出错：\n" +
                                "companyId:" + GlobalInfoOA.getInstance().getCompanyId() +
                                "\nuserId:" + GlobalInfoOA.getInstance().getUserId() +
                                "\ninvoiceAddress:" + invoiceAddress + "\nError：" +throwable.getMessage());
                });
    }

    /**
     * 二维码登录网页版
     */
    public void loginWeb(String icode,String status){
        // Loading is shown first; the success callback leaves it to the view, and only the error
        // lambda calls dismissLoading.
        scanAddView.showLoading("");
        // This chain sets no subscribeOn, so the subscribing thread is whatever the Observable
        // returned by loginDao uses; results are still moved to the main thread.
        loginDao.loginWeb(icode, status, GlobalInfoOA.getInstance().getToken(), GlobalInfoOA.getInstance().getCompanyId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject object) {
                        // The whole ResponseObject is forwarded without checking its code, so any
                        // interpretation of success happens in the view.
                        scanAddView.showWebLoginResult(object);
                    }
                }, throwable -> {
                        scanAddView.dismissLoading();
                        scanAddView.showErrorMsg(context.getString(R.string.error_service_retry));
                        // The report includes the scanned code, status and company id, but not the
                        // token passed to loginWeb.
                        sendErrorBackToService("/webLogin.action" + "扫码登录web出错："+ "\nicode:" + icode +
                        "\nstatus:" + status
                        + "\ncompanyId:" + GlobalInfoOA.getInstance().getCompanyId() + "\nError：" + throwable.getMessage() );
                });
    }
}
