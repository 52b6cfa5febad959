/*
 * Two callbacks, one for invoice list data and one for account list data, both given the same
 * response wrapper type.
 */
package com.belvavik.olinking.application.enterpriseportal.view;

import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;

public interface IInvoicesAndAccountView {
    void showInvoiceList(ResponseObjectOfSecondOneData.DataMapBean data);
    void showAccountList(ResponseObjectOfSecondOneData.DataMapBean data);
}
