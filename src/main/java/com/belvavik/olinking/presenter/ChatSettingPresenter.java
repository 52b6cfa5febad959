/*
 * Presents the chat settings screen. The earpiece playback switch is written straight to local
 * settings through the user DAO. Clearing chat history runs on an IO thread, and the view is told
 * on the main thread once it is done. The subscription is registered with the base presenter
 * through addSubscription.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.dao.idao.IMessageDao;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.MessageDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.user.iview.IChatSettingView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 聊天设置：听筒播放开关保存到本地设置，清空全部聊天记录
 */
public class ChatSettingPresenter extends BasePresenterImpl {

    private final IChatSettingView view;
    private final IUserDao userDao;
    private final IMessageDao messageDao;

    public ChatSettingPresenter(IChatSettingView view) {
        this.view = view;
        this.userDao = new UserDao();
        this.messageDao = new MessageDao();
    }

    /**
     * 保存开关设置，key 如 "usePhoneCall"，value 1 开 0 关
     */
    public void usePhoneCall(String key, int value) {
        // Runs on the calling thread and sends no result back to the view.
        userDao.updateLocalSetting(key, value);
    }

    /**
     * 清空所有聊天记录
     */
    public void clearAllMsgs() {
        // just(1) only gives the chain one item to carry. The delete runs inside map on the IO
        // thread, so showResultForClearAllMsgs fires only after it returns. Any exception skips
        // the view and is reported through sendErrorBackToService.
        addSubscription(Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(i -> {
                    messageDao.clearAllMsgs();
                    return i;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> view.showResultForClearAllMsgs(),
                        e -> sendErrorBackToService("ChatSettingPresenter##clearAllMsgs##" + e.getMessage())));
    }
}
