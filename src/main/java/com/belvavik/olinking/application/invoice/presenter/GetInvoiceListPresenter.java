/*
 * Sends invoice-related requests through an IGetInvoiceListDao and routes each outcome to an
 * IGetInvoiceListView. Every public method follows the same shape: the DAO call runs on the RxJava
 * io scheduler, and results are observed on the Android main thread. The success Action1 checks
 * for the response code "444444", then the data map's isSuccess flag, and calls a matching show
 * callback or showErrorMsg. The error lambda shows a generic retry string and reports the request
 * parameters through sendErrorBackToService. The view, DAO and context are set once in the
 * constructor and shared by all calls; no subscription is kept, so several calls can be in flight
 * at once.
 */
package com.belvavik.olinking.application.invoice.presenter;

import android.content.Context;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.bean.InvoiceListBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListOuterDataBean;
import com.belvavik.olinking.application.invoice.bean.RuleInvoiceListBean;
import com.belvavik.olinking.application.invoice.bean.TaiTouListBean;
import com.belvavik.olinking.application.invoice.ivew.IGetInvoiceListView;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IGetInvoiceListDao;
import com.belvavik.olinking.dao.impl.GetInvoiceListImpl;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GetInvoiceListPresenter extends BasePresenterImpl {

    /**
     * Receives every result; because of observeOn(mainThread) its methods are always invoked on
     * the UI thread.
     */
    private final IGetInvoiceListView iGetInvoiceListView;
    /**
     * The concrete GetInvoiceListImpl is created inside the constructor, so the implementation can
     * only be changed by editing this class.
     */
    private final IGetInvoiceListDao iGetInvoiceListDao;
    /**
     * Used only to resolve the retry string in the error lambdas; getInvoiceListOfSelector
     * resolves it from TApplication instead.
     */
    private final Context context;

    public GetInvoiceListPresenter(IGetInvoiceListView iGetInvoiceListView, Context context) {
        this.context = context;
        this.iGetInvoiceListView = iGetInvoiceListView;
        iGetInvoiceListDao = new GetInvoiceListImpl();
    }

    /**
     * Loads one page of the user's invoices; isLoadMore is not sent to the DAO and is handed back
     * unchanged to showInvoiceList together with the data.
     */
    public void getInvoiceList(String companyId,
                               String userId,
                               String keywords,
                               String invoiceType,
                               String timeType,
                               String status,
                               String issuingParty,
                               int pageIndex,
                               boolean isLoadMore) {
        // subscribeOn puts the network work on the io pool, and observeOn moves both the success
        // and error callbacks to the main thread, so view calls below need no extra thread
        // switching.
        iGetInvoiceListDao.getInvoiceList(companyId, userId, keywords, invoiceType, timeType, status, issuingParty, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<InvoiceListOuterDataBean<InvoiceListBean>>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<InvoiceListOuterDataBean<InvoiceListBean>> Listenter) {
                        // Called before branching, so the loading state ends for every kind of
                        // response, including the "444444" case.
                        iGetInvoiceListView.dismissLoading();
                        // The literal is on the left of equals, so a null code simply falls
                        // through to the isSucceessed branch instead of throwing.
                        if ("444444".equals(Listenter.getCode())) {
                            // With the "444444" code, the network check only chooses the toast
                            // text, and the failure is reported to the server only when a network
                            // is available.
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                                // Each parameter is appended after a "##"-separated label, for
                                // example companyId "c1" and pageIndex 2 give
                                // "...companyId:c1##userId:...##pageIndex:2##Error：" followed by
                                // the message; null arguments appear as the text null.
                                sendErrorBackToService("bill/api/invoice/get-list-by-user" + "获取发票列表失败：" +
                                        "companyId:" + companyId +
                                        "##userId:" + userId +
                                        "##keywords:" + keywords +
                                        "##invoiceType:" + invoiceType +
                                        "##timeType:" + timeType +
                                        "##status:" + status +
                                        "##issuingParty:" + issuingParty +
                                        "##pageIndex:" + pageIndex +
                                        "##Error：" + Listenter.getMessage());
                            }else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                        } else if (Listenter.isSucceessed()) {
                            if (Listenter.getDataMap().isSuccess()) {
                                iGetInvoiceListView.showInvoiceList(Listenter.getDataMap().getData(), isLoadMore);
                            } else {
                                iGetInvoiceListView.showErrorMsg(Listenter.getMessage());
                            }
                        } else {
                            iGetInvoiceListView.showErrorMsg(Listenter.getMessage());
                        }
                    }
                }, throwable -> {
                        // A thrown error takes the same path as a failed response for the view,
                        // and is always reported, with throwable.getMessage() in place of the
                        // server message.
                        iGetInvoiceListView.dismissLoading();
                        iGetInvoiceListView.showErrorMsg(context.getString(R.string.error_service_retry));
                        sendErrorBackToService("bill/api/invoice/get-list-by-user" + "获取发票列表出错：" +
                                "companyId:" + companyId +
                                "##userId:" + userId +
                                "##keywords:" + keywords +
                                "##invoiceType:" + invoiceType +
                                "##timeType:" + timeType +
                                "##status:" + status +
                                "##issuingParty:" + issuingParty +
                                "##pageIndex:" + pageIndex +
                                "##Error：" + throwable.getMessage());
                });
    }


    /**
     * Loads the TaiTou list for one form component; only the "444444" branch calls dismissLoading
     * here.
     */
    public void getTaiTouList(String companyId, String formId, String componentId) {
        iGetInvoiceListDao.getTaiTouList(companyId, formId, componentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<List<TaiTouListBean>>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<List<TaiTouListBean>> Listenter) {
                        // The "444444" check comes first, so a response with that code is never
                        // passed on to the data map.
                        if ("444444".equals(Listenter.getCode())) {
                            iGetInvoiceListView.dismissLoading();
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                                sendErrorBackToService("bill/api/expense/get-payer-list" + "查询发票抬头列表失败：" +
                                        "companyId：" + companyId +
                                        "##formId：" + formId +
                                        "##componentId：" + componentId +
                                        "##Error：" + Listenter.getMessage());
                            }else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                        }else if (Listenter.getDataMap().isSuccess()) {
                            iGetInvoiceListView.showTaiTouList(Listenter.getDataMap().getData());
                        } else {
                            iGetInvoiceListView.showErrorMsg(Listenter.getMessage());
                        }
                    }
                }, throwable -> {
                        // The error lambda shows the retry message and reports the failure without
                        // calling dismissLoading.
                        iGetInvoiceListView.showErrorMsg(context.getString(R.string.error_service_retry));
                        // Labels here use a full-width colon, unlike the ASCII colons in the
                        // getInvoiceList report.
                        sendErrorBackToService("bill/api/expense/get-payer-list" + "查询发票抬头列表错误：" +
                                "companyId：" + companyId +
                                "##formId：" + formId +
                                "##componentId：" + componentId +
                                "##Error：" + throwable.getMessage());
                });
    }

    /**
     * Loads issuing-party filter values for the invoice list; there is no "444444" branch, so
     * every response is judged only by the data map's isSuccess.
     */
    public void getIssuingParty(String companyId, String keywords, String invoiceType, String timeType, String status) {
        iGetInvoiceListDao.getIssuingParty(companyId, keywords, invoiceType, timeType, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<List<String>>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<List<String>> Listenter) {
                        if (Listenter.getDataMap().isSuccess()) {
                            // The data map's status is forwarded with the list, and
                            // getSelectIssuingParty uses the same view callback.
                            iGetInvoiceListView.showIssuingPartyList(Listenter.getDataMap().getData(), Listenter.getDataMap().getStatus());
                        } else {
                            iGetInvoiceListView.showErrorMsg(Listenter.getMessage());
                        }
                    }
                }, throwable -> {
                        iGetInvoiceListView.showErrorMsg(context.getString(R.string.error_service_retry));
                        // Fields in this report are separated by CRLF line breaks rather than
                        // "##", and the throwable message is appended without a label.
                        sendErrorBackToService("getIssuingParty error " + "\r\n" + "companyId:" + companyId
                                + "\r\n" + "keywords:" + keywords + "\r\n" + "invoiceType:" + invoiceType + "\r\n"
                                + "timeType:" + timeType + "\r\n" + "status:" + status + "\r\n" + throwable.getMessage());
                });
    }

    /**
     * Loads issuing-party values scoped to a form and component instead of keywords and status,
     * and delivers them through showIssuingPartyList like getIssuingParty.
     */
    public void getSelectIssuingParty(String companyId,
                                      String invoiceType,
                                      String timeType,
                                      String formId,
                                      String componentId) {

        iGetInvoiceListDao.getSelectIssuingParty(companyId, invoiceType, timeType, formId, componentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<List<String>>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<List<String>> Listenter) {
                        // dismissLoading runs only on the "444444" branch; the other branches
                        // leave the loading state unchanged.
                        if ("444444".equals(Listenter.getCode())) {
                            iGetInvoiceListView.dismissLoading();
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            }else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            // In this method the report is sent after either toast, so it also
                            // fires when no network is available.
                            sendErrorBackToService("bill/api/expense/get-issuingParty" + "获取开票方筛选项失败：" +
                                    "companyId：" + companyId +
                                    "##invoiceType：" + invoiceType +
                                    "##timeType：" + timeType +
                                    "##formId：" + formId +
                                    "##componentId：" + componentId +
                                    "##Error：" + Listenter.getMessage());
                        } else if (Listenter.getDataMap().isSuccess()) {
                            iGetInvoiceListView.showIssuingPartyList(Listenter.getDataMap().getData(), Listenter.getDataMap().getStatus());
                        } else {
                            iGetInvoiceListView.showErrorMsg(Listenter.getMessage());
                        }
                    }
                }, throwable -> {
                    iGetInvoiceListView.showErrorMsg(context.getString(R.string.error_service_retry));
                    sendErrorBackToService("bill/api/expense/get-issuingParty" + "获取开票方筛选项出错：" +
                            "companyId：" + companyId +
                            "##invoiceType：" + invoiceType +
                            "##timeType：" + timeType +
                            "##formId：" + formId +
                            "##componentId：" + componentId +
                            "##Error：" + throwable.getMessage());
                });
    }

    /**
     * Loads invoices for a selector; all eleven arguments are forwarded to the DAO in the same
     * order, but status and pageIndex are not included in the report strings.
     */
    public void getInvoiceListOfSelector(String companyId,
                                         String userId,
                                         String keywords,
                                         String invoiceType,
                                         String timeType,
                                         String formId,
                                         String componentId,
                                         String issuingParty,
                                         String occupyInvoice,
                                         String status,
                                         int pageIndex) {
        iGetInvoiceListDao.getInvoiceListOfSelector(companyId, userId, keywords, invoiceType, timeType,
                formId, componentId, issuingParty, occupyInvoice, status, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<RuleInvoiceListBean>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<RuleInvoiceListBean> Listenter) {
                        // In the "444444" branch, dismissLoading is called after the toast and
                        // optional report, not before them as in getInvoiceList.
                        if ("444444".equals(Listenter.getCode())) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                                sendErrorBackToService("bill/api/expense/get-unexpense-list-by-user" + "获取选择器发票列表失败：" +
                                        "companyId:" + companyId +
                                        "##userId:" + userId +
                                        "##keywords:" + keywords +
                                        "##invoiceType:" + invoiceType +
                                        "##timeType:" + timeType +
                                        "##formId:" + formId +
                                        "##componentId:" + componentId +
                                        "##issuingParty:" + issuingParty +
                                        "##occupyInvoice:" + occupyInvoice +
                                        "##Error：" + Listenter.getMessage());
                            }else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            iGetInvoiceListView.dismissLoading();
                        } else {
                            iGetInvoiceListView.dismissLoading();
                            // The same two-level check as getInvoiceList: outer isSucceessed
                            // first, then the data map's isSuccess.
                            if (Listenter.isSucceessed()) {
                                if (Listenter.getDataMap().isSuccess()) {
                                    iGetInvoiceListView.showInvoiceListOfSelector(Listenter.getDataMap().getData());
                                } else {
                                    iGetInvoiceListView.showErrorMsg(Listenter.getMessage());
                                }
                            } else {
                                iGetInvoiceListView.showErrorMsg(Listenter.getMessage());
                            }
                        }
                    }
                }, throwable -> {
                        iGetInvoiceListView.dismissLoading();
                        // The retry text comes from the application object here, not from the
                        // presenter's context field.
                        iGetInvoiceListView.showErrorMsg(TApplication.getApplication()
                                .getString(R.string.error_service_retry));
                        sendErrorBackToService("bill/api/expense/get-unexpense-list-by-user" + "获取选择器发票列表出错：" +
                                "companyId:" + companyId +
                                "##userId:" + userId +
                                "##keywords:" + keywords +
                                "##invoiceType:" + invoiceType +
                                "##timeType:" + timeType +
                                "##formId:" + formId +
                                "##componentId:" + componentId +
                                "##issuingParty:" + issuingParty +
                                "##occupyInvoice:" + occupyInvoice +
                                "##Error：" + throwable.getMessage());
                });
    }

    /**
     * Deletes one invoice; position is not sent to the server and is only passed back to
     * onDeleteSuccess, so it must still match the row when the response arrives.
     */
    public void onDeleteInvoice(String companyId, String userId, String invoiceId, final int position) {
        iGetInvoiceListDao.onDeleteInvoice(companyId,userId,invoiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond>() {
                    @Override
                    public void call(ResponseObjectOfSecond listener) {
                        // There is no "444444" or loading handling here; any unsuccessful data map
                        // is reported as onDeleteFailed.
                        if (listener.getDataMap().isSuccess()){
                            iGetInvoiceListView.onDeleteSuccess(position);
                        }else {
                            iGetInvoiceListView.onDeleteFailed();
                        }
                    }
                }, throwable -> {
                        // Both a failed response and a thrown error end in onDeleteFailed, but
                        // only the thrown error is reported to the server.
                        iGetInvoiceListView.onDeleteFailed();
                        sendErrorBackToService("onDeleteInvoice error " + "\r\n" + "companyId:"
                                + companyId + "\r\n"+ "userId:" + userId + "\r\n"+"invoiceId:" + invoiceId + "\r\n"
                                + throwable.getMessage());
                });
    }
}
