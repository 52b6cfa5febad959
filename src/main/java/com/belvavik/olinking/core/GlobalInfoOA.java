/*
 * Holds the logged-in session in one process-wide instance. It keeps user, employee and company
 * identifiers, tokens, display names, contact lists, unread counts and a set of static
 * notification switches. loadParams fills the fields from SPUtils and SecuritySPUtils storage, and
 * resetParams clears the core fields and removes their stored keys. Setting the company id
 * re-derives an RSA-encrypted access token, calls MainActivity.setHeader and copies the icon and
 * names from the matching company-list entry. setCompanyList does the same match from the other
 * side, so either call order keeps the names in step; setting the user id also initialises the
 * GreenDao database for that user.
 */
package com.belvavik.olinking.core;

import android.text.TextUtils;

import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.RSA;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.olinking.bean.ComEmpData;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.bean.NewFriendCount;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.SecuritySPUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class GlobalInfoOA {
    /**
     * Created eagerly when the class loads and handed out by getInstance. The private constructor
     * stops any second instance being made.
     */
    private static GlobalInfoOA globalInfoEDPHolder = new GlobalInfoOA();

    public final static String APP_ID = "YOUR_APP_ID";

    //公钥，私钥
    public final static String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCKQ+FLyAqeuKUGD3bsKK9+9KiKQ5t261RkI+DgHJFUtc8VbOAAjs4QD/mNydWILXQzIhfDuir8MpvxHnUIhKduYU/0ReIeGMn66OWgqdCNr1sKsLqnF0TZdU+AXIQUmKWEVakMhalXMc312cqI3O2husR+BAgwtSSCEiR5Zy1dBQIDAQAB";
    public final static String RSA_PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";

    private String token;//token
    private String userId = "";//用户Id
    private String empId;//员工ID
    private String companyId;//公司code
    private String systemAppId;//app id 对接使用
    private String systemAppKey;//app key 对接使用
    private String systemAppToken;//app token 对接使用
    private String companyName = "";//公司全称
    private String companySimpleName = "";//公司简称
    private String userName;//用户昵称
    private String empName;//员工名称
    private String companyIcon;//图片key
    private String iconKey;//图片key

    private String versionId;//最后一个版本
    private String formId;

    private String uploadFileData;//上传文件信息 或 版本跟新包地址
    private String manageCompanyId;
    private String manageCompanyName;
    private String manageCompanyIcon;
    /**
     * Starts as an empty list, not null, so addAll in addFreqContactToListOfMyGroup works before
     * anything has been stored.
     */
    private List<MessageGroup> freqContactListOfMyGroup = new ArrayList<>();//我的讨论组
    private com.belvavik.olinking.bean.MessageGroup messageGroup = new MessageGroup();

    /**
     * Static, like firstLogin and the notification switches below, so resetParams does not touch
     * it and its value survives a logout.
     */
    private static int usePhoneCall;
    private int calendarSyncFlag = 1;
    private static int firstLogin = 0;
    private String areaCode="";

    public int getCalendarSyncFlag() {
        return calendarSyncFlag;
    }

    public void setCalendarSyncFlag(int calendarSyncFlag) {
        this.calendarSyncFlag = calendarSyncFlag;
    }

    public static int getUsePhoneCall() {
        return usePhoneCall;
    }

    public static void setUsePhoneCall(int usePhoneCall) {
        GlobalInfoOA.usePhoneCall = usePhoneCall;
    }

    /**
     * Counts unread items without new-friend entries. getUnreadCount adds the current number of
     * NewFriendCount rows on top of this value.
     */
    private int unreadCount = 0;

    /**
     * Volatile, so a write made on one thread is seen by readers on other threads without extra
     * locking.
     */
    private volatile boolean newFriendFlag;//有无新朋友标识

    private boolean hasLocated = false;//是否获取位置信息

    private String adpToken;

    private List<FreqContact> freqContactList = new ArrayList<>();
    private List<ComEmpData> companyList;

    private String deviceId;

    private String deviceTokenUM;//设备号

    private int status;
    private String activityTaskName;


    boolean debugMode;//是否开发模式

    /**
     * Holds the RSA encryption of companyId under RSA_PUBLIC_KEY and is recomputed by every
     * setCompanyId call.
     */
    private String accessToken;//公司code加密字符串



    public boolean isRefreshListData() {
        return isRefreshListData;
    }

    public void setRefreshListData(boolean refreshListData) {
        isRefreshListData = refreshListData;
    }

    /**
     * Defaults to true, so the first reader treats list data as needing a refresh until someone
     * sets it to false.
     */
    private boolean isRefreshListData = true;

    public List<FreqContact> getFreqContactList() {
        return freqContactList;
    }

    public void addFreqContactToList(FreqContact freqContact) {
        freqContactList.add(freqContact);
    }

    /**
     * The null check is needed because setFreqContactList stores whatever reference it is given,
     * including null. That reference is shared, so clearing also empties the caller's list.
     */
    public void clearFreqContact() {
        if (freqContactList != null && !freqContactList.isEmpty()) {
            freqContactList.clear();
        }
    }

    /**
     * Appends without checking for duplicates. To replace the groups instead of adding to them,
     * call clearFreqContactOfMyGroup first.
     */
    public void addFreqContactToListOfMyGroup(List<MessageGroup> freqContactList) {
        freqContactListOfMyGroup.addAll(freqContactList);
    }

    public void clearFreqContactOfMyGroup() {
        if (freqContactListOfMyGroup != null && !freqContactListOfMyGroup.isEmpty()) {
            freqContactListOfMyGroup.clear();
        }
    }

    /**
     * Walks the groups in order and returns the icon of the first group whose managerIds equals
     * the argument exactly. A partial match does not count, and the method returns an empty string
     * when nothing matches.
     */
    public String getCompanyIconForMessageFragment(String managerIds) {
        for (MessageGroup msgGroup : freqContactListOfMyGroup) {
            if (msgGroup.getManagerIds().equals(managerIds)) {
                return msgGroup.getCompanyIcon();
            }
        }
        return "";
    }


    public void setFreqContactList(List<FreqContact> freqContactList) {
        this.freqContactList = freqContactList;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }


    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }


    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getActivityTaskName() {
        return activityTaskName;
    }

    public void setActivityTaskName(String activityTaskName) {
        this.activityTaskName = activityTaskName;
    }


    public String getUploadFileData() {
        return uploadFileData;
    }

    public void setUploadFileData(String uploadFileData) {
        this.uploadFileData = uploadFileData;
    }

    public String getManageCompanyId() {
        return manageCompanyId;
    }

    public void setManageCompanyId(String manageCompanyId) {
        this.manageCompanyId = manageCompanyId;
    }

    public String getManageCompanyName() {
        return manageCompanyName;
    }

    public void setManageCompanyName(String manageCompanyName) {
        this.manageCompanyName = manageCompanyName;
    }

    public String getManageCompanyIcon() {
        return manageCompanyIcon;
    }

    public void setManageCompanyIcon(String manageCompanyIcon) {
        this.manageCompanyIcon = manageCompanyIcon;
    }

    private boolean notRemindUpdate = false;

    /**
     * Private, so getInstance is the only way in. The object starts with debug mode off.
     */
    private GlobalInfoOA() {
        setDebugMode(false);
    }

    public static GlobalInfoOA getInstance() {
        return globalInfoEDPHolder;
    }

    /**
     * 不提醒更新
     */
    public boolean isNotRemindUpdate() {
        return notRemindUpdate;
    }

    public void setNotRemindUpdate(boolean notRemindUpdate) {
        this.notRemindUpdate = notRemindUpdate;
    }


    /**
     * Queries the NewFriendCount table through GreenDaoHelper on every call. A null result counts
     * as zero. Example: unreadCount 3 with 2 stored rows returns 5.
     */
    public int getUnreadCount() {
        List<NewFriendCount> newFriends = GreenDaoHelper.getDaoSession().getNewFriendCountDao().loadAll();
        int newFriendCount = newFriends == null ? 0 : newFriends.size();
        return unreadCount + newFriendCount;
    }

    /**
     * Returns the stored count alone, without the database lookup that getUnreadCount does.
     */
    public int getUnreadCountWithoutNewFriend() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Subtracts the current new-friend row count each time it runs, so it is not idempotent.
     * Example: 5 with 2 rows becomes 3, and a second call with the same rows makes it 1.
     */
    public void updateUnreadCount() {
        List<NewFriendCount> newFriends = GreenDaoHelper.getDaoSession().getNewFriendCountDao().loadAll();
        int newFriendCount = newFriends == null ? 0 : newFriends.size();
        unreadCount -= newFriendCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // Runs after the field is set, so the database is prepared for the new user id. The
        // loadParams path passes the stored value straight through.
        GreenDaoHelper.initDatabase(userId);
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * Order matters here. The field is assigned first so setAccessToken encrypts the new id, and
     * then the header is refreshed. The loop has no break, so if several entries share the id, the
     * last one wins. An empty id skips matching but is still encrypted.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
        setAccessToken();
        MainActivity.setHeader();
        if (companyList != null && companyList.size() != 0) {
            for (ComEmpData ced : companyList) {
                if (!TextUtils.isEmpty(companyId) && ced.getId().equals(companyId)) {
                    setCompanyIcon(ced.getCompanyIcon());
                    setEmpName(ced.getEmpName());
                    setCompanyName(ced.getFullName());
                    setCompanySimpleName(ced.getName());
                }
            }
        }
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public static int getFirstLogin() {
        return firstLogin;
    }

    public static void setFirstLogin(int firstLogin) {
        GlobalInfoOA.firstLogin = firstLogin;
    }

    /**
     * Returns an empty string rather than null, so callers can build requests without a null
     * check. getAdpToken does the same.
     */
    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAdpToken() {
        return adpToken == null ? "" : adpToken;
    }

    public void setAdpToken(String adpToken) {
        this.adpToken = adpToken;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanySimpleName(String companySimpleName) {
        this.companySimpleName = companySimpleName;
    }

    public String getCompanySimpleName() {
        return companySimpleName;
    }

    public String getCompanyIcon() {
        return companyIcon;
    }

    public void setCompanyIcon(String companyIcon) {
        this.companyIcon = companyIcon;
    }

    private String userPhone = "";

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Percent-encodes the access token as UTF-8 so characters such as plus, slash and equals
     * survive in a URL. The catch branch cannot run in practice, because UTF-8 is a standard
     * charset.
     */
    public String getUrlAccessToken() {
        try {
            return URLEncoder.encode(accessToken, StandardCharsets.UTF_8.name());

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Catches any failure, logs it and leaves the previous accessToken in place. After an error
     * the token can therefore still belong to the earlier company.
     */
    private void setAccessToken() {
        try {
            this.accessToken = RSA.encryptByPublicKey(companyId, RSA_PUBLIC_KEY);
        } catch (Exception e) {
            LogUtils.e("GlobalInfoEDP##setAccessToken error ##" + e.getMessage());
        }
    }

    public String getIconKey() {
        return iconKey;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    public boolean isFirstEnterApp() {
        return isFirstEnterApp;
    }

    public void setFirstEnterApp(boolean isFirstEnterApp) {
        this.isFirstEnterApp = isFirstEnterApp;
    }

    private boolean isFirstEnterApp = true;

    //仅在WiFi模式下自动下载附件
    private static int wifiOnly;
    /**
     * These static ints act as on/off switches set through the isOpen-style setters. None of them
     * are reset on logout.
     */
    private static int preview;
    private static int notification;
    private static int newsNotification;
    private static int attendanceNotification;
    private static int sound;
    private static int vibration;

    private static int autoDown;

    public static int getWifiOnly() {
        return wifiOnly;
    }

    public static void setWifiOnly(int isOpen) {
        wifiOnly = isOpen;
    }

    public static int getPreview() {
        return preview;
    }

    public static void setPreview(int isOpen) {
        preview = isOpen;
    }

    public static int getNotification() {
        return notification;
    }

    public static int getNewsNotification() {
        return newsNotification;
    }

    public static int getAttendanceNotification() {
        return attendanceNotification;
    }

    public static int getSound() {
        return sound;
    }

    public static void setSound(int s) {
        sound = s;
    }

    public static int getVibration() {
        return vibration;
    }

    public static void setVibration(int v) {
        vibration = v;
    }

    public static void setNotification(int isOpen) {
        notification = isOpen;
    }

    public static void setNewsNotification(int isOpen) {
        newsNotification = isOpen;
    }

    public static void setAttendanceNotification(int isOpen) {
        attendanceNotification = isOpen;
    }

    public static int getAutoDown() {
        return autoDown;
    }

    public static void setAutoDown(int auto) {
        autoDown = auto;
    }

    public boolean isNewFriendFlag() {
        return newFriendFlag;
    }

    public void setNewFriendFlag(boolean newFriendFlag) {
        this.newFriendFlag = newFriendFlag;
    }


    /**
     * The field is a primitive boolean, so passing null to setHasLocated throws a
     * NullPointerException when the value is unboxed.
     */
    public Boolean getHasLocated() {
        return hasLocated;
    }

    public void setHasLocated(Boolean hasLoc) {
        hasLocated = hasLoc;
    }

    public String getDeviceTokenUM() {
        return deviceTokenUM;
    }

    public void setDeviceTokenUM(String deviceToken) {
        this.deviceTokenUM = deviceToken;
    }

    /**
     * 重置登录信息
     */
    public void resetParams() {
        // Clears the core identity and token fields and removes their persisted keys. The company
        // list, contact lists, names, icons and static switches keep their values. It does not go
        // through setCompanyId, so the header and the GreenDao database are not refreshed here.
        TApplication mContext = TApplication.getApplication();

        //必要变量清空
        this.token = null;
        this.companyId = null;
        this.companyName = null;
        this.userId = null;
        this.empId = null;
        this.userName = null;
        this.isFirstEnterApp = true;
        this.deviceTokenUM = null;
        this.adpToken = null;
        this.accessToken = null;
        SPUtils.remove(mContext, "adpToken");
        SPUtils.remove(mContext, "user_name");
        SPUtils.remove(mContext, "token");
        SPUtils.remove(mContext, "user_id");
        SPUtils.remove(mContext, "empId");
        SPUtils.remove(mContext, "company_id");
        SPUtils.remove(mContext, "company_name");
        SPUtils.remove(mContext, "company_full_name");
        SPUtils.remove(mContext, "login_successfully");

        // For the system app id, key and token, only the stored keys are removed. The in-memory
        // fields keep their values until their setters run again.
        SPUtils.remove(mContext, "app_id");
        SPUtils.remove(mContext, "app_key");
        SPUtils.remove(mContext, "app_token");
    }

    /**
     * 设置登录信息
     */
    public void loadParams() {
        TApplication mContext = TApplication.getApplication();
        // The company list is loaded first so that setCompanyId on the next line can find the
        // matching entry. Its icon and names are filled in from that entry.
        String companyListString =SecuritySPUtils.getInstance().getString("companyJson");

        setCompanyList(GsonUtils.jsonArray2JavaList(companyListString, ComEmpData.class));
        setCompanyId(SPUtils.getString(mContext, "company_id"));
        // These two calls run after setCompanyId, so the stored short and full names overwrite any
        // names copied from the company list.
        setCompanySimpleName(SPUtils.getString(mContext, "company_name"));
        setCompanyName(SPUtils.getString(mContext, "company_full_name"));
        // Going through setUserId, not a plain field assignment, also initialises the per-user
        // database.
        setUserId(SPUtils.getString(mContext, "user_id"));
        setEmpId(SPUtils.getString(mContext, "empId"));
        setToken(SPUtils.getString(mContext, "token"));
        setAdpToken(SPUtils.getString(mContext, "adpToken"));

        setSystemAppId(SPUtils.getString(mContext, "app_id"));
        setSystemAppKey(SPUtils.getString(mContext, "app_key"));

        setCompanyIcon(SPUtils.getString(mContext, "company_icon"));
        setIconKey(SPUtils.getString(mContext, "icon_key"));
        setUserName(SPUtils.getString(mContext, "user_name"));
        setUserPhone(SPUtils.getString(mContext, "phone"));
        setAreaCode(SPUtils.getString(mContext, "area_code"));
        setDeviceTokenUM(SPUtils.getString(mContext, "device_token"));
        // Debug mode is forced off on every load, whatever state it had before.
        setDebugMode(false);
    }


    /**
     * Defaults to an empty string, while the other temp fields default to null.
     */
    private String tempCompanyId = "";
    private String tempCompanyName;
    private String tempEmpId;

    public String getTempCompanyId() {
        return tempCompanyId;
    }

    public void setTempCompanyId(String tempCompanyId) {
        this.tempCompanyId = tempCompanyId;
    }

    public String getTempCompanyName() {
        return tempCompanyName;
    }

    public void setTempCompanyName(String tempCompanyName) {
        this.tempCompanyName = tempCompanyName;
    }

    public String getTempEmpId() {
        return tempEmpId;
    }

    public void setTempEmpId(String tempEmpId) {
        this.tempEmpId = tempEmpId;
    }

    /**
     * Joins the company id and user id with a dot. A null part is printed as the text null, so
     * after resetParams this returns null.null.
     */
    public String getUserUniqueFlag() {
        return companyId + "." + userId;
    }

    public static String getAppKey() {
        return "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCKQ+FLyAqeuKUGD3bsKK9+9KiKQ5t261RkI+DgHJFUtc8VbOAAjs4QD/mNydWILXQzIhfDuir8MpvxHnUIhKduYU/0ReIeGMn66OWgqdCNr1sKsLqnF0TZdU+AXIQUmKWEVakMhalXMc312cqI3O2husR+BAgwtSSCEiR5Zy1dBQIDAQAB";
    }

    public MessageGroup getMessageGroup() {
        // Fills in a default id and name on the held object itself when no id is set. The default
        // therefore stays until a real group replaces it through setMessageGroup.
        if (messageGroup.getId() == null) {
            messageGroup.setId("123456");
            messageGroup.setName("undefine");
        }
        return messageGroup;
    }

    public void setMessageGroup(MessageGroup messageGroup) {
        this.messageGroup = messageGroup;
    }

    public List<ComEmpData> getCompanyList() {
        return companyList;
    }

    /**
     * Stores the list reference and matches entries against the current companyId in the same way
     * setCompanyId does. Unlike setCompanyId, it does not recompute the access token or refresh
     * the header.
     */
    public void setCompanyList(List<ComEmpData> companyList) {
        this.companyList = companyList;
        if (companyList != null && companyList.size() != 0) {
            for (ComEmpData ced : companyList) {
                if (!TextUtils.isEmpty(companyId) && ced.getId().equals(companyId)) {
                    setCompanyIcon(ced.getCompanyIcon());
                    setEmpName(ced.getEmpName());
                    setCompanyName(ced.getFullName());
                    setCompanySimpleName(ced.getName());
                }
            }
        }
    }

    public String getSystemAppId() {
        return systemAppId;
    }

    public void setSystemAppId(String appId) {
        this.systemAppId = appId;
    }

    public String getSystemAppKey() {
        return systemAppKey;
    }

    public void setSystemAppKey(String systemAppKey) {
        this.systemAppKey = systemAppKey;
    }

    public String getSystemAppToken() {
        return systemAppToken;
    }

    public void setSystemAppToken(String systemAppToken) {
        this.systemAppToken = systemAppToken;
    }
    /**
     * 推送初始化标志
     */
    private boolean pushInit;

    /**
     * Reports whether push setup has already been done, as recorded through setPushInit.
     */
    public boolean isPushInit() {
        return pushInit;
    }

    public void setPushInit(boolean pushInit) {
        this.pushInit = pushInit;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceCode) {
        this.deviceId = deviceCode;
    }
}
