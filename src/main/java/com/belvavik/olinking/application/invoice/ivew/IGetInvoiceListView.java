/*
 * Callbacks for invoice list screens: an invoice list with a move flag, a list for the selector,
 * and the outcome of a delete at a given position. Others deliver issuing-party names with an int
 * tag and the TaiTou entries.
 */
package com.belvavik.olinking.application.invoice.ivew;

import com.belvavik.olinking.application.invoice.bean.InvoiceListBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListOuterDataBean;
import com.belvavik.olinking.application.invoice.bean.RuleInvoiceListBean;
import com.belvavik.olinking.application.invoice.bean.TaiTouListBean;
import com.belvavik.olinking.base.IBaseView;

import java.util.List;

public interface IGetInvoiceListView extends IBaseView {

    void showInvoiceList(InvoiceListOuterDataBean<InvoiceListBean> result,boolean move);

    void showInvoiceListOfSelector(RuleInvoiceListBean result);

    void onDeleteSuccess(int position);

    void onDeleteFailed();

    void showIssuingPartyList(List<String> result, int tag);

    void showTaiTouList(List<TaiTouListBean> taiTouBeanList);
}
