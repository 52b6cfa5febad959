/*
 * Callback through which a view receives frequent contacts as a list to display.
 */
package com.belvavik.olinking.messages.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.FreqContact;

import java.util.List;

public interface IContactView extends IBaseView {
    /**
     * 显示联系人数据
     * @param data
     */
    void showDataForList(List<FreqContact> data);
}
