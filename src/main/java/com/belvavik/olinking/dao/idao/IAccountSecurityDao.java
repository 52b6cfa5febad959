/*
 * RxJava contract for cancelling the user's account and fetching the companies the user belongs
 * to, both returned as Observables.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.ComEmpData;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;

import java.util.List;

import rx.Observable;

public interface IAccountSecurityDao {
    /**
     * 用户注销账号
     */
    Observable<ResponseObjectOfSecond> accountCancellation();
    /**
     * 获取用户拥有的公司列表
     */
    Observable<ResponseObject<List<ComEmpData>>> getUserCompanyList();


}
