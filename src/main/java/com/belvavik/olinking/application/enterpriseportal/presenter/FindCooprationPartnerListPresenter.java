/*
 * Drives the partner search screens: a filtered enterprise search, a paged list of partners for a
 * service, and the industry and area option lists used as filters. Each request runs on the IO
 * scheduler and reports on the main thread. The two list calls close the loading indicator on both
 * success and error before updating FindListView. The two option-list calls go to
 * FindIndustryView, which only the two-argument constructor sets and which is checked for null
 * before each use.
 */
package com.belvavik.olinking.application.enterpriseportal.presenter;

import com.belvavik.olinking.application.enterpriseportal.Bean.AreaBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.FindEnterpriseBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.IndustryBean;
import com.belvavik.olinking.application.enterpriseportal.dao.FindPartnerDaoImpl;
import com.belvavik.olinking.application.enterpriseportal.dao.IFindPartnerDao;
import com.belvavik.olinking.application.enterpriseportal.view.FindListView;
import com.belvavik.olinking.application.invoice.bean.InvoiceListOuterDataBean;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.utils.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FindCooprationPartnerListPresenter  extends BasePresenterImpl {

    private FindListView view;
    private IFindPartnerDao dao;
    private FindListView.FindIndustryView findIndustryView;


    /**
     * This is the search-only setup. findIndustryView stays null, so results from getIndustryList
     * and getAreaList are discarded.
     */
    public FindCooprationPartnerListPresenter(FindListView view){
        this.view = view;
         dao = new FindPartnerDaoImpl();

    }

    /**
     * Setting both views lets the option lists from getIndustryList and getAreaList reach
     * findIndustryView.
     */
    public FindCooprationPartnerListPresenter(FindListView view,FindListView.FindIndustryView findIndustryView){
        this.view = view;
        this.findIndustryView = findIndustryView;
        dao = new FindPartnerDaoImpl();

    }

    /**
     * All filter values go to the DAO unchanged, with keyword first and tag last. The nested list
     * from getDataMap().getData() is given to showConcernList. dismissLoading runs first in both
     * callbacks, so the indicator closes whether or not a list is shown.
     */
    public void getFindList(String keyword,int currentPage,String industry,String province, String city,String region,int tag){
        dao.getFindList(keyword,currentPage, industry, province, city, region, tag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<InvoiceListOuterDataBean<FindEnterpriseBean>>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<InvoiceListOuterDataBean<FindEnterpriseBean>> invoiceListOuterDataBeanResponseObjectOfSecondOneData) {
                   view.dismissLoading();
                        view.showConcernList(invoiceListOuterDataBeanResponseObjectOfSecondOneData.getDataMap().getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                              view.dismissLoading();
                        view.showErrorMsg("");
                    }
                });
    }

    /**
     * isSearch is not sent to the DAO. The callbacks capture it and hand it back unchanged to
     * showPartnerList with each result.
     */
    public void getServiceList(String serviceId,int pageNo,boolean isSearch) {
        dao.getServiceList(serviceId, pageNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<InvoiceListOuterDataBean<FindEnterpriseBean>>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<InvoiceListOuterDataBean<FindEnterpriseBean>> invoiceListOuterDataBeanResponseObjectOfSecondOneData) {
                        view.dismissLoading();
                        // A null response or null dataMap is shown as a null list, the same as the
                        // error path, so showPartnerList must accept null.
                        if(invoiceListOuterDataBeanResponseObjectOfSecondOneData != null && invoiceListOuterDataBeanResponseObjectOfSecondOneData.getDataMap() != null)
                    view.showPartnerList(( invoiceListOuterDataBeanResponseObjectOfSecondOneData.getDataMap().getData()), isSearch);
                        else
                            view.showPartnerList(null, isSearch);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.d("err");
                        view.dismissLoading();
                        // Errors log a fixed tag, then show a null list with the same isSearch
                        // flag, matching the empty-response case.
                        view.showPartnerList(null, isSearch);
                    }
                });
    }


    /**
     * Results are dropped unless the response, its dataMap and findIndustryView are all non-null.
     * Errors are only logged.
     */
    public void getIndustryList(){
        dao.getIndusryList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecondOneData<IndustryBean>>() {
                    @Override
                    public void call(ResponseObjectOfSecondOneData<IndustryBean> responseObjectOfSecondOneData) {
                        if(  responseObjectOfSecondOneData!= null && responseObjectOfSecondOneData.getDataMap() != null && findIndustryView != null)
                        	 findIndustryView.showIndustryList(responseObjectOfSecondOneData.getDataMap().getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.d("err");
                    }
                });
    }

    /**
     * This uses the same guards and error handling as getIndustryList, but feeds showAreaList with
     * AreaBean data.
     */
    public void getAreaList(){
        dao.getAreaList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecondOneData<AreaBean>>() {
                    @Override
                    public void call(ResponseObjectOfSecondOneData<AreaBean> responseObjectOfSecondOneData) {
                        if( responseObjectOfSecondOneData!= null && responseObjectOfSecondOneData.getDataMap() != null && findIndustryView != null)
                        findIndustryView.showAreaList(responseObjectOfSecondOneData.getDataMap().getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.d("err");
                    }
                });
    }

}
