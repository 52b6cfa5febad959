/*
 * Submits a partner application through the DAO and reports the outcome to AddPartnerView. The
 * request runs on the RxJava IO scheduler, and both the success and error callbacks are delivered
 * on the Android main thread, so the view can update its widgets directly.
 */
package com.belvavik.olinking.application.enterpriseportal.presenter;

import android.content.Context;

import com.belvavik.olinking.application.enterpriseportal.dao.AddpartnerDaoImpl;
import com.belvavik.olinking.application.enterpriseportal.dao.IAddpartnerDao;
import com.belvavik.olinking.application.enterpriseportal.view.AddPartnerView;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.presenter.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddPartnerPresenter extends BasePresenterImpl {

    private IAddpartnerDao dao;
    private AddPartnerView view;
    private Context context;

    public AddPartnerPresenter(AddPartnerView view) {
        this.view = view;
        dao = new AddpartnerDaoImpl();
    }


    /**
     * Every argument goes to the DAO unchanged and in the same order. On success, the view gets
     * the status from the response's dataMap together with the server message.
     */
    public void commitAddPartnerApply(String enterpriseId, String remark, String code, String mobile, String email, String linkman, String type) {

        dao.commitAddPertnerApply(enterpriseId, remark, code, mobile, email, linkman, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<String>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<String> stringResponseObjectOfSecond) {
                        view.addPartnerResult(stringResponseObjectOfSecond.getDataMap().getStatus(), stringResponseObjectOfSecond.getMessage());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure, whether network or parsing, is reported as status -1 with a
                        // fixed failure message, so the view can treat -1 as the error case.
                        view.addPartnerResult(-1, "请求失败");
                    }
                });


    }
}
