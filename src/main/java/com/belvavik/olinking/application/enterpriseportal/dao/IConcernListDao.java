/*
 * Declares calls for reading the concern list and for adding or cancelling one attention by id,
 * each returned as an Observable of the server response.
 */
package com.belvavik.olinking.application.enterpriseportal.dao;

import com.belvavik.olinking.application.enterpriseportal.Bean.MyConcernBean;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;

import rx.Observable;

public interface IConcernListDao {
    Observable<ResponseObjectOfSecondOneData<MyConcernBean>> getConcernList();
    /**
     * ConcernListDaoImpl sends this id as the attentionId field for both cancel and add.
     */
    Observable<ResponseObjectOfSecond<String>> cancelConcern(String id);
    Observable<ResponseObjectOfSecond<String>> addConcern(String id);
}
