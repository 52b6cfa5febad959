/*
 * Fetches the customer-service details for a given company, user and employee. It posts the three
 * ids as form parameters through NettyHttpRequestUtils and maps the reply with
 * HttpHelper.getRepData, so the result keeps its ResponseObject wrapper. Nothing is cached here,
 * and each subscription is one server request.
 */
package com.belvavik.olinking.dao.impl;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.bean.CustomerSerivceBean;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.ICustomerServiceDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CustomerServiceDaoImpl implements ICustomerServiceDao {

    @Override
    public Observable<ResponseObject<CustomerSerivceBean>> getCustomerServiceInfo(String companyId,
                                                                                  String userId,
                                                                                  String empId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_CUSTORMER_SERVICE);
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("userId", userId);
        map.put("empId", empId);
        NettyHttpRequestUtils.setPostParams(request, map);
        // Callers can check the wrapper's status before they use the CustomerSerivceBean data
        // inside it.
        return HttpHelper.getRepData(request, CustomerSerivceBean.class);
    }
}
