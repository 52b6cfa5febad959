/*
 * Fetches one page of the plaza list, sending the caller's currentPage and type plus a fixed
 * pageSize of 20, with the shared POST headers. It returns an Observable parsed as
 * ResponseObjectOfSecondOneData<EnterprisePlazaListBean>.
 */
package com.belvavik.olinking.application.enterpriseportal.dao;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.application.enterpriseportal.Bean.EnterprisePlazaListBean;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import rx.Observable;

/**
 * @desc: 企业广场
 */
public class GetEnterprisePlazaListDaoImpl implements IGetEnterprisePlazaListDao {
    /**
     * Posts to the plaza-list endpoint, not a dynamic-list one, whatever the method name suggests.
     * type is passed through as a plain int with no checks.
     */
    @Override
    public Observable<ResponseObjectOfSecondOneData<EnterprisePlazaListBean>> getDynamicList(int currentPage,int type) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_PLAZA_LIST);
        request.params("currentPage",currentPage,new boolean[0]);
        request.params("type",type,new boolean[0]);
        request.params("pageSize",20,new boolean[0]);
        NettyHttpRequestUtils.setPostHeaders(request);
        return HttpHelper.getVersionDataTest(request,new TypeToken< ResponseObjectOfSecondOneData<EnterprisePlazaListBean>>() {}.getType());
    }
}
