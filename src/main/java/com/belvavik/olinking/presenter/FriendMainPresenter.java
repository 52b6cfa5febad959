/*
 * Shows the friend list in two stages. The locally stored list is displayed first, then a server
 * sync keyed by the local query time delivers fresher data to the same view. Both stages go
 * through one FriendDao created in the constructor, and view calls happen on the main thread.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.vo.FriendsVo;
import com.belvavik.olinking.contact.iview.IFriendMainView;
import com.belvavik.olinking.dao.idao.IFriendDao;
import com.belvavik.olinking.dao.impl.FriendDao;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FriendMainPresenter extends BasePresenterImpl {
    private IFriendMainView iFriendMainView;
    private IFriendDao iFriendDao;

    public FriendMainPresenter(IFriendMainView iFriendMainView) {
        this.iFriendMainView = iFriendMainView;
        iFriendDao = new FriendDao();
    }

    /**
     * The local read is subscribed on the io scheduler. The map step comes after observeOn, so its
     * showFriendList call runs on the main thread.
     */
    public void getFriendsList() {
        iFriendDao.getLocalFriendsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<FriendsVo, String>() {
                    @Override
                    public String call(FriendsVo localFriendsVo) {
                        // With no local data or a null list, null is returned and passed to
                        // syncFriendsList as the local time, so the sync still runs.
                        if (localFriendsVo != null && localFriendsVo.getList() != null) {
                            iFriendMainView.showFriendList(localFriendsVo);
                            return localFriendsVo.getQueryTime();
                        }
                        return null;
                    }
                }).flatMap(new Func1<String, Observable<ResponseObject<FriendsVo>>>() {
            @Override
            public Observable<ResponseObject<FriendsVo>> call(String localTime) {
                return iFriendDao.syncFriendsList(localTime);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<FriendsVo>>() {
                    @Override
                    public void call(ResponseObject<FriendsVo> friendsVoResponseObject) {
                        // A successful response with null data or a null list leaves the locally
                        // shown list in place. A failed one passes its code to showFailureMsg.
                        if (friendsVoResponseObject.isSuccessfully()) {
                            if (friendsVoResponseObject.getData() != null && friendsVoResponseObject.getData().getList() != null) {
                                iFriendMainView.showFriendList(friendsVoResponseObject.getData());
                            }
                        } else {
                            iFriendMainView.showFailureMsg(friendsVoResponseObject.getCode());
                        }
                    }
                }, e -> iFriendMainView.showErrorMsg("FriendMainPresenter##getFriendsList##"+e.getMessage()));
    }
}
