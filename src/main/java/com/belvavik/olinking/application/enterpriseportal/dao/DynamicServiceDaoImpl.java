/*
 * Loads two paged lists for one team, its dynamic list and its service list. Both methods send
 * teamId, the caller's currentPage and a fixed pageSize of 20 to separate endpoints, then add the
 * shared POST headers. HttpHelper.getVersionDataTest parses the reply into
 * ResponseObjectOfSecondOneData of the matching bean.
 */
package com.belvavik.olinking.application.enterpriseportal.dao;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.application.enterpriseportal.Bean.EnterpriseDynamicListBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.ServiceListBean;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import rx.Observable;

public class DynamicServiceDaoImpl implements IDynamicServiceDao {
    /**
     * currentPage is forwarded unchanged, so the caller owns paging. With the fixed size of 20,
     * each call asks for at most 20 rows.
     */
    @Override
    public Observable<ResponseObjectOfSecondOneData<EnterpriseDynamicListBean>> getDynamicList(String id, int currentPage) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_PLAZA_SEARCH_ENTERPISE_DYNAMIC_LIST);
        request.params("teamId",id,new boolean[0]);
        request.params("currentPage",currentPage,new boolean[0]);
        request.params("pageSize",20,new boolean[0]);
        NettyHttpRequestUtils.setPostHeaders(request);
        return HttpHelper.getVersionDataTest(request,new TypeToken< ResponseObjectOfSecondOneData<EnterpriseDynamicListBean>>() {}.getType());
    }

    /**
     * Same request shape as getDynamicList; only the endpoint and the bean type inside the
     * TypeToken differ. A change to the shared fields has to be made in both methods.
     */
    @Override
    public Observable<ResponseObjectOfSecondOneData<ServiceListBean>> getServiceList(String id, int currentPage) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_PLAZA_SEARCH_ENTERPRISE_SERVICE_LIST);
        request.params("teamId",id,new boolean[0]);
        request.params("currentPage",currentPage,new boolean[0]);
        request.params("pageSize",20,new boolean[0]);
        NettyHttpRequestUtils.setPostHeaders(request);
        return HttpHelper.getVersionDataTest(request,new TypeToken< ResponseObjectOfSecondOneData<ServiceListBean>>() {}.getType());

    }
}
