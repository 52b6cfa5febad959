/*
 * Fetches one company's storage-space data by posting the company and user ids and letting
 * HttpHelper.getRepData turn the reply into a CompanyStorageSpaceBean wrapped in a ResponseObject.
 */
package com.belvavik.olinking.dao.impl;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.bean.vo.CompanyStorageSpaceBean;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.ICompanyStorageSpace;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CompanyStorageSpaceImpl implements ICompanyStorageSpace {
    @Override
    public Observable<ResponseObject<CompanyStorageSpaceBean>> getCompanyStorageSpace(String teamId, String userId) {
        PostRequest getRequest = OkGo.post(UrlConstants.getInstance().URL_GET_COMPANY_STORAGE_SPACE);
        Map<String, Object> params = new HashMap<>();
        // The teamId argument is sent under the key "companyId"; the variable named getRequest
        // holds a POST request.
        params.put("companyId", teamId);
        params.put("userId", userId);
        NettyHttpRequestUtils.setPostParams(getRequest,params);
        return HttpHelper.getRepData(getRequest, CompanyStorageSpaceBean.class);
    }
}
