/*
 * Follows an enterprise by posting its id as attentionId to the add-attention endpoint. Fields go
 * in through NettyHttpRequestUtils.setPostParams with a map rather than request.params. The reply
 * comes back as an untyped ResponseObject from HttpHelper.getResponseObject.
 */
package com.belvavik.olinking.application.enterpriseportal.dao;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GetHomaPageDataDaoImpl implements IGetHomaPageDataDao {


    /**
     * The explicit <Object> type witness on getResponseObject fixes its generic parameter, since
     * this method exposes a raw ResponseObject.
     */
    @Override
    public Observable<ResponseObject> concernEnterprise(String id) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_PLAZA_ADD_ATTENTION);
        Map<String,Object> map = new HashMap<>();
        map.put("attentionId",id);
        NettyHttpRequestUtils.setPostParams(request,map);
        NettyHttpRequestUtils.setPostHeaders(request);
        return HttpHelper.<Object>getResponseObject(request);
    }
}
