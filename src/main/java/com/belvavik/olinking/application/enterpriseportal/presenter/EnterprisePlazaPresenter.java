/*
 * Loads one page of the enterprise plaza list and shows it in EnterprisePlazaView. The fetch runs
 * on the IO scheduler and delivery happens on the main thread.
 */
package com.belvavik.olinking.application.enterpriseportal.presenter;

import com.belvavik.olinking.application.enterpriseportal.Bean.EnterprisePlazaListBean;
import com.belvavik.olinking.application.enterpriseportal.dao.GetEnterprisePlazaListDaoImpl;
import com.belvavik.olinking.application.enterpriseportal.dao.IGetEnterprisePlazaListDao;
import com.belvavik.olinking.application.enterpriseportal.view.EnterprisePlazaView;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.presenter.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EnterprisePlazaPresenter extends BasePresenterImpl {

    private EnterprisePlazaView enterprisePlazaView;
    private IGetEnterprisePlazaListDao dao;

    public EnterprisePlazaPresenter(EnterprisePlazaView enterprisePlazaView) {
        this.enterprisePlazaView = enterprisePlazaView;
        dao = new GetEnterprisePlazaListDaoImpl();
    }

    /**
     * page and pageSize pass straight to the DAO method getDynamicList, which here returns data
     * typed as EnterprisePlazaListBean.
     */
    public void getEnterprisePlazaList(int page,int pageSize) {
        dao.getDynamicList(page,pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObjectOfSecondOneData<EnterprisePlazaListBean>>() {
            @Override
            public void call(ResponseObjectOfSecondOneData<EnterprisePlazaListBean> listBeanResponseObjectOfSecondOneData) {
                   // This is the only call to showEnterprisePlazaConcernList in this presenter,
                   // and it always passes false, so the view never receives true from here.
                   enterprisePlazaView.showEnterprisePlazaConcernList(listBeanResponseObjectOfSecondOneData.getDataMap(),false);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                        // Errors send an empty message string, which leaves the view to choose its
                        // own text.
                        enterprisePlazaView.showErrorMsg("");
            }
        });
    }
}
