/*
 * Saves personal setting switches and the chosen language, and reports each outcome through
 * showSettingResult. Plain switches are written synchronously. A language change goes through the
 * user DAO's observable on an IO thread. Only when that yields 1 is the language also stored in
 * secure preferences and in the global info.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.GlobalInfo;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.user.iview.IUserSettingView;
import com.belvavik.olinking.utils.SecuritySPUtils;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人设置：消息提醒、自动下载、日历同步等本地开关，以及语言切换
 */
public class UserSettingPresenter extends BasePresenterImpl {

    private final IUserSettingView view;
    private final IUserDao userDao;

    public UserSettingPresenter(IUserSettingView view) {
        this.view = view;
        this.userDao = new UserDao();
    }

    /**
     * 保存本地开关设置，value 1 开 0 关
     */
    public void updateLocalSetting(String key, int value) {
        userDao.updateLocalSetting(key, value);
        // Always reports 1, since updateLocalSetting gives nothing back here to check.
        view.showSettingResult(1);
    }

    /**
     * 切换语言：0 简体中文，1 English；下次启动时也使用该语言
     */
    public void updateLanguageSetting(int language) {
        addSubscription(userDao.updateLanguage(language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only 1 counts as success. Any other value is passed to the view unchanged,
                    // and the stored language is left as it was.
                    if (result == 1) {
                        // Any value other than 1 maps to simplified Chinese: 0 gives "zh" and 1
                        // gives "en".
                        String lang = (language == 1 ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE).getLanguage();
                        SecuritySPUtils.getInstance().putString("language", lang);
                        SecuritySPUtils.getInstance().applyValue();
                        GlobalInfo.getInstance().setLanguage(lang);
                    }
                    view.showSettingResult(result);
                }, e -> {
                    view.showErrorMsg("UserSettingPresenter##updateLanguageSetting##" + e.getMessage());
                    // -1 marks an error raised by the stream, as distinct from a non-1 result
                    // returned by the DAO.
                    view.showSettingResult(-1);
                }));
    }
}
