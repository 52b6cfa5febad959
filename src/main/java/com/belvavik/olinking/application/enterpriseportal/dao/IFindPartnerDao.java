/*
 * Declares enterprise and partner searches plus the industry and area lists. getFindList takes
 * industry, province, city and region strings as filters, and the other two lookups take no
 * arguments.
 */
package com.belvavik.olinking.application.enterpriseportal.dao;

import com.belvavik.olinking.application.enterpriseportal.Bean.AreaBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.FindEnterpriseBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.IndustryBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListOuterDataBean;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;

import rx.Observable;

public interface IFindPartnerDao {
    /**
     * In FindPartnerDaoImpl, tag equal to 1 selects the service search endpoint and any other
     * value the enterprise search.
     */
    Observable<ResponseObjectOfSecond<InvoiceListOuterDataBean<FindEnterpriseBean>>> getFindList(String keyword, int currentPage, String industry, String province, String city, String region, int tag);
    /**
     * Returns the same page type as getFindList, though it takes no page number.
     */
    Observable<ResponseObjectOfSecond<InvoiceListOuterDataBean<FindEnterpriseBean>>> getServiceList(String keyword,int type);

    Observable<ResponseObjectOfSecondOneData<IndustryBean>> getIndusryList();

    Observable<ResponseObjectOfSecondOneData<AreaBean>> getAreaList();

}
