/*
 * View contract with three callbacks: the results of adding and of cancelling a concern, each with
 * text and a status code, and the concern list data.
 */
package com.belvavik.olinking.application.enterpriseportal.view;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;

public interface ConcernListView extends IBaseView {
    void showAddConcernResult(String msg,int statusCode);
    void showCancelConcernResult(String data,int statusCode);
    void showConcernList(ResponseObjectOfSecondOneData.DataMapBean data);
}
