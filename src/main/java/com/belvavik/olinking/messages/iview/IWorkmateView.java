/*
 * Callback that gives a view organization data along with the tag of the level it was requested
 * for.
 */
package com.belvavik.olinking.messages.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.OrgVo;

public interface IWorkmateView extends IBaseView {
    /**
     * 显示数据
     *
     * @param tag
     * @param data
     */
    void showDataForList(String tag, OrgVo data);
}
