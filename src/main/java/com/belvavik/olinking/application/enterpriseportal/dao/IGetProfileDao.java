/*
 * Declares lookups for an enterprise's profile, a single service detail, and admin info. The first
 * two return ResponseObjectOfSecond, while getAdminInfo returns the app-common ResponseObject.
 */
package com.belvavik.olinking.application.enterpriseportal.dao;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.application.enterpriseportal.Bean.AdminInfoBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.ProfileDetailBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.ServiceDetailBean;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;

import rx.Observable;

public interface IGetProfileDao {
    Observable<ResponseObjectOfSecond<ProfileDetailBean>> getProfileDetail(String id);
    Observable<ResponseObjectOfSecond<ServiceDetailBean>> getServiceDetail(String id,String serviceId);
    /**
     * compan_id and emp_id are sent as companyId and empId.
     */
    Observable<ResponseObject<AdminInfoBean>> getAdminInfo(String compan_id, String emp_id);
}
