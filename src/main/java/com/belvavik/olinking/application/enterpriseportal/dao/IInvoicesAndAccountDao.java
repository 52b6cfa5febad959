/*
 * Declares one team's invoice list and account list, each fetched by team id and returned as an
 * Observable of a single-data response.
 */
package com.belvavik.olinking.application.enterpriseportal.dao;

import com.belvavik.olinking.application.enterpriseportal.Bean.AccountBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.PlazaInvoiceBean;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;

import rx.Observable;

public interface IInvoicesAndAccountDao {
    /**
     * The team id is sent as the teamId form field.
     */
    Observable<ResponseObjectOfSecondOneData<PlazaInvoiceBean>> getInvoiceList(String teamid);
    Observable<ResponseObjectOfSecondOneData<AccountBean>> getAccountList(String teamId);


}
