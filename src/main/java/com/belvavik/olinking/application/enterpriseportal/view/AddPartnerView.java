/*
 * Callback that receives an add-partner request's status code and result text.
 */
package com.belvavik.olinking.application.enterpriseportal.view;

import com.belvavik.olinking.base.IBaseView;

public interface AddPartnerView extends IBaseView {
    void addPartnerResult(int statusCode, String result);
}
