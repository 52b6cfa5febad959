/*
 * Callback that gives a view the local messages matching a message search.
 */
package com.belvavik.olinking.messages.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.LocalMessage;

import java.util.List;

public interface ISearchMessageView extends IBaseView {
    /**
     * 显示消息查询结果
     *
     * @param result
     */
    void showSearchResult(List<LocalMessage> result);
}
