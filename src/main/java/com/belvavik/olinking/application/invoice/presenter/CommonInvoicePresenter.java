/*
 * Loads the list of invoices to choose from for a view, through IGetInvoiceListDao on the io
 * scheduler with results on the main thread. Outcomes go to IGetInvoiceListView as a list, an
 * error message or loading dismissal, and failures pass a report string holding the query
 * parameters to the inherited sendErrorBackToService.
 */
package com.belvavik.olinking.application.invoice.presenter;

import android.content.Context;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.bean.RuleInvoiceListBean;
import com.belvavik.olinking.application.invoice.ivew.IGetInvoiceListView;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IGetInvoiceListDao;
import com.belvavik.olinking.dao.impl.GetInvoiceListImpl;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CommonInvoicePresenter extends BasePresenterImpl {

    /**
     * Used only to read the connet_server_error string in the error consumer.
     */
    private Context context;
    private IGetInvoiceListDao iGetInvoiceListDao;
    private IGetInvoiceListView iGetInvoiceListView;

    public CommonInvoicePresenter(IGetInvoiceListView iGetInvoiceListView,Context context) {
        this.context = context;
        this.iGetInvoiceListView = iGetInvoiceListView;
        // The DAO is created here instead of being passed in.
        iGetInvoiceListDao = new GetInvoiceListImpl();
    }

    /**
     * Fetches one page of selectable invoices filtered by keywords, invoiceType and timeType; page
     * is sent to the DAO but left out of the error reports.
     */
    public void getSelectorInvoiceList(final String companyId, final String userId, final String keywords, final String invoiceType, final String timeType, final int page) {
        iGetInvoiceListDao.getSelectorInvoiceList(companyId, userId, keywords, invoiceType, timeType, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<RuleInvoiceListBean>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<RuleInvoiceListBean> responseObjectOfSecond) {
                        // The literal is on the left, so a null code goes to the else branch;
                        // connectivity only chooses between the two toasts.
                        if("444444".equals(responseObjectOfSecond.getCode())){
                            if(NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())){
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            }else{
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            iGetInvoiceListView.dismissLoading();
                            sendErrorBackToService("公共获取选择发票列表失败：companyId:"+companyId+"##userId:"+userId+"##keywords:"+keywords+"##invoiceType:"+invoiceType+"##timeType:"+timeType+
                                    "##Error："+responseObjectOfSecond.getMessage());
                        }else{
                            iGetInvoiceListView.dismissLoading();
                            // The list is shown only when both isSucceessed() and dataMap's
                            // isSuccess() hold; either failure shows the server message.
                            if(responseObjectOfSecond.isSucceessed()){
                                if(responseObjectOfSecond.getDataMap().isSuccess()){
                                    iGetInvoiceListView.showInvoiceListOfSelector(responseObjectOfSecond.getDataMap().getData());
                                }else{
                                    iGetInvoiceListView.showErrorMsg(responseObjectOfSecond.getMessage());
                                }
                            }else{
                                iGetInvoiceListView.showErrorMsg(responseObjectOfSecond.getMessage());
                            }
                        }
                    }
                }, throwable -> {
                    // Unlike the other failures, this message goes through the view's showErrorMsg
                    // instead of a toast.
                    iGetInvoiceListView.dismissLoading();
                    iGetInvoiceListView.showErrorMsg(context.getString(R.string.connet_server_error));
                    // This report separates fields with "\r\n" where the "444444" report uses
                    // "##", and ends with throwable.getMessage().
                    sendErrorBackToService("公共获取选择发票列表出错："+"\r\ncompanyId:"+companyId+"\r\nuserId:"+userId+"\r\nkeywords:"+keywords+"\r\ninvoiceType:"+invoiceType
                            +"\r\ntimeType:"+timeType+"\r\n"+throwable.getMessage());
                });
    }
}
