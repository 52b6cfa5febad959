package com.belvavik.olinking.dao.idao;

import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.SearchHistoryKeywordBean;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.bean.vo.SearchContactsVo;

import java.util.List;

import rx.Observable;

/**
 * The three search-history methods repeat the signatures in ISearchKeyWordDao exactly, and
 * getMessagesByWordkey repeats the one in IMessageDao, so a single class can implement both
 * interfaces with one method each. time is a boxed Long, so callers can pass null.
 */
public interface IGlobalSearchDao extends IBaseDao {

    /* *
      * 联系人
     * @param searchKey
     * @return
     */
    Observable<SearchContactsVo> searchContacts(String searchKey);

    /**
     * @Description: 根据peopleId查询并流式化所有本地库关键词信息
     * @param: keyword
     * @return:
     */
    Observable<List<LocalMessage>> getMessagesByWordkey(String peopleId, String keyword, Long time, int pageSize, String chatId);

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
