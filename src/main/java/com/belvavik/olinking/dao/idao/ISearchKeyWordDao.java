package com.belvavik.olinking.dao.idao;

import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.SearchHistoryKeywordBean;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;

import rx.Observable;

/**
 * Has the same three method signatures as IGlobalSearchDao but does not extend IBaseDao. Paging
 * values are Strings.
 */
public interface ISearchKeyWordDao {

    /**
     * 保存搜索历史
     *
     * @param currentPage
     * @param startNum
     * @param keywords
     * @return
     */
    Observable<ResponseObjectOfSecond<String>> addSearchHistory(String currentPage, String startNum, String keywords);

    /**
     * 根据peopleId查询搜索历史关键词
     *
     * @param currentPage
     * @param startNum
     * @return
     */
    Observable<ResponseObjectOfSecondOneData<SearchHistoryKeywordBean>> getSearchHistoryList(String currentPage, String startNum);

    /**
     * @Description: 根据peopleId 删除 搜索历史关键词
     * @param:
     * @return:
     */
    Observable<ResponseObjectOfSecond<String>> deleteSearchHistory(String currentPage, String startNum);
}
