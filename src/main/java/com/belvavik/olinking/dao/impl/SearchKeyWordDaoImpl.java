/*
 * Wraps three server calls that list, add and clear a user's search-keyword history for one
 * feature, identified by functionNameFlag and userUniqueFlag. Each method puts its parameters
 * straight onto the request and passes HttpHelper.getVersionDataTest a Gson type for the generic
 * response, so parsing keeps the type arguments. Nothing is stored locally, and every result comes
 * back as an Observable.
 */
package com.belvavik.olinking.dao.impl;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.SearchHistoryKeywordBean;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.ISearchKeyWordDao;

import java.lang.reflect.Type;

import rx.Observable;

public class SearchKeyWordDaoImpl implements ISearchKeyWordDao {
    /**
     * 获取 搜索 关键字 历史列表
     */
    @Override
    public Observable<ResponseObjectOfSecondOneData<SearchHistoryKeywordBean>>
    getSearchHistoryList(String functionNameFlag, String userUniqueFlag) {
        PostRequest<ResponseObjectOfSecondOneData<SearchHistoryKeywordBean>> request = OkGo.post(UrlConstants.getInstance()
                .URL_SEARCH_HISTORY_LIST);
        request.params("functionNameFlag", functionNameFlag, true);
        request.params("userUniqueFlag", userUniqueFlag, true);
        // The anonymous TypeToken subclass captures the full generic type, which a plain class
        // literal would lose to erasure.
        Type type = new TypeToken<ResponseObjectOfSecondOneData<SearchHistoryKeywordBean>>() {
        }.getType();
        return HttpHelper.getVersionDataTest(request, type);
    }

    /**
     * 添加 搜索 关键字 历史
     */
    @Override
    public Observable<ResponseObjectOfSecond<String>> addSearchHistory(String functionNameFlag, String userUniqueFlag, String keyword) {
        PostRequest<ResponseObjectOfSecond<String>> request = OkGo.post(UrlConstants.getInstance()
                .URL_ADD_SEARCH_HISTORY);
        request.params("functionNameFlag", functionNameFlag, true);
        request.params("userUniqueFlag", userUniqueFlag, true);
        // The keyword is the only extra field beyond the two flags that identify the feature and
        // user.
        request.params("keyword", keyword, true);
        Type type = new TypeToken<ResponseObjectOfSecond<String>>() {
        }.getType();
        return HttpHelper.getVersionDataTest(request, type);
    }

    /**
     * 删除 搜索 关键字 历史
     */
    @Override
    public Observable<ResponseObjectOfSecond<String>> deleteSearchHistory(String functionNameFlag, String userUniqueFlag) {
        PostRequest<ResponseObjectOfSecond<String>> request = OkGo.post(UrlConstants
                .getInstance().URL_DELETE_SEARCH_HISTORY);
        // No keyword is sent; only the two flags tell the server which history entries to delete.
        request.params("functionNameFlag", functionNameFlag, true);
        request.params("userUniqueFlag", userUniqueFlag, true);
        Type type = new TypeToken<ResponseObjectOfSecond<String>>() {
        }.getType();
        return HttpHelper.getVersionDataTest(request, type);
    }
}
