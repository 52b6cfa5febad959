/*
 * Shows friend requests in two stages. It first shows the locally stored list, then syncs from the
 * server using that list's query time and shows the synced result as well. agreeOrRefuseAddFriends
 * sends a decision behind a loading indicator and returns the status and list position, so the
 * view can update that row.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.vo.NewFriendsVo;
import com.belvavik.olinking.contact.iview.INewFriendsView;
import com.belvavik.olinking.dao.idao.IFriendDao;
import com.belvavik.olinking.dao.impl.FriendDao;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewFriendsPresenter extends BasePresenterImpl {

    private INewFriendsView iNewFriendsView;
    private IFriendDao iFriendDao;

    public NewFriendsPresenter(INewFriendsView iNewFriendsView) {
        this.iNewFriendsView = iNewFriendsView;
        this.iFriendDao = new FriendDao();
    }

    /**
     * 获取新的好友申请列表
     */
    public void getNewFriendsList() {
        // The map comes after observeOn(main), so showing the local list inside it runs on the
        // main thread. It returns the list's query time, which becomes the sync's starting point.
        iFriendDao.getLocalNewFriendsList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<NewFriendsVo, String>() {
                    @Override
                    public String call(NewFriendsVo newFriendsVo) {
                        if (newFriendsVo != null && newFriendsVo.getRows() != null) {
                            iNewFriendsView.showNewFriendsList(newFriendsVo);
                            return newFriendsVo.getQueryTime();
                        }
                        // With no local data or null rows, the sync still runs and receives null
                        // as the query time.
                        return null;
                    }
                }).flatMap(new Func1<String, Observable<NewFriendsVo>>() {
            @Override
            public Observable<NewFriendsVo> call(String queryTime) {
                // This flatMap also runs on the main thread; the dao's Observable decides where
                // the sync work happens.
                return iFriendDao.syncNewFriendsList(queryTime);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<NewFriendsVo>() {
            @Override
            public void call(NewFriendsVo newFriendsVo) {
                // Only a synced result with rows replaces the display; otherwise the locally
                // loaded list stays on screen.
                if (newFriendsVo != null && newFriendsVo.getRows() != null) {
                    iNewFriendsView.showNewFriendsList(newFriendsVo);
                }
            }
        }, throwable -> iNewFriendsView.showErrorMsg("NewFriendsPresenter##getNewFriendsList##" + throwable
                .getMessage()));
    }


    /**
     * 同意/拒绝添加好友
     *
     * @param id       记录Id
     * @param status   状态
     * @param position 记录改变的条目 position
     */

    public void agreeOrRefuseAddFriends(String id, int status, final int position) {
        // subscribeOn(main) makes the subscription, and so showLoading, happen on the main thread.
        // observeOn(io) only shifts emissions to an IO thread before the later observeOn(main)
        // brings them back.
        iFriendDao.agreeOrRefuseAddFriends(id, status).observeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                iNewFriendsView.showLoading("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iNewFriendsView.dismissLoading();
                        // status and position are the caller's arguments echoed back, so the view
                        // knows which row and which decision the response belongs to.
                        iNewFriendsView.showAddOrRefuseResult(responseObject, status, position);
                    }
                }, throwable -> {
                    iNewFriendsView.dismissLoading();
                    iNewFriendsView.showErrorMsg("NewFriendsPresenter##agreeOrRefuseAddFriends##" +
                            throwable.getMessage());
                });
    }

}
