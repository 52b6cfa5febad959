/*
 * Declares the single call that submits a partner application and returns its String-payload
 * response as an Observable.
 */
package com.belvavik.olinking.application.enterpriseportal.dao;

import com.belvavik.olinking.bean.ResponseObjectOfSecond;

import rx.Observable;

public interface IAddpartnerDao {

    Observable<ResponseObjectOfSecond<String>> commitAddPertnerApply(String partnerId,String partnerName,String type,String scopeType,String depict,String members,String orgs);
}
