/*
 * A single callback that hands the view a CompanyEmployeeVo to list.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.CompanyEmployeeVo;

/**
 * 通讯录公司员工列表
 *
 */
public interface IOrgPersonListView extends IBaseView {

    void showCompanyEmployeeList(CompanyEmployeeVo companyEmployeeVo);
}
