/*
 * Base class for presenters. It keeps a lazily created CompositeSubscription for registered
 * subscriptions and a lazily created common DAO used to send error text to the server. Subclasses
 * register subscriptions with addSubscription and release all of them with unsubscrible. The error
 * senders subscribe to the DAO and only log the outcome.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.dao.idao.ICommonDao;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.utils.LogUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenterImpl implements BasePresenter {

    /**
     * Created on the first addSubscription call and stays null if nothing is registered;
     * unsubscrible tolerates the null.
     */
    private CompositeSubscription mCompositeSubscription;
    private ICommonDao commonDao;

    protected void addSubscription(Subscription subscription){
        if(mCompositeSubscription==null){
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void unsubscrible() {
        if(mCompositeSubscription !=null && !mCompositeSubscription.isUnsubscribed()){
            // After this the composite stays unsubscribed, and RxJava unsubscribes any
            // subscription added later straight away, so tracked requests cannot be restarted on
            // this presenter.
            mCompositeSubscription.unsubscribe();
        }
    }

    /***
     * 报错发送至服务端
     * @param msg
     */
    public void sendErrorBackToService(CharSequence msg){
        if(commonDao==null){
            commonDao = new CommonDao();
        }
        // The reply is logged as true only when it equals 1. This subscription is not added to the
        // composite, so unsubscrible does not cancel it.
        commonDao.sendErrorBackToService(msg).subscribe(it -> {
            LogUtils.d("send error "+(it==1));
        }, throwable -> {
            LogUtils.e("BasePresenterImpl##sendErrorBackToService##"+throwable.getMessage());
        });
    }

    public void sendErrorBackToService(String msg, String interfaceName){

    }


    /***
     * 报错发送至服务端
     * @param errorMsg
     */
    public void sendErrorToService(CharSequence errorMsg){
        if(commonDao==null){
            commonDao = new CommonDao();
        }
        commonDao.sendErrorToService(errorMsg)
                .subscribe(it -> {

                }, throwable -> {
                    LogUtils.e("BasePresenterImpl##sendErrorBackToService##"+throwable.getMessage());
                });
    }

}
