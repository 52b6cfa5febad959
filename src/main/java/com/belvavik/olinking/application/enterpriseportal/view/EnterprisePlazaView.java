/*
 * Single callback that passes enterprise plaza concern-list data together with an isload flag set
 * by the caller.
 */
package com.belvavik.olinking.application.enterpriseportal.view;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;

public interface EnterprisePlazaView extends IBaseView {
    void showEnterprisePlazaConcernList(ResponseObjectOfSecondOneData.DataMapBean data,boolean isload);
}
