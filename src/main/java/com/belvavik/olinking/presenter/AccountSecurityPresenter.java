/*
 * Runs two account requests through the account-security DAO. Account cancellation runs on the io
 * scheduler and returns to the main thread; it hides loading in every outcome and shows a toast,
 * and only a successful reply tells the view the account was cancelled. The company-list fetch
 * touches no view: a successful non-empty list is cached as JSON in secure preferences and in the
 * shared global info. Failures in both requests report the current user id and a message or cause
 * to the service.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.ComEmpData;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IAccountSecurityDao;
import com.belvavik.olinking.dao.impl.AccountSecurityImpl;
import com.belvavik.olinking.user.iview.IAccountSecurityView;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.SecuritySPUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AccountSecurityPresenter extends BasePresenterImpl {

    IAccountSecurityDao accountSecurityDao;
    private IAccountSecurityView accountSecurityView;

    public AccountSecurityPresenter(IAccountSecurityView accountSecurityView) {
        this.accountSecurityView = accountSecurityView;
        accountSecurityDao = new AccountSecurityImpl();
    }

    /**
     * Every branch below calls dismissLoading, so a loading indicator shown before this call is
     * always cleared.
     */
    public void accountCancellation() {

        accountSecurityDao.accountCancellation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond>() {
                    @Override
                    public void call(ResponseObjectOfSecond responseObjectOfSecond) {
                        // For code 444444 the toast depends on connectivity: with a network
                        // available it asks the user to retry, otherwise it reports no network.
                        // The server message goes only into the error report.
                        if ("444444".equals(responseObjectOfSecond.getCode())) {
                            accountSecurityView.dismissLoading();
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            sendErrorBackToService("注销账号失败：" +
                                    "userId:" + GlobalInfoOA.getInstance().getUserId() + "##" +
                                    responseObjectOfSecond.getMessage());
                        } else {
                            accountSecurityView.dismissLoading();
                            // Any other code shows the server message as a toast, whether or not
                            // the request succeeded.
                            if (responseObjectOfSecond.isSucceessed()) {
                                accountSecurityView.accountCancellation();
                            }
                            ToastUtils.showToast(TApplication.getApplication(), responseObjectOfSecond.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        accountSecurityView.dismissLoading();
                        // A thrown error shows a generic server-connection toast and reports the
                        // throwable's cause, which can be null.
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.connet_server_error));
                        sendErrorBackToService("注销账号出错：" +
                                "userId:" + GlobalInfoOA.getInstance().getUserId() + "##" +
                                throwable.getCause());
                    }
                });
    }

    //获取企业信息
    public void getCompanyList() {

        // Callbacks run on the io scheduler, so this handler does its storage and global-state
        // writes off the main thread and never calls the view.
        accountSecurityDao.getUserCompanyList()
                .observeOn(Schedulers.io())
                .subscribe(new Action1<ResponseObject<List<ComEmpData>>>() {
                    @Override
                    public void call(ResponseObject<List<ComEmpData>> listResponseObject) {
                        if ("444444".equals(listResponseObject.getCode())) {
                            sendErrorBackToService("获取我的企业信息出错：" +
                                    "userId:" + GlobalInfoOA.getInstance().getUserId() + "##" +
                                    listResponseObject.getMsg());
                        } else {
                            if (listResponseObject.isSuccessfully()) {
                                // A null or empty list leaves both the stored JSON and the global
                                // company list unchanged.
                                if (listResponseObject.getData() != null &&
                                        !listResponseObject.getData().isEmpty()){
                                    // The same list is kept in two places: serialized under the
                                    // key companyJson, and set on the global info.
                                    SecuritySPUtils.getInstance().putString("companyJson",
                                            GsonUtils.Java2Json(listResponseObject.getData()));

                                    GlobalInfoOA.getInstance().setCompanyList(listResponseObject.getData());
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        sendErrorBackToService("获取我的企业信息出错：" +
                                "userId:" + GlobalInfoOA.getInstance().getUserId() + "##" +
                                throwable.getCause());
                    }
                });
    }

}
