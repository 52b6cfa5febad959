/*
 * Drives the add-friend screen with two requests. Adding a friend goes through the user DAO, shows
 * loading on subscribe and drops null replies. On the main thread it then hides loading, shows the
 * result and can add a slow-request notice built from the HTTP helper's recorded timing. Checking
 * whether a phone number is registered goes through the login DAO and hands the reply back
 * together with the picked contact.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.contact.iview.IAddFriendView;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.ILoginDao;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.LoginDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class AddFriendPresenter extends BasePresenterImpl {
    private IAddFriendView iAddFriendView;
    private IUserDao userDao;
    private ILoginDao loginDao;

    public AddFriendPresenter(IAddFriendView iAddFriendView) {
        this.iAddFriendView = iAddFriendView;
        userDao = new UserDao();
        loginDao = new LoginDao();
    }

    public void onAddFriendEvent(String userId, String type, String remark, String groupName) {
        // No subscribeOn is applied here, so subscription and the showLoading call happen on the
        // calling thread.
        userDao.onAddFriendEvent(userId, type, remark, groupName)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        iAddFriendView.showLoading("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<ResponseObject, Boolean>() {
                    @Override
                    public Boolean call(ResponseObject responseObject) {
                        return responseObject != null;
                    }
                })
                .subscribe(
                        new Action1<ResponseObject>() {
                            @Override
                            public void call(ResponseObject responseObject) {
                                iAddFriendView.dismissLoading();
                                iAddFriendView.showAddFriendResult(responseObject);
                                // The notice is built only when the recorded request time exceeds
                                // 300000000. The time is divided by 1000.0f and labelled in
                                // seconds, so a time of 450000000 prints as 450000.0.
                                if (300000000L < HttpHelper.getRequestTime()) {
                                    // The wifi speed follows the request parameters after a
                                    // ";" separator.
                                    int speed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                                    iAddFriendView.showErrorMsg("慢请求:" + HttpHelper.getRequestTime() / 1000.0f + "秒;参数:" + HttpHelper.getRequestParams() + ";" + speed + "kb/s:", HttpHelper.getRequestInterface());
                                }
                            }
                        }
                        ,
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors also hide loading before the message is reported.
                                iAddFriendView.dismissLoading();
                                iAddFriendView.showErrorMsg("AddFriendPresenter##onAddFriendEvent##" + throwable.getMessage());
                            }
                        });
    }

    /**
     * 校验此手机号是否已经注册
     */
    public void checkUserIsRegister(PickBean pickBean) {
        // The picked contact is handed back with the reply unchanged, and errors reach the view
        // tagged with this class and method name.
        loginDao.checkMobile(pickBean.getPhone())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iAddFriendView.showCheckMobileIsRegisterResult(responseObject, pickBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        iAddFriendView.showErrorMsg("AddFriendPresenter##checkUserIsRegister##" + throwable.getMessage());
                    }
                });
    }
}
