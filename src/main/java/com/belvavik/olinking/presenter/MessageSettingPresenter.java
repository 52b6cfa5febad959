/*
 * Applies per-conversation settings by delegating to a MessageDao it creates: frequent-contact
 * lookup, pinning, clearing history, do-not-disturb and group creation. Local writes mostly run on
 * a new thread through fire-and-forget subscriptions. The lookup and the group request deliver
 * their results to an IMessageSettingView that is passed in with each call rather than held.
 */
package com.belvavik.olinking.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.dao.idao.IMessageDao;
import com.belvavik.olinking.dao.impl.MessageDao;
import com.belvavik.olinking.messages.iview.IMessageSettingView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MessageSettingPresenter extends BasePresenterImpl {

    private IMessageDao iMessageDao;

    public MessageSettingPresenter() {
        iMessageDao = new MessageDao();
    }

    /**
     * 对消息页面的一些设置进行初使化
     */
    public void loadLocalSettings(final IMessageSettingView view, String chatId) {
        // A null or empty chatId shows the setting with null and never touches the DAO.
        if (TextUtils.isEmpty(chatId)) {
            view.showFreqContactSetting(null);
        } else {
            iMessageDao.getFrequContact(chatId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<FreqContact>() {
                        @Override
                        public void call(FreqContact freqContact) {
                            view.showFreqContactSetting(freqContact);
                        }
                    }, e -> view.showErrorMsg("MessageSettingPresenter##loadLocalSettings##" + e.getMessage()));
        }

    }

    @SuppressLint("CheckResult")
    public void topMessage(String conversationId) {
        // This form always passes 0 as the second topMessage argument. The write runs on a new
        // thread and its result is discarded.
        Observable.just(conversationId)
                .map(new Func1<String, Object>() {
                    @Override
                    public Object call(String chatId) {
                        iMessageDao.topMessage(chatId, 0);
                        return conversationId;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @SuppressLint("CheckResult")
    public void topMessage(final String conversationId, String userID, String nickName, final int top) {

        // Unlike the other writes, this overload calls the DAO directly on the caller's thread.
        iMessageDao.topMessage(conversationId, userID, nickName, top);
    }

    @SuppressLint("CheckResult")
    public void clearMessages(final String chatId, final int chatType) {
        // The clear runs on a new thread. No observeOn is set because nothing is delivered back.
        Observable.just(chatId)
                .map(new Func1<String, Object>() {
                    @Override
                    public Object call(String rawChatId) {
                        iMessageDao.clearMessages(chatId, chatType);
                        return rawChatId;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .subscribe();
    }

    /**
     * The disturbance value is passed to the DAO unchanged, on a new thread.
     */
    public void noDisturbance(final String chatId, final int disturbance) {
        Observable.just(chatId)
                .map(new Func1<String, Object>() {
                    @Override
                    public Object call(String chatId) {
                        iMessageDao.noDistuibance(chatId, disturbance);
                        return chatId;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .subscribe();
    }

    /**
     * 创建群组
     */
    public void startGroupChat(final IMessageSettingView view, String userIds, String groupName) {
        // There is no subscribeOn here, so the request runs wherever the DAO's Observable
        // schedules it. On success, the created group is passed back together with the original
        // name and user ids; on failure, only the response code is passed back.
        iMessageDao.startGroupChat(userIds, groupName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<MessageGroup>>() {
                    @Override
                    public void call(ResponseObject<MessageGroup> messageGroupResponseObject) {
                        if (messageGroupResponseObject.isSuccessfully()) {
                            view.showStartGroupResult(messageGroupResponseObject.getData(), groupName,
                                    userIds);
                        } else {
                            view.showFailureMsg(messageGroupResponseObject.getCode());
                        }
                    }
                }, e -> view.showErrorMsg("GroupMainPresenter##startGroupChat##" + e.getMessage()));
    }
}
