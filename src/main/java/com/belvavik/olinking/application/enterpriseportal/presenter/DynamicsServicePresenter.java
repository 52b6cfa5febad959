/*
 * Fetches an enterprise's paged dynamics list or its paged service list and pushes each to a list
 * view. Which constructor is used decides whether dynamicListView or serviceListView is set, and
 * the other stays null. So getDynamicList needs an instance built with a DynamicListView, and
 * getServiceList needs one built with a ServiceListView. Both requests run on the IO scheduler and
 * report back on the main thread.
 */
package com.belvavik.olinking.application.enterpriseportal.presenter;

import com.belvavik.olinking.application.enterpriseportal.Bean.EnterpriseDynamicListBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.ServiceListBean;
import com.belvavik.olinking.application.enterpriseportal.dao.DynamicServiceDaoImpl;
import com.belvavik.olinking.application.enterpriseportal.dao.IDynamicServiceDao;
import com.belvavik.olinking.application.enterpriseportal.view.DynamicListView;
import com.belvavik.olinking.application.enterpriseportal.view.ServiceListView;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DynamicsServicePresenter {

    private IDynamicServiceDao dao;
    private DynamicListView dynamicListView;
    private ServiceListView serviceListView;


    /**
     * The dao field is still null when a constructor runs, so each instance creates its own
     * DynamicServiceDaoImpl.
     */
    public DynamicsServicePresenter(DynamicListView dynamicListView){
        this.dynamicListView = dynamicListView;
        if(dao == null)  dao = new DynamicServiceDaoImpl();
    }

    public DynamicsServicePresenter(ServiceListView serviceListView){
        this.serviceListView = serviceListView;
        if(dao == null) dao = new DynamicServiceDaoImpl();

    }

    /**
     * entId selects the enterprise and pageNo selects the page. The response's dataMap goes to the
     * view as is, and any error is sent to hasNoDynamicList rather than to an error message.
     */
    public void getDynamicList(String entId,int pageNo){
        dao.getDynamicList(entId,pageNo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecondOneData<EnterpriseDynamicListBean>>() {
                    @Override
                    public void call(ResponseObjectOfSecondOneData<EnterpriseDynamicListBean> enterpriseDynamicListBeanResponseObjectOfSecondOneData) {
                        dynamicListView.showDynamicList(enterpriseDynamicListBeanResponseObjectOfSecondOneData.getDataMap());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dynamicListView.hasNoDynamicList();
                    }
                });
    }


    /**
     * This uses the same entId and pageNo contract as getDynamicList, but reads a ServiceListBean
     * payload.
     */
    public void getServiceList(String entId,int pageNo){
        dao.getServiceList(entId,pageNo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecondOneData<ServiceListBean>>() {
                    @Override
                    public void call(ResponseObjectOfSecondOneData<ServiceListBean> serviceListBeanResponseObjectOfSecondOneData) {
                        // The null check skips the update when this instance was built with only a
                        // DynamicListView.
                        if(serviceListView != null)
                        serviceListView.showServiceList(serviceListBeanResponseObjectOfSecondOneData.getDataMap());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        serviceListView.hasNoServiceList();
                    }
                });
    }
}
