/*
 * Fetches a concern list and adds or removes one attention by id, each call posting a form to its
 * own UrlConstants endpoint. All three methods follow the same steps: form fields, then
 * NettyHttpRequestUtils.setPostHeaders, then HttpHelper.getVersionDataTest with a TypeToken that
 * names the response shape to parse. Each returns an Observable of the server's reply.
 */
package com.belvavik.olinking.application.enterpriseportal.dao;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.application.enterpriseportal.Bean.MyConcernBean;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import rx.Observable;

public class ConcernListDaoImpl implements IConcernListDao {
    /**
     * Always asks for page 1 with a page size of 200, so one call covers at most the first 200
     * entries. Nothing here requests later pages.
     */
    @Override
    public Observable<ResponseObjectOfSecondOneData<MyConcernBean>> getConcernList() {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_PLAZA_SEARCH_MY_CONCERN_LIST);
        request.params("currentPage",1,new boolean[0]);
        request.params("pageSize",200,new boolean[0]);
        NettyHttpRequestUtils.setPostHeaders(request);
        return HttpHelper.getVersionDataTest(request,new TypeToken< ResponseObjectOfSecondOneData<MyConcernBean>>() {}.getType());
    }

    /**
     * cancelConcern and addConcern send the identical attentionId field and differ only in the
     * endpoint, so swapping the two URLs would silently invert the action.
     */
    @Override
    public Observable<ResponseObjectOfSecond<String>> cancelConcern(String id) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_PLAZA_CANCEL_ATTENTION);
        request.params("attentionId",id,new boolean[0]);
        NettyHttpRequestUtils.setPostHeaders(request);
        return HttpHelper.getVersionDataTest(request,new TypeToken< ResponseObjectOfSecond<String>>() {}.getType());
    }

    /**
     * Posts to the same add-attention endpoint used by GetHomaPageDataDaoImpl.concernEnterprise,
     * but parses the reply as ResponseObjectOfSecond<String> instead of a raw ResponseObject.
     */
    @Override
    public Observable<ResponseObjectOfSecond<String>> addConcern(String id) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_PLAZA_ADD_ATTENTION);
        request.params("attentionId",id,new boolean[0]);
        NettyHttpRequestUtils.setPostHeaders(request);
        return HttpHelper.getVersionDataTest(request,new TypeToken< ResponseObjectOfSecond<String>>() {}.getType());

    }
}
