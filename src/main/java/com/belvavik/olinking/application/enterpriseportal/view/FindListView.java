/*
 * View contract for a partner list and a concern list, both delivered in the same
 * FindEnterpriseBean wrapper. showPartnerList also takes an append flag from the caller.
 */
package com.belvavik.olinking.application.enterpriseportal.view;

import com.belvavik.olinking.application.enterpriseportal.Bean.AreaBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.FindEnterpriseBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.IndustryBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListOuterDataBean;
import com.belvavik.olinking.base.IBaseView;

import java.util.List;

public interface FindListView extends IBaseView {
    void showPartnerList(InvoiceListOuterDataBean<FindEnterpriseBean> data, boolean append);
    void showConcernList(InvoiceListOuterDataBean<FindEnterpriseBean> data);
    /**
     * A separate nested contract that delivers the industry and area option lists.
     */
    interface FindIndustryView {
        void showIndustryList(List<IndustryBean> list);
        void showAreaList(List<AreaBean> list);
    }

}
