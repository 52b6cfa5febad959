/*
 * Callbacks for a dynamic list: one delivers the list data, the other reports that there is none.
 */
package com.belvavik.olinking.application.enterpriseportal.view;

import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;

public interface DynamicListView {
    void showDynamicList(ResponseObjectOfSecondOneData.DataMapBean data);
    void hasNoDynamicList();
}
