/*
 * Three lookups for one enterprise: its profile detail, one service's detail, and admin info for a
 * company and employee pair. The first two add form fields with request.params, add the shared
 * POST headers and parse through a Gson TypeToken. getAdminInfo instead hands a map plus the two
 * ids to setPostParams and parses with HttpHelper.getRepData and a plain class.
 */
package com.belvavik.olinking.application.enterpriseportal.dao;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.application.enterpriseportal.Bean.AdminInfoBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.ProfileDetailBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.ServiceDetailBean;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * @desc:获取企业简介
 */
public class GetProfileDaoImpl implements IGetProfileDao {
    /**
     * Besides teamId, this attaches the userId from the GlobalInfoOA singleton as a header before
     * setPostHeaders runs. The value is read at call time, not cached in this class.
     */
    @Override
    public Observable<ResponseObjectOfSecond<ProfileDetailBean>> getProfileDetail(String id) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_PLAZA_SEARCH_ENTERPRISE_PROFILE);
        request.params("teamId",id,new boolean[0]);
        request.headers("userId", GlobalInfoOA.getInstance().getUserId());
        NettyHttpRequestUtils.setPostHeaders(request);
        return HttpHelper.getVersionDataTest(request,new TypeToken< ResponseObjectOfSecond<ProfileDetailBean>>() {}.getType());

    }

    /**
     * serviceid is sent as serviceId alongside teamId. The endpoint is URL_GET_PLAZA_SERVICE_LIST,
     * while the reply is parsed as a single ServiceDetailBean.
     */
    @Override
    public Observable<ResponseObjectOfSecond<ServiceDetailBean>> getServiceDetail(String id,String serviceid) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_PLAZA_SERVICE_LIST);
        request.params("teamId",id,new boolean[0]);
        request.params("serviceId",serviceid,new boolean[0]);
        NettyHttpRequestUtils.setPostHeaders(request);
        return HttpHelper.getVersionDataTest(request,new TypeToken< ResponseObjectOfSecond<ServiceDetailBean>>() {}.getType());
    }

    /**
     * The ids appear twice: in the map as companyId and empId, and again as separate arguments to
     * this setPostParams overload. This method makes no setPostHeaders call. getRepData receives
     * AdminInfoBean.class because the payload is one non-generic bean.
     */
    @Override
    public Observable<ResponseObject<AdminInfoBean>> getAdminInfo(String compan_id, String emp_id) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_PLAZA_DYNAMIC_ADMIN);
        Map<String,Object> map = new HashMap<>();
        map.put("companyId",compan_id);
        map.put("empId",emp_id);
        NettyHttpRequestUtils.setPostParams(request,map,compan_id,emp_id);
        return HttpHelper.<AdminInfoBean>getRepData(request,AdminInfoBean.class );
    }
}
