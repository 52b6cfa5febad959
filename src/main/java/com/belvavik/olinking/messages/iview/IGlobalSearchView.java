/*
 * Callbacks for a search screen that receives three separate results: matching contacts, matching
 * local messages and a list of work notices. Each arrives through its own method, so they can be
 * delivered independently.
 */
package com.belvavik.olinking.messages.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.WorkNoticeData;
import com.belvavik.olinking.bean.vo.SearchContactsVo;

import java.util.List;

public interface IGlobalSearchView extends IBaseView {
    /**
     * 显示联系人查询结果
     * @param result
     */
    void showSearchContactsResult(SearchContactsVo result);
    /**
     * 显示消息查询结果
     * @param result
     */
    void showSearchResult(List<LocalMessage> result);

    /**
     * 显示公告列表
     * @param result
     */
    void showWorkNoticeList(List<WorkNoticeData> result);
}
