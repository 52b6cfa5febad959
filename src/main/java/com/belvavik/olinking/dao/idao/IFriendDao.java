/*
 * Declares friend operations as RxJava Observables: local reads of friends and new-friend entries,
 * sync calls keyed by a last-sync time string, answering add requests, and search.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.User;
import com.belvavik.olinking.bean.vo.FriendsVo;
import com.belvavik.olinking.bean.vo.NewFriendsVo;

import java.util.List;

import rx.Observable;

public interface IFriendDao extends IBaseDao {


    Observable<NewFriendsVo> getLocalNewFriendsList();

    /**
     * Unlike getLocalFriendsList, the synced FriendsVo arrives wrapped in ResponseObject.
     */
    Observable<ResponseObject<FriendsVo>> syncFriendsList(String lastSyncTime);

    Observable<NewFriendsVo> syncNewFriendsList(String lastSyncTime);

    Observable<ResponseObject> agreeOrRefuseAddFriends(String friendCircleIdSet, int status);

    Observable<ResponseObject<List<User>>> onSearchFriend(String searchKey);

    Observable<FriendsVo> getLocalFriendsList();
}
