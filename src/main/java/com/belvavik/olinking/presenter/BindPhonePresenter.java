/*
 * Handles phone binding through four calls. Requesting an SMS code, binding the phone and checking
 * the login password use the user DAO, and checking a mobile number uses the login DAO. Each call
 * passes the raw ResponseObject to a matching IBindPhoneView callback on the main thread without
 * inspecting its result code, so the view decides between success and failure. After each reply, a
 * request time from HttpHelper above a fixed threshold produces a slow-request text with the
 * params, Wi-Fi speed and interface name. A thrown error goes only to the server with a method
 * tag, and the view gets no error callback.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.ILoginDao;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.LoginDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.user.iview.IBindPhoneView;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 绑定手机的Presenter
 */

public class BindPhonePresenter extends BasePresenterImpl{

    /**
     * Serves getIdentifyCode, bindPhone and checkLoginPsw.
     */
    private IUserDao userDao;
    /**
     * Serves only checkMobile2, which still recreates it if it is null.
     */
    private ILoginDao loginDao;
    private IBindPhoneView bindPhoneView;

    public BindPhonePresenter(IBindPhoneView view){
        this.bindPhoneView=view;
        this.userDao=new UserDao();
        loginDao=new LoginDao();
    }

    /**
     * 获取验证码
     * @param mobile
     * @param role
     * @param contactCode
     * @param areaCode
     * @param type
     * @param userCode
     */
    public void getIdentifyCode(String mobile, int role, String contactCode, String areaCode, int type, String userCode){
        // Only observeOn(mainThread) is set here, so this chain does not choose the thread the DAO
        // request subscribes on.
        userDao.getIdentifyCode(mobile,role,contactCode,areaCode,type, userCode)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject object) {
                        bindPhoneView.showResultForGetIdentifyCode(object);
                        // The slow-request text and the interface name go to the two-argument
                        // sendErrorBackToService, not to the view.
                        if (300000000 < HttpHelper.getRequestTime()) {
                            //慢请求
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            sendErrorBackToService("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;" + "参数:" + HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:", HttpHelper.getRequestInterface());
                        }
                    }
                }, throwable -> {
                    // Errors reach only the server report, so the view receives no callback for a
                    // failed request.
                    sendErrorBackToService("BindPhonePresenter##getIdentifyCode##" + throwable.getMessage());
                });
    }

    /**
     * 绑定手机
     * @param phone
     * @param contactCode
     * @param smsCode
     */
    public void bindPhone(String phone, String contactCode, String smsCode){
        userDao.bindPhone(phone,contactCode,smsCode).doOnSubscribe(new Action0() {
            @Override
            public void call() {

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject object) {
                bindPhoneView.showResultForBindPhone(object);
                if (300000000 < HttpHelper.getRequestTime()) {
                    //慢请求
                    int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                    sendErrorBackToService("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;" + "参数:" + HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:", HttpHelper.getRequestInterface());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                sendErrorBackToService("BindPhonePresenter##bindPhone"+throwable.getMessage());
            }
        });
    }

    /**
     * 校验登录密码
     * @param psw
     */
    public void checkLoginPsw(String psw){
        // The password is passed to the DAO as given; this presenter does no hashing or trimming.
        userDao.checkLoginPsw(psw).doOnSubscribe(new Action0() {
            @Override
            public void call() {

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject responseObject) {
                bindPhoneView.showResultForCheckPsw(responseObject);
                if (300000000 < HttpHelper.getRequestTime()) {
                    //慢请求
                    int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                    sendErrorBackToService("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;" + "参数:" + HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:", HttpHelper.getRequestInterface());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                sendErrorBackToService("BindPhonePresenter##checkLoginPsw"+throwable.getMessage());
            }
        });
    }

    /**
     * This is the only method here that picks a thread: subscribeOn(io) runs the DAO subscription
     * on an IO thread before results return to the main thread.
     */
    public void checkMobile2(String mobile) {
        if(loginDao==null){
            loginDao = new LoginDao();
        }
        loginDao.checkMobile(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObject -> {
                    bindPhoneView.showResultForCheckMobile(responseObject);
                    if (300000000 < HttpHelper.getRequestTime()) {
                        //慢请求
                        int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                        sendErrorBackToService("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;" + "参数:" + HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:", HttpHelper.getRequestInterface());
                    }
                }, throwable -> {
                    sendErrorBackToService("BindPhonePresenter##checkMobile2"+throwable.getMessage());
                });
    }
}
