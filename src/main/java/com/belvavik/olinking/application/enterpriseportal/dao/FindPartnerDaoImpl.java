/*
 * Search and lookup requests for finding enterprises: a filtered paged search, a keyword search by
 * type, and two lookups for the industry and area lists. Each method builds a POST with OkGo and
 * hands it to HttpHelper.getVersionDataTest, which returns an Observable parsed with a Gson
 * TypeToken. The industry and area lookups are posted without any form fields and without
 * setPostHeaders, unlike the two searches.
 */
package com.belvavik.olinking.application.enterpriseportal.dao;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.application.enterpriseportal.Bean.AreaBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.FindEnterpriseBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.IndustryBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListOuterDataBean;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import rx.Observable;

public class FindPartnerDaoImpl implements IFindPartnerDao {
    @Override
    public Observable<ResponseObjectOfSecond<InvoiceListOuterDataBean<FindEnterpriseBean>>> getFindList(String keyword, int currentPage, String industry,String province,String city,String region, int tag) {
        // The enterprise-list URL is the default; only tag == 1 replaces the request with one for
        // the service list. tag 0, 2 or any other value therefore searches enterprises, and both
        // branches parse into the same FindEnterpriseBean page type.
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_PLAZA_SEARCH_ENTERPISE_LIST);
        if(tag==1){
            request = OkGo.post(UrlConstants.getInstance().URL_GET_PLAZA_SEARCH_SERVICE_LIST);
        }
        // Every filter field is added unconditionally, so a caller that wants no filter on, say,
        // city still sends the city field with whatever value it passed.
        request.params("keywords",keyword,new boolean[0]);
        request.params("currentPage",currentPage,new boolean[0]);
        request.params("industry",industry,new boolean[0]);
        request.params("province",province,new boolean[0]);
        request.params("city",city,new boolean[0]);
        request.params("region",region,new boolean[0]);
        // Page size is fixed at 20; only currentPage comes from the caller.
        request.params("pageSize",20,new boolean[0]);
        NettyHttpRequestUtils.setPostHeaders(request);
        return HttpHelper.getVersionDataTest(request,new TypeToken< ResponseObjectOfSecond<InvoiceListOuterDataBean<FindEnterpriseBean>>>() {}.getType());

    }

    /**
     * Unlike getFindList, this sends only keywords and an int type, with no paging fields, to the
     * partner-list endpoint, yet it returns the same page type.
     */
    @Override
    public Observable<ResponseObjectOfSecond<InvoiceListOuterDataBean<FindEnterpriseBean>>> getServiceList(String keyword,int type) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_PLAZA_SEARCH_PARTNER_LIST);
        request.params("keywords",keyword,new boolean[0]);
        request.params("type",type,new boolean[0]);
        NettyHttpRequestUtils.setPostHeaders(request);
        return HttpHelper.getVersionDataTest(request,new TypeToken< ResponseObjectOfSecond<InvoiceListOuterDataBean<FindEnterpriseBean>>>() {}.getType());

    }

    /**
     * Posts to the industry-list endpoint with no fields and no setPostHeaders call, then parses
     * the reply as ResponseObjectOfSecondOneData<IndustryBean>.
     */
    @Override
    public Observable<ResponseObjectOfSecondOneData<IndustryBean>> getIndusryList() {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_PLAZA_INDUSTRY_LIST);
        return HttpHelper.getVersionDataTest(request,new TypeToken< ResponseObjectOfSecondOneData<IndustryBean>>() {}.getType());

    }

    /**
     * Same shape as getIndusryList, but for the area list and AreaBean.
     */
    @Override
    public Observable<ResponseObjectOfSecondOneData<AreaBean>> getAreaList() {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_PLAZA_AREA_LIST);
        return HttpHelper.getVersionDataTest(request,new TypeToken< ResponseObjectOfSecondOneData<AreaBean>>() {}.getType());
    }
}
