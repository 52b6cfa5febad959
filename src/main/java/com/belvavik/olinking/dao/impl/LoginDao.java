/*
 * Handles sign-in and the session data that follows it. login chains two GET requests, and the
 * second one carries the auth code returned by the first. saveAuthData fills GlobalInfoOA in
 * memory and mirrors the values into shared preferences on a background thread. savePartUserInfo
 * creates or refreshes the user's settings row and copies those settings into GlobalInfoOA.
 * setLoginRecord keeps a per-user login count, and loginWeb confirms a scanned web login using the
 * user id that saveAuthData set.
 */
package com.belvavik.olinking.dao.impl;

import android.text.TextUtils;
import android.util.Log;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.GetRequest;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.olinking.bean.LoginRecord;
import com.belvavik.olinking.bean.LoginResult;
import com.belvavik.olinking.bean.UserInfo;
import com.belvavik.olinking.bean.vo.LoginResultVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.ILoginDao;
import com.belvavik.olinking.greendao.LoginRecordDao;
import com.belvavik.olinking.greendao.UserInfoDao;
import com.belvavik.olinking.utils.AESUtil;
import com.belvavik.olinking.utils.LogUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 类描述<登陆相关api>
 */
public class LoginDao implements ILoginDao {


    /**
     * The login request is built only after the auth-code call emits. If that call fails, the
     * error reaches the subscriber and no login request is sent.
     */
    @Override
    public Observable<LoginResultVo> login(String deviceToken, String account, String password,
                                           int type, String identifyCode, String nationalCode, String areaCode) {
        GetRequest getRequest = OkGo.get(UrlConstants.getInstance().URL_GET_AUTH_CODE);
        getRequest.params("appId", "YOUR_APP_ID");
        getRequest.params("appKey", GlobalInfoOA.getAppKey());
        return HttpHelper.getString(getRequest)
                .flatMap(authCode -> {
                    GetRequest request = OkGo.get(UrlConstants.getInstance().URL_LOGIN);
                    request.params("account", account);
                    //对密码进行加密
                    request.params("password", AESUtil.getEncodePassword(password));
                    request.params("type", type);
                    request.params("identifyCode", identifyCode);
                    request.params("nationalCode", nationalCode);
                    request.params("appId", "YOUR_APP_ID");
                    request.params("appKey", GlobalInfoOA.getAppKey());
                    // The auth code from the first request is sent as "code". appId and appKey are
                    // sent on both requests.
                    request.params("code", authCode);
                    request.params("areaCode",areaCode);
                    //判断平台，哪个平台调用 用来发送推送
                    request.params("from", "android");
                    request.params("system", "OLinking");
                    request.params("deviceToken", deviceToken);
                    request.params("production", "OLinking");
                    request.params("version", "1.0.1");//是否需要改变
                    // The result is emitted as LoginResultVo itself, not wrapped in a
                    // ResponseObject, so callers read the outcome from that object.
                    return HttpHelper.getRawData(request, LoginResultVo.class);
                });

    }

