/*
 * Renames a group through the groups DAO and sends a text message to a recipient through
 * MessageAccessManager. Before sending, createMessage builds the message from the current user's
 * global info and starts a delayed local save through MessageDao. The rename result and any errors
 * go to the edit-group-name view on the main thread.
 */
package com.belvavik.olinking.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.core.GlobalInfo;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.im.aidl.MessageAccessManager;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.contact.iview.IEditGroupNameView;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IGroupsDao;
import com.belvavik.olinking.dao.impl.GroupsDao;
import com.belvavik.olinking.dao.impl.MessageDao;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EditGroupNamePresenter extends BasePresenterImpl {
    private IEditGroupNameView iEditGroupNameView;
    private IGroupsDao iGroupsDao;

    public EditGroupNamePresenter(IEditGroupNameView iEditGroupNameView) {
        this.iEditGroupNameView = iEditGroupNameView;
        iGroupsDao = new GroupsDao();
    }

    public void modifyGroupName(String groupId, String groupName) {
        // A null response is dropped without notifying the view.
        iGroupsDao.modifyGroupName(groupId, groupName).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if (responseObject != null) {
                            iEditGroupNameView.showModifyGroupNameResult(responseObject);
                        }
                    }
                }, e -> iEditGroupNameView.showErrorMsg("EditGroupNamePresenter##modifyGroupName##" + e.getMessage()));
    }

    public void sendTextMessage(String toId, String toName, String toIcon, String content, String localData) {
        // With no scheduler this runs synchronously on the caller's thread. The emitted value is
        // unused, since content is captured directly. The message is built with content type -4
        // and null data.
        Observable.just(content).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                JcsMessage jcsMessage = createMessage(toId, toName, toIcon, -4, content, null,localData);
                MessageAccessManager.getInstance().send(jcsMessage);
            }
        }, e -> iEditGroupNameView.showErrorMsg("EditGroupNamePresenter##sendTextMessage##" + e.getMessage()));
    }

    /**
     * The localData argument is stored with setDeleteUserId, while the data argument is stored
     * with setLocalData.
     */
    private JcsMessage createMessage(String toUserId, String toName, String toIcon, int type, String content, String data,String localData) {
        JcsMessage jcsMessage = new JcsMessage();
        jcsMessage.setId(GlobalInfo.getInstance().getSeqNo());
        jcsMessage.setFromId(GlobalInfoOA.getInstance().getUserId());
        jcsMessage.setFromName(GlobalInfoOA.getInstance().getUserName());
        // An empty sender name falls back to the common new-message string resource.
        if (TextUtils.isEmpty(jcsMessage.getFromName()))
            jcsMessage.setFromName(TApplication.getApplication().getString(R.string.common_new_message));
        jcsMessage.setToId(toUserId);
        jcsMessage.setToName(toName);
        jcsMessage.setDeleteUserId(localData);
        jcsMessage.setToIcon(toIcon);
        jcsMessage.setContent(content);
        jcsMessage.setStamp(System.currentTimeMillis());
        jcsMessage.setFromType(2);
        jcsMessage.setContentType(type);
        jcsMessage.setLocalData(data);
        jcsMessage.setFromIcon(GlobalInfoOA.getInstance().getIconKey());
        // The save is only scheduled here, so it does not hold up the return, and sendTextMessage
        // calls send without waiting for it.
        saveMessage(jcsMessage);
        return jcsMessage;
    }

    public void saveMessage(JcsMessage jcsMessage) {
        // delay without a scheduler argument emits on RxJava's computation scheduler, so the save
        // runs there about 100 ms later.
        Observable.just(jcsMessage).delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).subscribe(new Action1<JcsMessage>() {
            @Override
            public void call(JcsMessage jcsMessage) {

                Log.i("baocunshuju", "保存数据----："+jcsMessage.getSendStatus() + "类3型" + jcsMessage.getContentType());
                Log.i("baocunshuju", "保存数据++++++++++++："+new LocalMessage(jcsMessage).getSendStatus());
                // The message is wrapped in a LocalMessage before being saved.
                new MessageDao().saveMessage(new LocalMessage(jcsMessage));
            }
        }, e -> iEditGroupNameView.showErrorMsg("EditGroupNamePresenter##saveMessage##" + e.getMessage()));
    }
}
