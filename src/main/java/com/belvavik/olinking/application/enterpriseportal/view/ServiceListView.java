/*
 * Callbacks for a service list: deliver the list data, or report that there is none.
 */
package com.belvavik.olinking.application.enterpriseportal.view;

import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;

public interface ServiceListView {
    void showServiceList(ResponseObjectOfSecondOneData.DataMapBean data);
    void hasNoServiceList();
}
