/*
 * Declares creating a department and looking up an organization code, each returning an RxJava
 * Observable of ResponseObject.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.ResponseObject;

import rx.Observable;

public interface INewDepartmentDao {
    Observable<ResponseObject> newDepartment(String companyId, String userId, String name, String parentId, String code, String providentFundNumber);
    Observable<ResponseObject> getOrgCode(String entId, String orgId);
}
