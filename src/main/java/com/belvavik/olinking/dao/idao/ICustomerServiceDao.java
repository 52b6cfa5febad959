/*
 * A single Rx call that fetches customer service info for a company and user, wrapped in
 * ResponseObject.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.CustomerSerivceBean;

import rx.Observable;

public interface ICustomerServiceDao {
    /**
     * 查询客服信息
     */
    Observable<ResponseObject<CustomerSerivceBean>> getCustomerServiceInfo(String companyId, String userId, String rest1);
}
