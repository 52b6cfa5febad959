/*
 * Builds POST requests for the news endpoints and hands each to HttpHelper, which returns an
 * RxJava Observable of the typed reply. Every method takes its URL from the UrlConstants singleton
 * and fills a fresh parameter map. All but one then attach that map through NettyHttpRequestUtils
 * before calling the helper. No field is shared and nothing is cached, so the calls can be made in
 * any order. Only the favourite-news list parses the raw body itself: it chooses between a wrapped
 * and a plain reply, and turns empty or non-JSON bodies into an error-coded ResponseObject.
 */
package com.belvavik.olinking.dao.impl;

import android.text.TextUtils;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.bean.NewsLabel;
import com.belvavik.olinking.bean.vo.CompanyNewsVo;
import com.belvavik.olinking.bean.vo.NewsCollectListVo;
import com.belvavik.olinking.bean.vo.NewsCollectResultVo;
import com.belvavik.olinking.bean.vo.NewsDetailVo;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.INewsDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

/**
 * Holds no state; each call builds its own request, so one instance can serve repeated
 * subscriptions.
 */
public class NewsDao implements INewsDao {

    /**
     * Paged list or search. keyword and type are put into the map unchanged, so a null keyword
     * goes in as a null value, since HashMap allows it. offset and currPage are boxed as numbers,
     * not strings.
     */
    @Override
    public Observable<CompanyNewsVo> getCompanyNewsList(int offset, int currPage, String keyword, int type) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_OR_SEARCH_NEWS_LIST);
        Map<String, Object> params = new HashMap<>();

        params.put("offset", offset);
        params.put("currPage", currPage);
        params.put("keyword", keyword);
        params.put("type", type);

        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getData(request, CompanyNewsVo.class);
    }

    /**
     * Passes one extra key/value pair to setPostParams beside the map. width and height are sent
     * as the string "96", not as numbers.
     */
    @Override
    public Observable<NewsDetailVo> getNewsDetail(String newsId, String extraKey, String extraValue) {

        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_NEWS_DETAIL);
        Map<String, Object> params = new HashMap<>();
        params.put("newsId", newsId);
        params.put("width", "96");
        params.put("height", "96");

        NettyHttpRequestUtils.setPostParams(request, params, extraKey, extraValue);

        return HttpHelper.getData(request, NewsDetailVo.class);
    }

    /**
     * This overload targets the plaza dynamic detail URL instead and adds teamId. Unlike the other
     * variant, it also calls setPostHeaders once the params are set.
     */
    @Override
    public Observable<NewsDetailVo> getNewsDetail(String newsId, String teamId) {

        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_PLAZA_DYNAMIC_DETAIL);
        Map<String, Object> params = new HashMap<>();
        params.put("newsId", newsId);
        params.put("teamId", teamId);
        params.put("width", "96");
        params.put("height", "96");

        NettyHttpRequestUtils.setPostParams(request, params);
        NettyHttpRequestUtils.setPostHeaders(request);

        return HttpHelper.getData(request, NewsDetailVo.class);
    }

    /**
     * The scope reply is decoded into the same NewsDetailVo type that the detail calls use.
     */
    @Override
    public Observable<NewsDetailVo> getNewsScope(String newsId, String companyId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_NEWS_SCOPE);
        Map<String, Object> params = new HashMap<>();
        params.put("newsId", newsId);
        params.put("companyId", companyId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getData(request, NewsDetailVo.class);
    }

    /**
     * Collecting is keyed by news id, but cancelling below takes a collect id, so the caller needs
     * that other id to undo it.
     */
    @Override
    public Observable<NewsCollectResultVo> collectNews(String newsId) {

        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_COLLECT_NEWS);
        Map<String, Object> params = new HashMap<>();
        params.put("newsId", newsId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getData(request, NewsCollectResultVo.class);
    }

    /**
     * Only the generic ResponseObject is returned, because no typed payload is read.
     */
    @Override
    public Observable<ResponseObject> cancelCollectNews(String collectId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_CANCEL_COLLECT_NEWS);
        Map<String, Object> params = new HashMap<>();
        params.put("collectId", collectId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }

    /**
     * No parameters are needed, so null is passed instead of a map. The reply is read as a list of
     * NewsLabel.
     */
    @Override
    public Observable<ResponseObject<List<NewsLabel>>> queryEmpLabel() {

        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_QUERY_USER_LABEL);
        NettyHttpRequestUtils.setPostParams(request, null);

        return HttpHelper.getRepList(request, NewsLabel.class);
    }

    /**
     * Attaches a label name to a collected item, identified by its collect id rather than its news
     * id.
     */
    @Override
    public Observable<ResponseObject> addNewsTag(String collectId, String labelName) {

        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_ADD_NEWS_LABEL);

        Map<String, Object> params = new HashMap<>();
        params.put("collectId", collectId);
        params.put("labelName", labelName);

        NettyHttpRequestUtils.setPostParams(request, params);

        return HttpHelper.getResponseObject(request);
    }

    /**
     * limit is fixed at the string "10", while offset and currPage come from the caller.
     */
    @Override
    public Observable<ResponseObject<NewsCollectListVo>> getFavoriteNewsList(int offset, int currPage, String keyword) {

        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_QUERY_FAVORITE_NEWS);
        Map<String, Object> params = new HashMap<>();

        params.put("offset", offset);
        params.put("currPage", currPage);
        params.put("limit", "10");
        params.put("keyword", keyword);

        NettyHttpRequestUtils.setPostParams(request, params);
        // The body is read as a string and parsed here instead of through getData, so both reply
        // shapes can be handled.
        return HttpHelper.getBodyString(request)
                .map(new Func1<String, ResponseObject<NewsCollectListVo>>() {
                    @Override
                    public ResponseObject<NewsCollectListVo> call(String repString) {
                        // An empty or null body gives a ResponseObject with code 444444 and a
                        // fixed message rather than an error signal, so subscribers must check the
                        // code.
                        if ( !TextUtils.isEmpty(repString ) ) {
                            if ( repString.contains("{") ) {
                                // Both checks are plain substring tests. A body that contains
                                // resultMessage and resultCode anywhere, even inside its data, is
                                // treated as the wrapped form.
                                if ( repString.contains("resultMessage") && repString.contains("resultCode") ) {
                                    NettyResponseObject nettyResp = GsonUtils.Json2Java(repString, NettyResponseObject.class);
                                    if ( nettyResp != null ) {
                                        // Exceptions.propagate throws, so a result code of E00000
                                        // ends the stream with an error whose message is E00000_
                                        // followed by the server message. Any other code falls
                                        // through to decoding the data field.
                                        if ( nettyResp.getResultCode().equals("E00000") ) {
                                            Exceptions.propagate(new Throwable("E00000_" + nettyResp.getResultMessage()));
                                        }
                                        return GsonUtils.fromJsonObject(nettyResp.getData(),
                                                NewsCollectListVo.class);
                                    }
                                    // Reached only when Gson returns null for the wrapped form.
                                    // The message carries the raw body so the reply can be
                                    // inspected.
                                    ResponseObject<NewsCollectListVo> respObj = new ResponseObject<>();
                                    respObj.setCode("444444");
                                    respObj.setMsg("json解析出错：" + repString);
                                    return respObj;
                                } else {
                                    // JSON without the wrapper fields is decoded directly as the
                                    // ResponseObject.
                                    return GsonUtils.fromJsonObject(repString, NewsCollectListVo.class);
                                }
                            } else {
                                // A non-empty body with no brace is not JSON, so it is passed back
                                // as the message under the same 444444 code.
                                ResponseObject<NewsCollectListVo> respObj = new ResponseObject<>();
                                respObj.setCode("444444");
                                respObj.setMsg(repString);
                                return respObj;
                            }
                        } else {
                            ResponseObject<NewsCollectListVo> respObj = new ResponseObject<>();
                            respObj.setCode("444444");
                            respObj.setMsg("超时");
                            return respObj;
                        }
                    }
                });
    }

    /**
     * Reports a read of one news item. Only the generic ResponseObject comes back.
     */
    @Override
    public Observable<ResponseObject> updateNewsReadCount(String newsId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_UPDATE_NEWS_READ_COUNT);
        Map<String, Object> params = new HashMap<>();
        params.put("newsId", newsId);

        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }

    /**
     * Unlike the other methods, the parameters are set straight on the request with params()
     * instead of through setPostParams. NettyHttpRequestUtils adds only the headers.
     */
    @Override
    public Observable<ResponseObject> updateDynamicReadCount(String dynamicId, String teamId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_PLAZA_DYNAMIC_V_COUNT);
        request.params("dynamicId", dynamicId);
        request.params("teamId", teamId);

        NettyHttpRequestUtils.setPostHeaders(request);
        return HttpHelper.getResponseObject(request);
    }

    /**
     * Same request shape as the news read-count update, sent to the comment-count URL.
     */
    @Override
    public Observable<ResponseObject> updateNewsCommentCount(String newsId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_UPDATE_NEWS_COMMENT_COUNT);
        Map<String, Object> params = new HashMap<>();
        params.put("newsId", newsId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }
}