    @Override
    public void saveAuthData(LoginResult loginResult, String account,String areaCode,String area) {
        GlobalInfoOA.getInstance().resetParams();//每次设置哪些参数前，先做个初始化动作
        //设置用户公司Id
        GlobalInfoOA.getInstance().setCompanyId(loginResult.getCompanyId());
        //设置用户id
        GlobalInfoOA.getInstance().setUserId(loginResult.getUserId());
        //设置员工Id
        GlobalInfoOA.getInstance().setEmpId(loginResult.getEmpId());
        //设置token
        GlobalInfoOA.getInstance().setToken(loginResult.getToken());
        //设置adptoken
        GlobalInfoOA.getInstance().setAdpToken(loginResult.getAdpToken());
        //公司简称
        GlobalInfoOA.getInstance().setCompanySimpleName(loginResult.getCompanyName());
        //公司头像
        GlobalInfoOA.getInstance().setCompanyIcon(loginResult.getCompanyIcon());
        //姓名
        GlobalInfoOA.getInstance().setUserName(loginResult.getUserName());
        //头像
        GlobalInfoOA.getInstance().setIconKey(loginResult.getIcon());
        // Phone and area code are set last. Like the fields above, they are in memory as soon as
        // this method returns.
        GlobalInfoOA.getInstance().setUserPhone(loginResult.getPhone());
        GlobalInfoOA.getInstance().setAreaCode(areaCode);

        // Shared preferences are written asynchronously on the io scheduler, so this method
        // returns before they are saved. A failure is only logged.
        Observable.just(loginResult)
                .subscribeOn(Schedulers.io())
                .subscribe(loginResult1 -> {
                    TApplication application = TApplication.getApplication();
                    SPUtils.putString(application, "token", loginResult1.getToken());
                    SPUtils.putString(application, "adpToken", loginResult1.getAdpToken());
                    SPUtils.putString(application, "user_id", loginResult1.getUserId());
                    SPUtils.putString(application, "empId", loginResult1.getEmpId());
                    SPUtils.putString(application, "company_id", loginResult1.getCompanyId());
                    SPUtils.putString(application, "company_name", loginResult1.getCompanyName());
                    SPUtils.putString(application, "company_icon", loginResult1.getCompanyIcon());
                    SPUtils.putString(application, "account", account);
                    // A null user name, icon or phone is stored as an empty string. The other
                    // values go to putString as they are.
                    SPUtils.putString(application, "user_name", loginResult1.getUserName() == null ? "" : loginResult1.getUserName());
                    SPUtils.putString(application, "icon_key", loginResult1.getIcon() == null ? "" : loginResult1.getIcon());
                    SPUtils.putString(application, "phone", loginResult1.getPhone() == null ? "" : loginResult1.getPhone());
                    SPUtils.putString(application, "area_code", areaCode);
                    // area is stored only in preferences, never in GlobalInfoOA.
                    SPUtils.putString(application,"area",area);
                }, throwable -> LogUtils.e("LoginDao##saveAuthData##" + throwable.getMessage()));
    }

    @Override
    public Observable<ResponseObject> checkMobile(String phoneNum) {
        // Sends the phone number as a query parameter and returns the server's ResponseObject
        // unchanged.
        GetRequest getRequest = new GetRequest(UrlConstants.getInstance().URL_CHECK_MOBILE);
        getRequest.params("phoneNum", phoneNum);
        return HttpHelper.getResponseObject(getRequest);
    }

