/*
 * Fetches one team's invoice list and account list. Each posts teamId to its own endpoint with the
 * shared POST headers and lets HttpHelper.getVersionDataTest parse the reply into
 * ResponseObjectOfSecondOneData of the matching bean. Neither call sends paging fields, so each
 * gets whatever the server returns in one response.
 */
package com.belvavik.olinking.application.enterpriseportal.dao;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.application.enterpriseportal.Bean.AccountBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.PlazaInvoiceBean;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import rx.Observable;

public class InvoicesAndAccountDaoImpl implements IInvoicesAndAccountDao {
    /**
     * The invoice list comes from URL_GET_PLAZA_INVOICE_RISE_LIST; id is the team id and goes out
     * as teamId.
     */
    @Override
    public Observable<ResponseObjectOfSecondOneData<PlazaInvoiceBean>> getInvoiceList(String id) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_PLAZA_INVOICE_RISE_LIST);
        request.params("teamId",id,new boolean[0]);
        NettyHttpRequestUtils.setPostHeaders(request);
        return HttpHelper.getVersionDataTest(request,new TypeToken< ResponseObjectOfSecondOneData<PlazaInvoiceBean>>() {}.getType());
    }

    /**
     * The account list comes from the payee-list endpoint. Swapping this TypeToken with the
     * invoice one would parse the reply into the wrong bean type.
     */
    @Override
    public Observable<ResponseObjectOfSecondOneData<AccountBean>> getAccountList(String teamid) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_PLAZA_SEARCH_ENTERPISE_PAYEE_LIST);
        request.params("teamId",teamid,new boolean[0]);
        NettyHttpRequestUtils.setPostHeaders(request);
        return HttpHelper.getVersionDataTest(request,new TypeToken< ResponseObjectOfSecondOneData<AccountBean>>() {}.getType());
    }
}
