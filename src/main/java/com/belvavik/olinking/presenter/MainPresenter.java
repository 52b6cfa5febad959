/*
 * Drives the main screen's background work. It starts the messaging connection using the current
 * user's credentials from GlobalInfoOA. It turns incoming messages into notifications, badge
 * counts and throttled sound or vibration, and it rewrites stored messages when their status
 * changes. Each of the other methods fires one asynchronous request through the user DAO, OkGo or
 * FeedbackImpl and stores the result in SPUtils, SecuritySPUtils or GlobalInfoOA. Failures go
 * either to the SingleLoginView or to sendErrorBackToService. The context and view given to the
 * constructor are shared by every callback, and the static lastRing time is shared by all
 * instances.
 */
package com.belvavik.olinking.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.beans.TokenBean;
import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.GetRequest;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.im.aidl.MessageAccessManager;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.feedback.impl.FeedbackImpl;
import com.belvavik.olinking.bean.AdvertBean;
import com.belvavik.olinking.bean.ComEmpData;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.ShortcutApplicationBean;
import com.belvavik.olinking.bean.SplashBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IMessageDao;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.MessageDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.greendao.DaoSession;
import com.belvavik.olinking.login.iview.SingleLoginView;
import com.belvavik.olinking.utils.AppUpgradeUtils;
import com.belvavik.olinking.utils.BadgeMsgUtil;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;
import com.belvavik.olinking.utils.SecuritySPUtils;
import com.belvavik.olinking.utils.notification.NotificationUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenterImpl {

    private IUserDao userDao;

    private IMessageDao iMessageDao;

    /**
     * Receives error text from most failure callbacks, and the single-login outcome from
     * checkLogin.
     */
    private SingleLoginView view;
    private Context context;

    /**
     * Each presenter builds its own message and user DAOs, so nothing is shared with other
     * presenters through these fields.
     */
    public MainPresenter(Context context, SingleLoginView singleLoginView) {
        this.context = context;
        this.view = singleLoginView;
        this.iMessageDao = new MessageDao();
        this.userDao = new UserDao();
    }

    /**
     * 登录openfire
     */
    @SuppressLint("CheckResult")
    public void loginOpenfire(final MessageAccessManager.MessageListener messageListener) {
        // The application is wrapped in an Observable so that initialisation, listener
        // registration and start all run on the io scheduler instead of the caller's thread. They
        // run in that order, so start is reached only after init and registerListener. Start
        // receives the user id, token, device token, phone brand, and the message host and port
        // from UrlConstants.
        Observable.just(TApplication.getApplication())
                .observeOn(Schedulers.io())
                .subscribe(application -> {
                    MessageAccessManager.getInstance().init(application);
                    MessageAccessManager.getInstance().registerListener(messageListener);
                    MessageAccessManager.getInstance().start(GlobalInfoOA.getInstance().getUserId()
                            , GlobalInfoOA.getInstance().getToken()
                            , GlobalInfoOA.getInstance().getDeviceTokenUM()
                            , Build.BRAND
                            , UrlConstants.getInstance().MESSAGE_HOST
                            , UrlConstants.getInstance().MESSAGE_PORT);
                }, e -> view.showErrorMsg("MainPresenter##loginOpenfire " + e.getMessage()));
    }

    /**
     * 获取常用联系人
     */
    public List<FreqContact> getFreqContacts() {
        return iMessageDao.getFreqContacts();
    }

    /**
     * 本地消息是否存在，存在并返回
     */
    public List<LocalMessage> msgExist(String id) {
        return iMessageDao.msgExist(id);
    }

    /**
     * 存储聊天信息
     */
    public void saveMessage(LocalMessage message) {
        iMessageDao.saveMessage(message);
    }

    /**
     * Turns one incoming message into a notification, an unread-count bump, a launcher badge
     * update and possibly a ring.
     */
    public void showNotification(JcsMessage jcsMessage) {
        // 离线消息不提醒
        String offlineMark = jcsMessage.getOfflineMark();
        // A message marked offline, spelled either "offLine" or "offline", returns before any
        // notification, count change or sound. A null mark counts as online.
        if (offlineMark != null && ("offLine".equals(offlineMark) || "offline".equals(offlineMark))) {
            return;
        }
        //用于接收消息或者未读消息图标显示
        NotificationUtil.getInstance().acceptMessage(jcsMessage);

        // The count is rebuilt from the value without new friends plus one. For example, if
        // getUnreadCountWithoutNewFriend returns 4, setUnreadCount receives 5, and the badge then
        // takes whatever getUnreadCount reports after that update.
        GlobalInfoOA.getInstance().setUnreadCount(GlobalInfoOA.getInstance().getUnreadCountWithoutNewFriend() + 1);
        BadgeMsgUtil.setBadgeCount(TApplication.getApplication(), GlobalInfoOA.getInstance().getUnreadCount());

        //用于震动和接收消息铃声
        long now = System.currentTimeMillis();
        // Ringing is throttled to at most once per 5000 ms across all instances. After a ring at
        // 9000, a message at 12000 gives 3000, which is not over 5000, so it stays silent.
        // lastRing moves only when a ring happens, so a burst of messages does not extend the
        // quiet window.
        if (now - lastRing > 5000) {
            playRingtones();
            lastRing = now;
        }
    }

    //消息最后一次响铃的时间；
    private static long lastRing = 0;

    /**
     * 播放响铃消息
     */
    private void playRingtones() {
        // Vibration and sound are separate settings, each active only when its value is 1, so both
        // can fire for the same message.
        if (GlobalInfoOA.getVibration() == 1) {
            Vibrator vibrator = (Vibrator) TApplication
                    .getApplication().getSystemService(Context.VIBRATOR_SERVICE);
            // Android reads this pattern as wait 100 ms, vibrate 150 ms, wait 100 ms, vibrate 150
            // ms. A repeat index of -1 plays it once.
            long[] pattern = {100, 150, 100, 150};
            if (vibrator != null) {
                vibrator.vibrate(pattern, -1);
            }
        }
        if (GlobalInfoOA.getSound() == 1) {
            Uri uri = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // With no default notification sound configured, the method returns without playing;
            // any vibration has already started by then.
            if (uri == null) {
                return;
            }
            Ringtone r = RingtoneManager.getRingtone(
                    TApplication.getApplication(), uri);
            r.play();
        }

    }

    /**
     * 消息撤销，视图UI修改
     */
    public void messageStatusChange(JcsMessage jcsMessage) {
        // Rewrites the stored copy of a message after a status change such as a recall. Every
        // branch ends by updating the LocalMessage row built from the incoming message.
        final DaoSession daoSession = GreenDaoHelper.getDaoSession();
        // For content type 3, content that splits into exactly three parts on '_' loses its last
        // segment: "a_b_c" becomes "a_b". Content with any other number of underscores is left as
        // it is.
        if(jcsMessage.getContentType() == 3) {
            String url = jcsMessage.getContent();
            String[] split = url.split("_");
            if(split.length == 3) {
                jcsMessage.setContent(url.substring(0, url.lastIndexOf('_')));
            }
        }
        // Type -1 is handled as a recall. When the current user is the sender, the content is
        // replaced by the localized recalled-message tip.
        if (jcsMessage.getContentType() == -1 && jcsMessage.getFromId().equals(GlobalInfoOA.getInstance().getUserId())) {
            jcsMessage.setContent(context.getString(R.string.tips_recalled_message));
            List<LocalMessage> localMessages = iMessageDao.msgExist(jcsMessage.getId());
            // The stamp is taken from the stored copy found by id, so the update keeps the stored
            // time instead of the one carried by the status message.
            if (localMessages != null && localMessages.size() > 0) {
                jcsMessage.setStamp(localMessages.get(0).getStamp());
            }
            LocalMessage localMessage = new LocalMessage(jcsMessage);
            daoSession.getLocalMessageDao().update(localMessage);
        } else if (jcsMessage.getContentType() == -1) {
            List<LocalMessage> localMessages = iMessageDao.msgExist(jcsMessage.getId());
            if (localMessages != null && localMessages.size() > 0) {
                jcsMessage.setStamp(localMessages.get(0).getStamp());
            }
            LocalMessage localMessage = new LocalMessage(jcsMessage);
            daoSession.getLocalMessageDao().update(localMessage);
        } else {
            LocalMessage localMessage = new LocalMessage(jcsMessage);
            daoSession.getLocalMessageDao().update(localMessage);
        }
    }

    /**
     * 检查版本更新
     */
     public void checkVersion() {
         // Results are handled on the main thread because a match may open a dialog. Errors go to
         // sendErrorBackToService rather than to the view.
         userDao.checkUpdate()
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(updateResponse -> {
                      // A code other than "444444" that carries data opens the update dialog with
                      // true as its second argument. A missing data map or data, or the code
                      // "444444", instead deletes a previously downloaded "212.apk" from the
                      // download path.
                      if (!"444444".equals(updateResponse.getCode())) {
                          if (null == updateResponse.getDataMap() || null == updateResponse.getDataMap().getData()) {    //删除安装包
                              File file = FileUtils.getDownloadPath("212.apk");
                              if (file.isFile() && file.exists()) {
                                  file.delete();
                              }
                              return;
                          }
                          AppUpgradeUtils.getInstance().showUpdateDialog(updateResponse.getDataMap().getData(), true);
                      } else { //删除安装包
                          File file = FileUtils.getDownloadPath("212.apk");
                          if (file.isFile() && file.exists()) {
                              file.delete();
                          }
                      }

                  }, e -> sendErrorBackToService("主页检查更新出错：\n" + e.getMessage()));
    }

    /**
     * 单点登录检查
     */
    @SuppressLint("CheckResult")
    public void checkLogin(String token) {
        // Without a network connection the check is skipped silently, and neither view callback
        // fires.
        if (!NetWorkTypeUtils.isNetworkAvailable(context)) {
            return;
        }
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().SINGLE_LOGIN);
        Map<String, Object> params = new HashMap<>();
        params.put("device", "android");
        params.put("deviceToken", token);
        params.put("system", "OLinking");
        // The body is read as a raw string. Only a string that contains '{', "resultMessage" and
        // "resultCode" is parsed; anything else is reported together with the whole body.
        HttpHelper.getBodyString(NettyHttpRequestUtils.setPostParams(postRequest, params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (!TextUtils.isEmpty(s) && s.contains("{") && s.contains("resultMessage") && s.contains
                            ("resultCode")) {
                        NettyResponseObject netty = GsonUtils.Json2Java(s, NettyResponseObject.class);
                        if (netty != null) {
                            // The envelope's data field holds a second JSON string, which is
                            // parsed as a ResponseObject. Code "000000" calls openFileLogin. Any
                            // other code calls exitLogin with that code, its message and the
                            // stored user phone. A null envelope ends the callback with no call at
                            // all.
                            ResponseObject loginBean = GsonUtils.Json2Java(netty.getData(), ResponseObject.class);
                            if (loginBean.getCode().equals("000000")) {
                                if (view != null) {
                                    view.openFileLogin();
                                }
                            } else {
                                if (view != null) {
                                    view.exitLogin(loginBean.getCode(), loginBean.getMsg(), GlobalInfoOA.getInstance()
                                            .getUserPhone());
                                }
                            }
                        }
                    } else {
                        sendErrorBackToService("单点登录检查出错##checkLogin " + s);
                    }
                }, e -> sendErrorBackToService("单点登录检查出错##checkLogin " + e.getMessage()));
    }


    /**
     * 获取新的token
     */
    @SuppressLint("CheckResult")
    public void getNewToken() {
        // Builds a GET request with seven query parameters: the token, user id and company id come
        // from GlobalInfoOA, and the rest are fixed values.
        GetRequest<TokenBean> postRequest = OkGo.get(UrlConstants.getInstance().URL_GET_GET_NEW_TOKEN);
        postRequest.params("appId", "YOUR_APP_ID", new boolean[0]);
        postRequest.params("token", GlobalInfoOA.getInstance().getToken(), new boolean[0]);
        postRequest.params("userId", GlobalInfoOA.getInstance().getUserId(), new boolean[0]);
        postRequest.params("companyId", GlobalInfoOA.getInstance().getCompanyId(), new boolean[0]);
        postRequest.params("system", "OLinking", new boolean[0]);
        postRequest.params("from", "android", new boolean[0]);
        postRequest.params("version", "1.0.1", new boolean[0]);

        HttpHelper.getNewToken(postRequest)
                .subscribe(tokenBean -> {
                    // Only a non-null code of "000000" stores the new token. It is written both to
                    // GlobalInfoOA for the running session and to SPUtils under "token".
                    if(tokenBean.getCode() != null && tokenBean.getCode().equals("000000")) {
                        String token = tokenBean.getData().getToken();
                        GlobalInfoOA.getInstance().setToken(token);
                        SPUtils.putString(context, "token",token);
                        LogUtils.d("huoquxintouken", "获取新token:" + token);
                    }
                }, e -> view.showErrorMsg("MainPresenter##getNewToken " + e.getMessage()));
    }

    /**
     * 获取启动页数据图片地址
     */
    @SuppressLint("CheckResult")
    public void getSplash() {
        // Work is subscribed on the io scheduler and no observeOn follows, so the download check
        // and the preference writes stay off the main thread.
        userDao.getSplash()
        .subscribeOn(Schedulers.io())
                .subscribe(splashVoResponseObject -> {
                    if(splashVoResponseObject != null && "000000".equals(splashVoResponseObject.getCode())) {
                        String url = null;
                        SplashBean data = splashVoResponseObject.getData();
                        try {
                            // A url containing "http" is kept as it is. Anything else is
                            // URL-encoded as UTF-8 and later expanded into a full address through
                            // genUrlByKey, and the expanded address is written back into the bean.
                            url = data.getUrl().contains("http") ? data.getUrl()
                                    : URLEncoder.encode(data.getUrl(), StandardCharsets.UTF_8.name());
                        } catch (UnsupportedEncodingException e) {
                            // The fallback uses the one-argument encode, which relies on the
                            // platform default charset.
                            url = URLEncoder.encode(data.getUrl());
                            e.printStackTrace();
                        }

                        if (!TextUtils.isEmpty(url)) {
                            if (!url.contains("http")) {
                                url = UrlConstants.genUrlByKey(url);
                                data.setUrl(url);
                            }
                            // The extension is chosen by substring search in the order jpg, png,
                            // gif, with .jpg as the default. For example, id 7 with a url ending
                            // ".../x.png" gives "7.png".
                            String fileName = data.getId() + ".jpg";
                            if (url.contains("jpg")) {
                                fileName = data.getId() + ".jpg";
                            } else if (url.contains("png")) {
                                fileName = data.getId() + ".png";
                            } else if (url.contains("gif")) {
                                fileName = data.getId() + ".gif";
                            }
                            String path = com.belvavik.app.common.utils.FileUtils.getResourcePath(context, "cache").getPath() + "/";
                            data.setPath(path + fileName);

                            // The image goes under the app's "cache" resource path and is
                            // downloaded only when that file does not exist yet, so a repeat call
                            // with the same id reuses it.
                            if (!new File(data.getPath()).exists()) {
                                FileUtils.downloadResource(url, path, fileName);
                            }
                        }
                        // The bean is saved with its local path, so later readers of "splash" can
                        // load the cached file.
                        SPUtils.putString(context, "splash", GsonUtils.Java2Json(data));
                    } else {
                        // Any non-success or null response deletes the previously cached image
                        // file and removes the "splash" key, so no stale splash remains.
                        String splashString = SPUtils.getString(TApplication.getApplication(), "splash");
                        if(!TextUtils.isEmpty(splashString)) {
                            SplashBean data = GsonUtils.Json2Java(splashString, SplashBean.class);
                            if(data != null && !TextUtils.isEmpty(data.getPath())) {
                                File file = new File(data.getPath());
                                //删除本地图片
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                        SPUtils.remove(context, "splash");
                    }
                }, e -> view.showErrorMsg("MainPresenter##getSplash##" + e.getMessage()));
    }

    /**
     * Stamps every module in place: "business" sets type 2, "customize" sets type 3, and anything
     * else, including null, sets type 1. It returns the same list it was given.
     */
    private List<Module> resetModuleList(List<Module> moduleList, String applicationType) {
        if ("business".equals(applicationType)) {
            for (Module module : moduleList) {
                module.setModuleType(2);
            }
        } else if ("customize".equals(applicationType)) {
            for (Module module : moduleList) {
                module.setModuleType(3);
            }
        } else {
            for (Module module : moduleList) {
                module.setModuleType(1);
            }
        }
        return moduleList;
    }

    public void getApplicationModule(String applicationType) {
        if (TextUtils.isEmpty(applicationType)) {
            return;
        }
    }


    /**
     * The list is fetched on io and delivered on the main thread. A non-null list, even an empty
     * one, goes to the callback and is cached under "shortcup_list". A null result or an error
     * both reach getShotcutApplicationListError with the same text, and an error is also shown
     * through the view.
     */
    public void getShotcutApplication(String companyId, String userId, IOnGetShotCutApplication iOnGetShotCutApplication) {
        userDao.getShotcutList(companyId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ShortcutApplicationBean>>() {
                    @Override
                    public void call(List<ShortcutApplicationBean> o) {
                        if(o != null) {
                            iOnGetShotCutApplication.showShotcutApplicationList(o);
                            SPUtils.setDataList(context, "shortcup_list", o);
                        } else {
                            iOnGetShotCutApplication.getShotcutApplicationListError("获取快捷列表失败");
                        }
                    }
                }, e -> {
                    iOnGetShotCutApplication.getShotcutApplicationListError("获取快捷列表失败");
                    view.showErrorMsg("获取快捷列表失败##" + e.getMessage());
                });
    }

    /**
     * Receives either the shortcut list or an error text from getShotcutApplication.
     */
    public interface IOnGetShotCutApplication {
        void showShotcutApplicationList(List<ShortcutApplicationBean> shotcutApplicationList);
        void getShotcutApplicationListError(String msg);
    }

    /**
     * 获取所在公司列表
     */
    public synchronized void getMyCompanyList() {
        // The synchronized lock covers only setting up the subscription; the response handler is
        // delivered through the io scheduler.
        userDao.getUserCompanyList().observeOn(Schedulers.io())
                .subscribe(new Action1<ResponseObject<List<ComEmpData>>>() {
                    @Override
                    public void call(ResponseObject<List<ComEmpData>> response) {
                        // An unsuccessful, null or empty result returns early and leaves the
                        // previously stored company list in place.
                        if (!response.isSuccessfully() || null == response.getData() || response.getData().isEmpty()) {
                            return;
                        }
                        // A usable list is saved as JSON under "companyJson" and also set on
                        // GlobalInfoOA for in-memory use.
                        SecuritySPUtils.getInstance().putString("companyJson",
                                GsonUtils.Java2Json(response.getData()));
                        GlobalInfoOA.getInstance().setCompanyList(response.getData());
                    }
                }, e -> {
                    LogUtils.i("获取公司列表数据bug","getUserCompanyList");
                    view.showErrorMsg("MainPresenter##getUserCompanyList##" + e.getMessage());
                });
    }



    /**
     * 获取   APP ID->String
     *        APP key->String
     *        Token->String
     */
    @SuppressLint("CheckResult")
    public void getTokenRequest() {
        FeedbackImpl feedback = new FeedbackImpl();
        // Chains two requests. The first returns an app id and key, which are stored in SPUtils
        // and GlobalInfoOA and then passed to a second FeedbackImpl call.
        feedback.getAppIdKey()
                .subscribe(appTokenModelDataMapResponseObject -> {
                    if (appTokenModelDataMapResponseObject != null && "000000".equals(appTokenModelDataMapResponseObject.getCode())) {
                        /**
                         * APP_ID
                         */
                        SPUtils.putString(context, "app_id", appTokenModelDataMapResponseObject.getDataMap().getData().getAppId());
                        SPUtils.putString(context, "app_key", appTokenModelDataMapResponseObject.getDataMap().getData().getAppKey());
                        GlobalInfoOA.getInstance().setSystemAppId(appTokenModelDataMapResponseObject.getDataMap().getData().getAppId());
                        GlobalInfoOA.getInstance().setSystemAppKey(appTokenModelDataMapResponseObject.getDataMap().getData().getAppKey());
                        new FeedbackImpl().getToken(appTokenModelDataMapResponseObject.getDataMap().getData().getAppId(), appTokenModelDataMapResponseObject.getDataMap().getData().getAppKey())
                                .subscribe(new Action1<NettyResponseObject>() {
                                    @Override
                                    public void call(NettyResponseObject nettyResponseObject) {
                                        // Only when the second result code is "000000" does its
                                        // data become the system app token. Each failure is
                                        // reported with the path of the endpoint that failed.
                                        if (nettyResponseObject != null && "000000".equals(nettyResponseObject.getResultCode())) {
                                            GlobalInfoOA.getInstance().setSystemAppToken(nettyResponseObject.getData());
                                        }
                                    }
                                }, throwable -> {
                                    sendErrorBackToService("/cloud/doSafetyAuth\r\n" + throwable.getMessage());
                                });
                    }
                }, throwable -> {
                    sendErrorBackToService("/work_order/edp/common/getUploadIdAndKey\r\n" + throwable.getMessage());
                });
    }

    /**
     * Both subscribing and observing are set to the main thread.
     */
    public void getAdvertList() {
        userDao.getAdvertList().subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<AdvertBean>>() {
                    @Override
                    public void call(List<AdvertBean> advertBeans) {
                        // A non-empty list replaces the cached "advert_list". A null or empty
                        // result removes the key, so readers of it see no adverts.
                        if(advertBeans != null && advertBeans.size() != 0) {
                            SPUtils.setDataList(TApplication.getApplication(), "advert_list", advertBeans);
                        } else {
                            SPUtils.remove(TApplication.getApplication(), "advert_list");
                        }
                    }
                }, e -> view.showErrorMsg("MainPresenter##getAdvertList##" + e.getMessage()));
    }
}
