/*
 * Connects the friends feature to a remote service and a local greenDAO store. Search and
 * accept/decline are plain POSTs. The two sync calls post a queryTime, delete the rows whose ids
 * arrive in a comma-separated deleteIds string, then upsert the returned rows and a per-user
 * summary record stamped with the current user id. The two local reads look up that summary record
 * for the current user and attach the stored rows to it, so they emit null when no summary exists.
 * Database writes in the sync paths run inside map, so they happen only once the returned
 * Observable is subscribed and emits.
 */
package com.belvavik.olinking.dao.impl;

import android.text.TextUtils;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.bean.Friend;
import com.belvavik.olinking.bean.NewFriend;
import com.belvavik.olinking.bean.User;
import com.belvavik.olinking.bean.vo.FriendsVo;
import com.belvavik.olinking.bean.vo.NewFriendsVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IFriendDao;
import com.belvavik.olinking.greendao.DaoSession;
import com.belvavik.olinking.greendao.FriendsVoDao;
import com.belvavik.olinking.greendao.NewFriendsVoDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 类描述：FriendDao
 */

public class FriendDao implements IFriendDao {

    /**
     * HttpHelper.getRepList is given User.class, so the data of the response is read as a list of
     * User.
     */
    @Override
    public Observable<ResponseObject<List<User>>> onSearchFriend(String keyword) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_SEARCH_FRIEND);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("keyword", keyword);
        NettyHttpRequestUtils.setPostParams(request, paramsMap);
        Observable<ResponseObject<List<User>>> observable =
        HttpHelper.getRepList(request, User.class);
        return observable;
    }

    @Override
    public Observable<FriendsVo> getLocalFriendsList() {
        final DaoSession daoSession = GreenDaoHelper.getDaoSession();
        // Returns null instead of an Observable when the session or its FriendsVoDao is missing,
        // so callers must check the result before subscribing.
        if (daoSession == null || daoSession.getFriendsVoDao() == null){
            return null;
        }
        // unique() emits the current user's summary row, or null when none is stored.
        Observable<FriendsVo> observable = daoSession.getFriendsVoDao().queryBuilder()
                .where(FriendsVoDao.Properties.UserId.eq(GlobalInfoOA.getInstance().getUserId()))
                .rx().unique()
                .map(new Func1<FriendsVo, FriendsVo>() {
                    @Override
                    public FriendsVo call(FriendsVo friendsVo) {
                        // No summary row means no friend list either; the null is passed on rather
                        // than turned into an empty result.
                        if (friendsVo==null)return null;
                        // Keeps only Friend rows whose FriendStatus is not 0: stored statuses 0, 1
                        // and 2 give the rows with 1 and 2.
                        List<Friend> list = daoSession.getFriendDao().queryBuilder()
                                .where(com.belvavik.olinking.greendao.FriendDao.Properties.FriendStatus.notEq(0))
                                .list();
                        // A null list leaves whatever list the summary object already carried.
                        if (list!=null)friendsVo.setList(list);
                        return friendsVo;
                    }
                });
        return observable;
    }

    @Override
    public Observable<ResponseObject<FriendsVo>> syncFriendsList(String queryTime) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_FRIEND_LIST);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("queryTime", queryTime);
        NettyHttpRequestUtils.setPostParams(request, paramsMap);
        Observable<ResponseObject<FriendsVo>> observable =
                HttpHelper.getRepData(request, FriendsVo.class)
                        .map(new Func1<ResponseObject<FriendsVo>, ResponseObject<FriendsVo>>() {
                            @Override
                            public ResponseObject<FriendsVo> call(ResponseObject<FriendsVo> responseObject) {
                                // Local storage is touched only when the call succeeded and
                                // carried data; the response object is passed on unchanged in
                                // every case.
                                if (responseObject.isSuccessfully() && null != responseObject.getData()) {
                                    FriendsVo friendsVo = responseObject.getData();
                                    List<Friend> temp = friendsVo.getList();
                                    String deleteIds = friendsVo.getDeleteIds();
                                    // Deletions run before the upsert, so an id that is both in
                                    // deleteIds and in the returned list ends up stored again.
                                    deleteFriendsFromLocal(deleteIds);
                                    // The summary row is saved only when at least one friend came
                                    // back; a response that only deletes leaves the stored summary
                                    // as it was.
                                    if (temp != null && temp.size() > 0) {
                                        final DaoSession daoSession = GreenDaoHelper.getDaoSession();
                                        daoSession.getFriendDao().insertOrReplaceInTx(temp);
                                        // Stamping the current user id is what lets
                                        // getLocalFriendsList find this row again.
                                        friendsVo.setUserId(GlobalInfoOA.getInstance().getUserId());
                                        daoSession.getFriendsVoDao().insertOrReplace(friendsVo);
                                    }
                                }
                                return responseObject;
                            }
                        });
        return observable;
    }

    @Override
    public Observable<NewFriendsVo> getLocalNewFriendsList() {
        final DaoSession daoSession = GreenDaoHelper.getDaoSession();
        Observable<NewFriendsVo> observable = daoSession.getNewFriendsVoDao().queryBuilder()
                .where(NewFriendsVoDao.Properties.UserId.eq(GlobalInfoOA.getInstance().getUserId()))
                .rx().unique()
                .map(new Func1<NewFriendsVo, NewFriendsVo>() {
                    @Override
                    public NewFriendsVo call(NewFriendsVo newFriendsVo) {
                        if (newFriendsVo == null)return null;
                        // loadAll attaches every stored NewFriend row, with no status or user
                        // filter, unlike the friend list read.
                        List<NewFriend> list = daoSession.getNewFriendDao().loadAll();
                        if (list != null)newFriendsVo.setRows(list);
                        return newFriendsVo;
                    }
                });
        return observable;
    }

    @Override
    public Observable<NewFriendsVo> syncNewFriendsList(String queryTime) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_NEW_FRIEND_LIST);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("queryTime", queryTime);
        NettyHttpRequestUtils.setPostParams(request, paramsMap);
        Observable<NewFriendsVo> observable =
                HttpHelper.getData(request, NewFriendsVo.class)
                        .map(new Func1<NewFriendsVo, NewFriendsVo>() {
                            @Override
                            public NewFriendsVo call(NewFriendsVo vo) {
                                // getData yields the bare value with no success flag, so the only
                                // guard is the null check; a null value is passed on untouched.
                                if (vo != null) {

                                    List<NewFriend> list = vo.getRows();
                                    // Deletes run even when no new rows arrive, mirroring
                                    // syncFriendsList.
                                    deleteNewFriendsFromLocal(vo.getDeleteIds());
                                    if (list != null && list.size() > 0) {
                                        final DaoSession daoSession = GreenDaoHelper.getDaoSession();
                                        daoSession.getNewFriendDao().insertOrReplaceInTx(list);
                                        // The user id stamp is what getLocalNewFriendsList filters
                                        // on.
                                        vo.setUserId(GlobalInfoOA.getInstance().getUserId());
                                        daoSession.getNewFriendsVoDao().insertOrReplace(vo);
                                    }
                                }
                                return vo;
                            }
                        });
        return observable;
    }

    @Override
    public Observable<ResponseObject> agreeOrRefuseAddFriends(String friendId, int flag) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_AGREE_OR_REFUSE_FRIEND);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("friendId", friendId);
        paramsMap.put("flag", String.valueOf(flag));
        NettyHttpRequestUtils.setPostParams(request, paramsMap);
        Observable<ResponseObject> observable =
                HttpHelper.getResponseObject(request);
        return observable;
    }


    /**
     * Deletes the Friend row with each id in a comma-separated string, for example "7,9" gives
     * keys "7" and "9". Ids are not trimmed, so "7, 9" targets the key " 9". Observable.from emits
     * on the subscribing thread, so the deletes finish before this method returns.
     */
    private void deleteFriendsFromLocal(String deleteIds){
        if (TextUtils.isEmpty(deleteIds))return;
        Observable.from(deleteIds.split(","))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String id) {
                        GreenDaoHelper.getDaoSession().getFriendDao()
                                .deleteByKey(id);
                    }
                });
    }

    /**
     * Uses the same comma format as deleteFriendsFromLocal. Keys are deleted from NewFriendDao.
     */
    private void deleteNewFriendsFromLocal(String deleteIds){
        if (TextUtils.isEmpty(deleteIds))return;
        // A trailing comma as in "4,5," yields only "4" and "5", because String.split drops
        // trailing empty strings.
        Observable.from(deleteIds.split(","))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String id) {
                        GreenDaoHelper.getDaoSession().getNewFriendDao()
                                .deleteByKey(id);
                    }
                });

    }
}
