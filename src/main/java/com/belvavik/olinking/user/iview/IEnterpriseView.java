/*
 * View contract for a user's enterprise screen: one call receives the company list object, the
 * other the incoming call numbers of a single company together with that company.
 */
package com.belvavik.olinking.user.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.bean.IncomingBean;
import com.belvavik.olinking.bean.vo.MyCompanyListVo;

import java.util.List;

public interface IEnterpriseView extends IBaseView {

    void showEnterpriseList(MyCompanyListVo myCompanyListVo);

    /**
     * 显示企业下的来电号码列表
     *
     * @param incomingBeans 来电号码列表
     * @param mCompany      企业
     */
    void showIncomingNumberList(List<IncomingBean> incomingBeans, Company mCompany);
}
