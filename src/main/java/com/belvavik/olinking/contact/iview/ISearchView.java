/*
 * Callbacks for contact search: the results as a SearchContactsVo, plus a failure callback that
 * takes no arguments.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.SearchContactsVo;

public interface ISearchView extends IBaseView {
    /**
     * 显示加载失败
     */
    void showFailureMsg();

    void showSearchContactsResult(SearchContactsVo result);
}
