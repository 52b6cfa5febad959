/*
 * Drives the join-group screen by fetching a group's info and sending a join request through a
 * GroupsDao. Results are delivered to IJoinGroupView on the main thread. getGroupInfo shows the
 * data on success and the failure code otherwise. joinGroup wraps its request in a loading
 * indicator that is dismissed on both the result path and the error path.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.GroupInfo;
import com.belvavik.olinking.contact.iview.IJoinGroupView;
import com.belvavik.olinking.dao.idao.IGroupsDao;
import com.belvavik.olinking.dao.impl.GroupsDao;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class JoinGroupPresenter extends BasePresenterImpl {

    private IJoinGroupView iJoinGroupView;
    private IGroupsDao iGroupsDao;

    public JoinGroupPresenter(IJoinGroupView iJoinGroupView) {
        this.iJoinGroupView = iJoinGroupView;
        this.iGroupsDao = new GroupsDao();
    }

    /**
     * The result is read without a null check, so a null response fails inside call rather than
     * reaching the view.
     */
    public void getGroupInfo(String groupId) {
        iGroupsDao.getGroupInfo(groupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<GroupInfo>>() {
                    @Override
                    public void call(ResponseObject<GroupInfo> groupInfoResponseObject) {
                        if (groupInfoResponseObject.isSuccessfully()) {
                            iJoinGroupView.showGroupInfo(groupInfoResponseObject.getData());
                        } else {
                            iJoinGroupView.showFailureMsg(groupInfoResponseObject.getCode());
                        }
                    }
                }, throwable -> {
                    iJoinGroupView.showErrorMsg("JoinGroupPresenter##getGroupInfo##" + throwable.getMessage());
                });
    }

    public void joinGroup(String groupId) {
        iGroupsDao.joinGroup(groupId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        iJoinGroupView.showLoading("");
                    }
                })
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iJoinGroupView.dismissLoading();
                        // Loading is cleared first. The response is passed on unchecked, so the
                        // view must handle failure codes and null itself.
                        iJoinGroupView.showJoinGroupResult(responseObject);
                    }
                }, throwable -> {
                    // Dismissing here as well keeps the indicator from staying up after a network
                    // error.
                    iJoinGroupView.dismissLoading();
                    iJoinGroupView.showErrorMsg("JoinGroupPresenter##joinGroup##" + throwable.getMessage());
                });
    }
}
