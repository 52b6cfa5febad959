/*
 * Posts department requests as forms and returns the server's ResponseObject without caching
 * anything locally.
 */
package com.belvavik.olinking.dao.impl;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.INewDepartmentDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 描述：<新建部门相关api>
 */
public class NewDepartmentDao implements INewDepartmentDao {
    /**
     * Sends all six arguments as form fields named after the parameters. Nothing is validated
     * here.
     */
    @Override
    public Observable<ResponseObject> newDepartment(String companyId, String pid, String name, String depict, String code, String level) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_NEW_DEPARTMENT);
        Map<String,Object> postBody = new HashMap<>();
        postBody.put("companyId",companyId);
        postBody.put("pid",pid);
        postBody.put("name",name);
        postBody.put("depict",depict);
        postBody.put("code",code);
        postBody.put("level",level);
        NettyHttpRequestUtils.setPostParams(postRequest,postBody);
        return HttpHelper.getResponseObject(postRequest);
    }

    @Override
    public Observable<ResponseObject> getOrgCode(String companyId, String pid) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_ORG_CODE);
        Map<String,Object> postBody = new HashMap<>();
        postBody.put("companyId",companyId);
        postBody.put("pid",pid);
        NettyHttpRequestUtils.setPostParams(postRequest,postBody);
        return HttpHelper.getResponseObject(postRequest);
    }
}
