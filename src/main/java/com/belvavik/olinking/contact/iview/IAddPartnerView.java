/*
 * View callbacks for adding a partner company: a list of Company entries to show, and the response
 * to the add request.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.Company;

import java.util.List;

public interface IAddPartnerView extends IBaseView {
    /**
     * 显示公司列表
     * @param companys
     */
    void showPartnersList(List<Company> companys);

    void showAddPartnerResult(ResponseObject response);
}