    @Override
    public void savePartUserInfo(LoginResult loginResult) {
        // Without a user id there is no row to look up, so nothing runs.
        if (loginResult == null || loginResult.getUserId() == null) {
            return;
        }
        // The work runs on a new thread after this method returns. map yields null because only
        // its side effects matter.
        Observable.just(loginResult)
                .map(new Func1<LoginResult, Object>() {
                    @Override
                    public Object call(LoginResult loginResult) {
                        //过滤查询当前用户的信息cursor
                        GreenDaoHelper.initDatabase(loginResult.getUserId());
                        // initDatabase is called with this user's id before the UserInfo DAO is
                        // taken from the session.
                        UserInfoDao userInfoDao = GreenDaoHelper.getDaoSession().getUserInfoDao();
                        List<UserInfo> userInfoList = userInfoDao.queryBuilder()
                                .where(UserInfoDao.Properties.UserId.eq(loginResult.getUserId()))
                                .list();
                        // A user with no settings row is treated as a first login. The defaults
                        // below are 1 for Wi-Fi only, preview, every alert, sound and vibration,
                        // and 0 for phone calls, auto download and calendar sync.
                        if (userInfoList == null || userInfoList.isEmpty()) {
                            UserInfo info = new UserInfo();
                            info.setUserId(loginResult.getUserId());
                            info.setRealName(loginResult.getUserName());
                            info.setIcon(loginResult.getIcon());
                            info.setWifiOnly(1);
                            info.setLandscapse(1);
                            info.setAlertMessage(1);
                            info.setAlertNewsMessage(1);
                            info.setAlertAttendanceMessage(1);
                            info.setSound(1);
                            info.setVibration(1);
                            info.setUsePhoneCall(0);
                            info.setAutoDown(0);
                            info.setCalendarSync(0);

                            // The defaults are pushed into GlobalInfoOA before the insert, so the
                            // in-memory settings match the new row.
                            GlobalInfoOA.setWifiOnly(info.getWifiOnly());
                            GlobalInfoOA.setPreview(info.getLandscapse());
                            GlobalInfoOA.setNotification(info.getAlertMessage());
                            GlobalInfoOA.setNewsNotification(info.getAlertNewsMessage());
                            GlobalInfoOA.setAttendanceNotification(info.getAlertAttendanceMessage());
                            GlobalInfoOA.setSound(info.getSound());
                            GlobalInfoOA.setVibration(info.getVibration());
                            GlobalInfoOA.setUsePhoneCall(info.getUsePhoneCall());
                            GlobalInfoOA.setAutoDown(info.getAutoDown());

                            GlobalInfoOA.setFirstLogin(1);
                            GlobalInfoOA.getInstance().setCalendarSyncFlag(info.getCalendarSync());
                            userInfoDao.insertInTx(info);
                        } else {
                            // Only the first matching row is used. Name and icon are refreshed
                            // from the server, while the stored preferences are kept and loaded
                            // into GlobalInfoOA.
                            UserInfo info = userInfoList.get(0);
                            info.setRealName(loginResult.getUserName());
                            info.setIcon(loginResult.getIcon());
                            GlobalInfoOA.setFirstLogin(0);
                            GlobalInfoOA.setWifiOnly(info.getWifiOnly());
                            GlobalInfoOA.setPreview(info.getLandscapse());
                            GlobalInfoOA.setNotification(info.getAlertMessage());
                            GlobalInfoOA.setNewsNotification(info.getAlertNewsMessage());
                            GlobalInfoOA.setAttendanceNotification(info.getAlertAttendanceMessage());
                            GlobalInfoOA.setSound(info.getSound());
                            GlobalInfoOA.setVibration(info.getVibration());
                            GlobalInfoOA.setUsePhoneCall(info.getUsePhoneCall());
                            GlobalInfoOA.setAutoDown(info.getAutoDown());
                            //精确考勤同步日程
                            GlobalInfoOA.getInstance().setCalendarSyncFlag(info.getCalendarSync());
                            userInfoDao.updateInTx(info);
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .subscribe();
    }

    @Override
    public void setLoginRecord(String userId, String passwd) {
        // A null or empty user id writes no record.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        LoginRecordDao loginRecordDao = GreenDaoHelper.getDaoSession().getLoginRecordDao();
        List<LoginRecord> loginRecords = loginRecordDao.queryBuilder()
                .where(LoginRecordDao.Properties.UserId.eq(userId))
                .list();
        // A user's first login stores the password and a count of 1.
        if (loginRecords == null || loginRecords.isEmpty()) {
            LoginRecord loginRecord = new LoginRecord();
            loginRecord.setUserId(userId);
            loginRecord.setPassword(passwd);
            loginRecord.setLoginCount(1);
            loginRecordDao.insert(loginRecord);
            Log.i("消息", "插入一条欢迎消息");
        } else {
            // Later logins only raise the count, for example 3 becomes 4. The stored password
            // stays as it was first saved.
            LoginRecord loginRecord = loginRecords.get(0);
            if(loginRecord.getLoginCount() > Integer.MAX_VALUE){
                loginRecord.setLoginCount(2);
            }else {
                loginRecord.setLoginCount(1 + loginRecord.getLoginCount());
            }

            // The query and the write run on the calling thread, unlike the background writes in
            // saveAuthData and savePartUserInfo.
            loginRecordDao.update(loginRecord);
        }
    }

    /**
     * 一键登录
     */
    @Override
    public Observable<LoginResultVo> oneKeyLogin() {
        // Sends only appId, with no account details, and emits the parsed LoginResultVo directly.
        GetRequest getRequest = OkGo.get(UrlConstants.getInstance().URL_ONE_KEY_LOGIN);
        getRequest.params("appId", "YOUR_APP_ID");
        return HttpHelper.getRawData(getRequest, LoginResultVo.class);
    }

    /**
     * 二维码确认登录
     */
    @Override
    public Observable<ResponseObject> loginWeb(String icode, String status, String token, String companyId) {
        // icode, status and token are passed through as given. The user id is read from
        // GlobalInfoOA, so it reflects whatever saveAuthData last set.
        GetRequest getRequest = OkGo.get(UrlConstants.getInstance().URL_WEB_LOGIN);
        getRequest.params("icode", icode);
        getRequest.params("status", status);
        getRequest.params("token", token);
        getRequest.params("appId", "YOUR_APP_ID");
        getRequest.params("companyId", companyId);
        getRequest.params("userId", GlobalInfoOA.getInstance().getUserId());
        return HttpHelper.getResponseObject(getRequest);
    }
}
