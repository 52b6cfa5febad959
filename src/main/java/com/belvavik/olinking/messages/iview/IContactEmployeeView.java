/*
 * Callback through which a view receives a list of contact employee records to display.
 */
package com.belvavik.olinking.messages.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.SimpleUerInfo;

import java.util.List;

public interface IContactEmployeeView extends IBaseView {
    /**
     * 显示联系人数据
     *
     * @param data
     */
    void showEmployeeList(List<SimpleUerInfo> data);
}
