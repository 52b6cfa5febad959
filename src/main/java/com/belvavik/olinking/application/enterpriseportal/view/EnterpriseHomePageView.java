/*
 * View contract whose single callback tells the screen to show its home data.
 */
package com.belvavik.olinking.application.enterpriseportal.view;

import com.belvavik.olinking.base.IBaseView;

public interface EnterpriseHomePageView extends IBaseView {

    void showHomeData();
}
