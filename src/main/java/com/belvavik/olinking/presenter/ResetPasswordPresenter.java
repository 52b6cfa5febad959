/*
 * Sends two kinds of password-reset request through IUserDao and reports each outcome to an
 * IResetPasswordView. Each method subscribes to the DAO's Observable, passes the ResponseObject to
 * showResetResult on the Android main thread, and sends any exception to showErrorMsg tagged with
 * class and method. After a success, both methods read HttpHelper's static getters and send a
 * slow-request message when the recorded request time is above a fixed threshold.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.user.iview.IResetPasswordView;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ResetPasswordPresenter extends BasePresenterImpl {

    private IResetPasswordView resetPasswordView;
    private IUserDao userDao;

    public ResetPasswordPresenter(IResetPasswordView resetPasswordView) {
        this.resetPasswordView = resetPasswordView;
        // Each presenter builds its own UserDao rather than receiving one, so every instance
        // issues its requests through a separate DAO object.
        userDao = new UserDao();
    }

    public void resetPassword(String loginPassword, String newLoginPassword) {
        // No subscribeOn is applied, so the request runs on whatever thread the DAO's Observable
        // uses; only results and errors move to the main thread. The loading indicator appears
        // when subscribe is called, and it is dismissed on both the success and the error path.
        userDao.resetPassword(loginPassword, newLoginPassword).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        resetPasswordView.showLoading("");
                    }
                })
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject baseResponse) {
                        resetPasswordView.dismissLoading();
                        resetPasswordView.showResetResult(baseResponse);
                        // The check reads whatever HttpHelper holds at that moment. The message
                        // shows getRequestTime() divided by 1000, then the parameters and the
                        // Wi-Fi speed; the request interface goes as a second argument.
                        if (300000000L < HttpHelper.getRequestTime()) {
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            resetPasswordView.showErrorMsg("慢请求:" + (HttpHelper.getRequestTime() / 1000.0f) + "秒;参数:" + HttpHelper.getRequestParams()
                                    + ";"
                                    + wifiSpeed + "kb/s:", HttpHelper.getRequestInterface());
                        }
                    }
                }, e -> {
                    resetPasswordView.dismissLoading();
                    resetPasswordView.showErrorMsg("ResetPasswordPresenter##resetPassword##" + e.getMessage());
                });
    }

    public void resetApprovalPassword(String password, String approvalPassword, String sign) {
        // Unlike resetPassword, this flow shows no loading indicator, so neither callback has
        // anything to dismiss.
        userDao.resetApprovalPassword(password, approvalPassword, sign)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                //限制http请求在新的子线程中
                .subscribeOn(Schedulers.newThread())
                //Result返回到主线程中，更新UI
                .observeOn(AndroidSchedulers.mainThread())
                //最终执行的操作
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject baseResponse) {
                        resetPasswordView.showResetResult(baseResponse);
                        // This is the same slow-request rule as in resetPassword: a
                        // getRequestTime() value above 300000000 adds a second message after the
                        // result has been shown.
                        if (300000000L < HttpHelper.getRequestTime()) {
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            resetPasswordView.showErrorMsg("慢请求:" + (HttpHelper.getRequestTime() / 1000.0f) + "秒;参数:" + HttpHelper.getRequestParams()
                                    + ";"
                                    + wifiSpeed + "kb/s:", HttpHelper.getRequestInterface());
                        }
                    }
                }, e -> resetPasswordView.showErrorMsg("ResetPasswordPresenter##resetApprovalPassword##" + e.getMessage()));
    }
}
