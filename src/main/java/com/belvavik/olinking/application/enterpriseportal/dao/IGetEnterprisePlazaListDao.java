/*
 * Declares the fetch of one plaza-list page by page number and type.
 */
package com.belvavik.olinking.application.enterpriseportal.dao;

import com.belvavik.olinking.application.enterpriseportal.Bean.EnterprisePlazaListBean;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;

import rx.Observable;

/**
 * @desc: 企业广场
 */
public interface IGetEnterprisePlazaListDao {

    /**
     * FindPartnerDaoImpl is not involved; GetEnterprisePlazaListDaoImpl fixes the page size at 20.
     */
    Observable<ResponseObjectOfSecondOneData<EnterprisePlazaListBean>> getDynamicList(int currentPage, int type);
}
