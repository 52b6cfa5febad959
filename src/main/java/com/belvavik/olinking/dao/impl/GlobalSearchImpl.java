/*
 * Runs global search. Contact lookup and the search-history keyword list go to the server as POST
 * requests that return rx Observables, while message text search is a greenDAO query over the
 * local LocalMessage table. History calls are keyed by a function name flag and a per-user flag,
 * so list, add and delete work on the same history when given the same pair. Message search
 * chooses its filter from whether a chat id is given and from the chat type.
 */
package com.belvavik.olinking.dao.impl;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.SearchHistoryKeywordBean;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.bean.vo.SearchContactsVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IGlobalSearchDao;
import com.belvavik.olinking.greendao.LocalMessageDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;

public class GlobalSearchImpl implements IGlobalSearchDao {
    @Override
    public Observable<SearchContactsVo> searchContacts(String key) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_SEARCH_CONTACTS);
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", key);
        // Parameters are gathered in a map and applied through
        // NettyHttpRequestUtils.setPostParams, and the reply is parsed straight into
        // SearchContactsVo.
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getData(request, SearchContactsVo.class);
    }

    @Override
    public Observable<List<LocalMessage>> getMessagesByWordkey(String word, String userId, Long greaterTime, int chatType, String chatId) {
        // The DAO is fetched from the shared GreenDaoHelper session on every call, and each branch
        // returns the query's rx list, so the lookup runs when it is subscribed.
        LocalMessageDao dao = GreenDaoHelper.getDaoSession().getLocalMessageDao();
        // With no chat id the search spans every chat owned by the userId argument. With a chat id
        // the owner is the signed-in user from GlobalInfoOA instead.
        if (TextUtils.isEmpty(chatId)) {
            // The word sits between SQL % wildcards, so "abc" matches any stored Data containing
            // abc. A % or _ inside the word also acts as a wildcard.
            return dao.queryBuilder()
                    .where(LocalMessageDao.Properties.Data.like("%" + word + "%"),
                            LocalMessageDao.Properties.OwnerId.eq(userId))
                    .rx()
                    .list();
        } else {
            QueryBuilder<LocalMessage> builder = dao.queryBuilder();
            switch (chatType) {
                case 2:
                case 3:
                case 4:
                    // these chat types match messages sent to the chat id only
                    return builder.where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                            LocalMessageDao.Properties.Data.like("%" + word + "%"), LocalMessageDao.Properties.ToId.eq(chatId))
                            .rx().list();
                // Any other chat type matches a direct conversation in either direction: messages
                // from chatId to the current user, or from the current user to chatId.
                default:
                    return builder.where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                            LocalMessageDao.Properties.Data.like("%" + word + "%"), builder.or(
                            builder.and(LocalMessageDao.Properties.FromId.eq(chatId), LocalMessageDao.Properties.ToId.eq(GlobalInfoOA.getInstance().getUserId())),
                            builder.and(LocalMessageDao.Properties.FromId.eq(GlobalInfoOA.getInstance().getUserId()), LocalMessageDao.Properties.ToId.eq(chatId))))
                            .rx().list();
            }
        }
    }

    @Override
    public Observable<ResponseObjectOfSecondOneData<SearchHistoryKeywordBean>> getSearchHistoryList(String functionNameFlag, String userUniqueFlag) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_SEARCH_HISTORY_LIST);
        request.params("functionNameFlag", functionNameFlag, new boolean[0]);
        request.params("userUniqueFlag", userUniqueFlag, new boolean[0]);
        // The history list comes back in the single-data wrapper, unlike the add and delete
        // replies below.
        return HttpHelper.getVersionDataTest(request, new TypeToken<ResponseObjectOfSecondOneData<SearchHistoryKeywordBean>>() {
        }.getType());
    }

    @Override
    public Observable<ResponseObjectOfSecond<String>> addSearchHistory(String functionNameFlag, String userUniqueFlag, String keyword) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_ADD_SEARCH_HISTORY);
        request.params("functionNameFlag", functionNameFlag, new boolean[0]);
        request.params("userUniqueFlag", userUniqueFlag, new boolean[0]);
        request.params("keyword", keyword, new boolean[0]);
        // Adding and deleting both return a ResponseObjectOfSecond with a string payload, parsed
        // by the same helper.
        return HttpHelper.getVersionDataTest(request, new TypeToken<ResponseObjectOfSecond<String>>() {
        }.getType());
    }

    @Override
    public Observable<ResponseObjectOfSecond<String>> deleteSearchHistory(String functionNameFlag, String userUniqueFlag) {
        PostRequest request=OkGo.post(UrlConstants.getInstance().URL_DELETE_SEARCH_HISTORY);
        request.params("functionNameFlag", functionNameFlag, new boolean[0]);
        request.params("userUniqueFlag", userUniqueFlag, new boolean[0]);
        // Deletes by flag pair only, with no keyword sent.
        return HttpHelper.getVersionDataTest(request, new TypeToken<ResponseObjectOfSecond<String>>() {
        }.getType());
    }
}
