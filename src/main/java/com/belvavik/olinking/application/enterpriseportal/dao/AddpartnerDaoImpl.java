/*
 * Builds a POST form carrying a partner application and returns the Observable that
 * HttpHelper.getVersionDataTest makes from it. The reply is parsed through a Gson TypeToken as a
 * response with a String payload. Parameters are added first, then the shared POST headers, then
 * the finished request is handed to HttpHelper.
 */
package com.belvavik.olinking.application.enterpriseportal.dao;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import rx.Observable;

public class AddpartnerDaoImpl implements IAddpartnerDao {


    /**
     * The seven arguments map one-to-one onto form fields. id and name go out as partnerId and
     * partnerName, and depict is added last even though it comes before members and orgs in the
     * signature.
     */
    @Override
    public Observable<ResponseObjectOfSecond<String>> commitAddPertnerApply(String id,String name,String type,String scopeType,String depict,String members,String orgs) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_PLAZA_ADD_PARTNER);
        request.params("partnerId",id,new boolean[0]);
        request.params("partnerName",name,new boolean[0]);
        request.params("type",type,new boolean[0]);
        request.params("scopeType",scopeType,new boolean[0]);
        request.params("members",members,new boolean[0]);
        request.params("orgs",orgs,new boolean[0]);
        request.params("depict",depict,new boolean[0]);
        NettyHttpRequestUtils.setPostHeaders(request);
        // The anonymous TypeToken subclass, the empty {} body, keeps the generic argument String
        // visible at runtime, which a plain ResponseObjectOfSecond.class literal could not.
        return HttpHelper.getVersionDataTest(request,new TypeToken< ResponseObjectOfSecond<String>>() {}.getType());

    }
}
