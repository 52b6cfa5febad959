/*
 * Declares paged per-team lists, one for dynamics and one for services; both take a team id and a
 * page number.
 */
package com.belvavik.olinking.application.enterpriseportal.dao;

import com.belvavik.olinking.application.enterpriseportal.Bean.EnterpriseDynamicListBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.ServiceListBean;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;

import rx.Observable;

public interface IDynamicServiceDao {
    /**
     * DynamicServiceDaoImpl fixes the page size at 20, so currentPage is the only paging control a
     * caller has.
     */
    Observable<ResponseObjectOfSecondOneData<EnterpriseDynamicListBean>> getDynamicList(String id,int currentPage);
    Observable<ResponseObjectOfSecondOneData<ServiceListBean>> getServiceList(String id, int currentPage);
}
