/*
 * Declares following an enterprise by id, answered with a raw ResponseObject.
 */
package com.belvavik.olinking.application.enterpriseportal.dao;

import com.belvavik.app.common.core.ResponseObject;

import rx.Observable;

public interface IGetHomaPageDataDao {
    Observable<ResponseObject> concernEnterprise(String id);
}
