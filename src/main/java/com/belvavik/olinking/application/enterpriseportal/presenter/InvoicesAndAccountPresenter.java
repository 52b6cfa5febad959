/*
 * Loads an enterprise's invoice list by id and its account list by name, and passes each dataMap
 * to IInvoicesAndAccountView. Both calls place observeOn before subscribeOn. In RxJava,
 * subscribeOn sets where the subscription starts wherever it sits in the chain, so the DAO request
 * still starts on the IO scheduler and results still arrive on the main thread.
 */
package com.belvavik.olinking.application.enterpriseportal.presenter;

import com.belvavik.olinking.application.enterpriseportal.Bean.AccountBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.PlazaInvoiceBean;
import com.belvavik.olinking.application.enterpriseportal.dao.IInvoicesAndAccountDao;
import com.belvavik.olinking.application.enterpriseportal.dao.InvoicesAndAccountDaoImpl;
import com.belvavik.olinking.application.enterpriseportal.view.IInvoicesAndAccountView;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class InvoicesAndAccountPresenter {
    private IInvoicesAndAccountDao dao;
    private IInvoicesAndAccountView view;

    public InvoicesAndAccountPresenter(IInvoicesAndAccountView view){
        this.view = view;
        dao = new InvoicesAndAccountDaoImpl();
    }

    /**
     * The id selects the enterprise. The whole dataMap goes to showInvoiceList without unwrapping.
     */
    public void getInvoiceList(String enterpriseId){
        dao.getInvoiceList(enterpriseId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData<PlazaInvoiceBean>>() {
                    @Override
                    public void call(com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData<PlazaInvoiceBean> responseObjectOfSecondOneData) {
                      view.showInvoiceList(responseObjectOfSecondOneData.getDataMap());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Unlike getInvoiceList, this call is keyed by enterprise name rather than by id. Its dataMap
     * is passed to showAccountList as is.
     */
    public void getAccountList(String enterpriseName){
        dao.getAccountList(enterpriseName).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData<AccountBean>>() {
                    @Override
                    public void call(com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData<AccountBean> responseObjectOfSecondOneData) {
                        view.showAccountList(responseObjectOfSecondOneData.getDataMap());


                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }


}
