/*
 * Callback that gives a person selection view a company's employee list.
 */
package com.belvavik.olinking.messages.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.CompanyEmployeeVo;

public interface IPsersonSelectView extends IBaseView {
    /**
     * 显示公司员工列表
     *
     * @param vo
     */
    void showCompanyEmployeeList(CompanyEmployeeVo vo);
}
