/*
 * Wraps the app's user, company, organization, settings and seal-device calls as RxJava
 * Observables. Each remote method builds an OkGo GET or POST against a URL from UrlConstants and
 * turns the reply into an Observable through HttpHelper, while the local methods read and write
 * greenDAO tables from GreenDaoHelper.getDaoSession(). Many requests read the user id, token,
 * company id or employee id from the GlobalInfoOA singleton, so those must hold the intended
 * session before such calls are made. Several remote methods also store their result in a map
 * step, and the matching getLocal… methods read those tables back, so a local read sees only what
 * an earlier fetch or save stored.
 */
package com.belvavik.olinking.dao.impl;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.GetRequest;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.olinking.bean.AdvertBean;
import com.belvavik.olinking.bean.ComEmpData;
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.IncomingBean;
import com.belvavik.olinking.bean.Industry;
import com.belvavik.olinking.bean.LoginResult;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.MyApplicationBean;
import com.belvavik.olinking.bean.PositionInfo;
import com.belvavik.olinking.bean.ServiceInfo;
import com.belvavik.olinking.bean.ShortcutApplicationBean;
import com.belvavik.olinking.bean.SimpleOrg;
import com.belvavik.olinking.bean.SimpleWorkmate;
import com.belvavik.olinking.bean.UpdateResponse;
import com.belvavik.olinking.bean.User;
import com.belvavik.olinking.bean.UserEmpId;
import com.belvavik.olinking.bean.UserEmpInfo;
import com.belvavik.olinking.bean.UserInfo;
import com.belvavik.olinking.bean.vo.ComSealDeviceVo;
import com.belvavik.olinking.bean.vo.EmpOrgPosVo;
import com.belvavik.olinking.bean.vo.MyCompanyListVo;
import com.belvavik.olinking.bean.vo.OrgVo;
import com.belvavik.olinking.bean.vo.PositionInfoVo;
import com.belvavik.olinking.bean.vo.SplashVo;
import com.belvavik.olinking.bean.vo.UserInfoVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.greendao.FreqContactDao;
import com.belvavik.olinking.greendao.ModuleDao;
import com.belvavik.olinking.greendao.OrgAndPosInfoDao;
import com.belvavik.olinking.greendao.OrgVoDao;
import com.belvavik.olinking.greendao.PositionInfoDao;
import com.belvavik.olinking.greendao.SimpleOrgDao;
import com.belvavik.olinking.greendao.SimpleWorkmateDao;
import com.belvavik.olinking.greendao.UserEmpIdDao;
import com.belvavik.olinking.greendao.UserEmpInfoDao;
import com.belvavik.olinking.greendao.UserInfoDao;
import com.belvavik.olinking.utils.AESUtil;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * Implements IUserDao with no fields of its own, so instances are interchangeable and all shared
 * state lives in GlobalInfoOA, UrlConstants, SPUtils and the greenDAO session.
 */
public class UserDao implements IUserDao {
    @Override
    public Observable<ResponseObject> getIdentifyCode(final String phoneNum, final int type, final String randstr,
                                                      final String ticket, final int timeDelay, final String areaCode) {
        // The request is built inside flatMap after delaying a dummy item by timeDelay seconds, so
        // nothing is sent until subscription plus that delay, and each resubscription sends a
        // fresh request; RxJava 1's delay runs on the computation scheduler by default, so the
        // request is built there unless the caller changes schedulers.
        return Observable.just("").delay(timeDelay, TimeUnit.SECONDS).flatMap(new Func1<String, Observable<ResponseObject>>() {
            @Override
            public Observable<ResponseObject> call(String s) {
                LogUtils.i("UserDao", "timeDelay before getIdentifyCode: " + timeDelay);
                // randstr and ticket are forwarded unchanged beside the phone number, and the
                // whole body is parsed as a ResponseObject through getRawData rather than through
                // getResponseObject.
                GetRequest getRequest = OkGo.get(UrlConstants.getInstance().URL_GET_VERITY_CODE);
                getRequest.params("phoneNum", phoneNum);
                getRequest.params("type", type);
                getRequest.params("areaCode", areaCode);
                getRequest.params("ticket", ticket);
                getRequest.params("randstr", randstr);
                return HttpHelper.getRawData(getRequest, ResponseObject.class);
            }
        });
    }

    @Override
    public Observable<ResponseObject> checkIdentifyCode(int type, String phoneNum, String identifyCode, String areaCode) {
        // Unlike getIdentifyCode, the request is built eagerly when the method is called, and only
        // the server's verdict is returned; no local table is touched.
        GetRequest getRequest = OkGo.get(UrlConstants.getInstance().URL_CHECK_VERITY_CODE);
        getRequest.params("type", type);
        getRequest.params("phoneNum", phoneNum);
        getRequest.params("identifyCode", identifyCode);
        getRequest.params("areaCode", areaCode);
        return HttpHelper.getResponseObject(getRequest);
    }

    @Override
    public Observable<ResponseObject> setPassword(String identifyCode, String phoneNum, String password, String areaCode) {
        GetRequest getRequest = OkGo.get(UrlConstants.getInstance().URL_MODIFY_PSW);
        getRequest.params("identifyCode", identifyCode);
        getRequest.params("phoneNum", phoneNum);
        // Only the AESUtil-encoded form of the password goes into the request, the same encoding
        // used by registerAccount, resetPassword and checkLoginPsw.
        getRequest.params("password", AESUtil.getEncodePassword(password));
        getRequest.params("areaCode", areaCode);
        getRequest.params("production", "OLinking");
        getRequest.params("version", "1.0.1");
        return HttpHelper.getResponseObject(getRequest);
    }

    @Override
    public Observable<ResponseObject<LoginResult>> registerAccount(final String deviceId, final String name,
                                                                    final String phoneNumber, final String password,
                                                                    final String identifyCode, final String areaCode) {
        // Two requests run in sequence: this GET fetches an auth code as a plain string, and only
        // when it emits does flatMap send the registration POST with that string as its code
        // parameter; if the first request fails, the registration is never sent.
        GetRequest getRequest = OkGo.get(UrlConstants.getInstance().URL_GET_AUTH_CODE);
        getRequest.params("appId", "YOUR_APP_ID");
        getRequest.params("appKey", GlobalInfoOA.getAppKey());
        return HttpHelper.getString(getRequest).flatMap(new Func1<String, Observable<ResponseObject<LoginResult>>>() {
            @Override
            public Observable<ResponseObject<LoginResult>> call(String s) {
                // Parameters are set through OkGo's own params on this PostRequest rather than
                // NettyHttpRequestUtils.setPostParams, so the body holds only the fields listed
                // here; deviceId travels as deviceToken.
                PostRequest setRequest = OkGo.post(UrlConstants.getInstance().URL_REGISTER_USER);
                setRequest.params("name", name);
                setRequest.params("phoneNum", phoneNumber);
                setRequest.params("password", AESUtil.getEncodePassword(password));
                setRequest.params("identifyCode", identifyCode);
                setRequest.params("appId", "YOUR_APP_ID");
                setRequest.params("appKey", GlobalInfoOA.getAppKey());
                setRequest.params("code", s);
                setRequest.params("areaCode", areaCode);
                setRequest.params("from", "android");
                setRequest.params("production", "OLinking");
                setRequest.params("deviceToken", deviceId);
                setRequest.params("version", "1.0.1");
                // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson
                // builds the data field as a LoginResult instead of a generic map.
                return HttpHelper.getRawData(setRequest, new TypeToken<ResponseObject<LoginResult>>() {
                }.getType());
            }
        });
    }

    @Override
    public Observable<ResponseObject> registerEnterprise(String companyName, String industryId, String domainName, String simpleName) {
        // token and userId come from GlobalInfoOA, so this only carries a valid identity once a
        // session is stored there; setPostParams fills postRequest in place before it is handed to
        // HttpHelper.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_CREATE_COMPANY);
        Map<String, Object> params = new HashMap<>();
        params.put("companyName", companyName);
        params.put("industryId", industryId);
        params.put("token", GlobalInfoOA.getInstance().getToken());
        params.put("userId", GlobalInfoOA.getInstance().getUserId());
        params.put("domainName", domainName);
        params.put("simpleName", simpleName);
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getResponseObject(postRequest);
    }

    /**
     * Looks up the cached employee-to-user mapping; with several matching rows the first one
     * returned by the query wins, and with none the result is null.
     */
    private String getUserIdByEmpId(String empId) {
        List<UserEmpId> list = GreenDaoHelper.getDaoSession().getUserEmpIdDao().queryBuilder()
                .where(UserEmpIdDao.Properties.EmpId.eq(empId)).list();
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            return list.get(0).getUserId();
        }
    }

    /**
     * Reverse lookup restricted to the current company from GlobalInfoOA, so a user with mapping
     * rows in several companies resolves to the employee id of the company currently selected;
     * returns null when no row is cached.
     */
    private String getEmpIdByUserId(String userId) {
        List<UserEmpId> list = GreenDaoHelper.getDaoSession().getUserEmpIdDao().queryBuilder()
                .where(UserEmpIdDao.Properties.UserId.eq(userId)
                        , UserEmpIdDao.Properties.CompanyId.eq(GlobalInfoOA.getInstance().getCompanyId())).list();
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            return list.get(0).getEmpId();
        }
    }

    /**
     * Builds a UserInfoVo purely from cached tables. All queries run synchronously on the calling
     * thread before the Observable is created; the Observable only carries the prepared values to
     * the subscriber.
     */
    public Observable<UserInfoVo> getLocalUser(String userId, String empId, String companyId) {
        // A non-null empId takes precedence: the userId argument is replaced by the mapped user
        // id, which becomes null if no mapping row exists for that employee.
        if (empId != null) {
            userId = getUserIdByEmpId(empId);
        }
        // A null userId is swapped for an empty string so the where clause is given a non-null
        // argument.
        List<UserInfo> userInfoList = GreenDaoHelper.getDaoSession().getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.UserId.eq(userId == null ? "" : userId)).list();
        // Only the first matching user row is used; with none, userInfo stays null and the
        // Observable later emits null.
        final UserInfo userInfo = userInfoList == null || userInfoList.isEmpty() ? null : userInfoList.get(0);
        // Positions are selected by employee id: the given empId, else the one mapped from userId
        // within the current company, else an empty string.
        List<PositionInfo> positionInfoList = GreenDaoHelper.getDaoSession().getPositionInfoDao().queryBuilder()
                .where(PositionInfoDao.Properties.EmpId.eq(empId == null ?
                        (getEmpIdByUserId(userId) == null ? "" : getEmpIdByUserId(userId)) : empId)).list();
        LogUtils.i("查询职位信息", "本地职位列表 " + (positionInfoList == null ? "空" : "非空"));
        final List<PositionInfoVo> vList = new ArrayList<>();
        if (positionInfoList != null && !positionInfoList.isEmpty()) {
            // sorted positions are grouped into one vo per company
            Collections.sort(positionInfoList);
            // The loop starts a new vo only when the company id differs from the previous item's,
            // so positions of one company must sit next to each other after Collections.sort for
            // each company to yield a single vo. Example with sorted company ids A, A, B: both A
            // items collect in localList, B closes the A vo and opens a new list, and the
            // statements after the loop add the B vo, giving two entries.
            String companyid = positionInfoList.get(0).getCompanyId();
            PositionInfoVo vo = new PositionInfoVo();
            List<PositionInfo> localList = new ArrayList<>();
            for (PositionInfo p : positionInfoList) {
                if (companyid.equals(p.getCompanyId())) {
                    localList.add(p);
                } else {
                    companyid = p.getCompanyId();
                    vo.setList(localList);
                    // Name and id of each vo are copied from its first position; localList cannot
                    // be empty here because it always holds at least the item that opened the
                    // group.
                    vo.setCompanyName(vo.getList().get(0).getCompanyName());
                    vo.setCompanyId(vo.getList().get(0).getCompanyId());
                    vList.add(vo);
                    localList = new ArrayList<>();
                    vo = new PositionInfoVo();
                    localList.add(p);
                }
            }
            // Flushes the last group, which the loop itself never adds to vList.
            vo.setList(localList);
            vo.setCompanyName(vo.getList().get(0).getCompanyName());
            vo.setCompanyId(vo.getList().get(0).getCompanyId());
            vList.add(vo);
        }

        // Observable.just("") only serves as a carrier; the map runs at subscription and emits
        // null when no user row was found, which RxJava 1 allows.
        return Observable.just("").map(new Func1<String, UserInfoVo>() {
            @Override
            public UserInfoVo call(String s) {
                if (userInfo == null) {
                    return null;
                }
                UserInfoVo uVo = new UserInfoVo(userInfo);
                uVo.setQueryTime(userInfo.getQueryTime());
                // Position data is attached only when at least one group was built, leaving the
                // vo's data as the constructor set it otherwise.
                if (vList != null && !vList.isEmpty()) {
                    uVo.setData(vList);
                }
                return uVo;
            }
        });
    }

    /**
     * Writes a server UserInfoVo into three tables: the empId-to-userId mapping, the UserInfo row,
     * and one PositionInfo row per position, then refreshes the avatar of a matching frequent
     * contact. A null vo returns before anything is written.
     */
    public void saveOrUpdateLocalUserInfo(final String empId, UserInfoVo vo) {
        if (vo == null) {
            return;
        }
        // An existing mapping row for empId is written through insertOrReplace, a missing one
        // through plain insert; in both cases the row records the current company from
        // GlobalInfoOA rather than any company carried by vo.
        List<UserEmpId> list = GreenDaoHelper.getDaoSession().getUserEmpIdDao().queryBuilder()
                .where(UserEmpIdDao.Properties.EmpId.eq(empId)).list();
        UserEmpId userEmpId = new UserEmpId();
        userEmpId.setEmpId(empId);
        userEmpId.setUserId(vo.getUserId());
        userEmpId.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        if (list == null || list.isEmpty()) {
            GreenDaoHelper.getDaoSession().getUserEmpIdDao().insert(userEmpId);
        } else {
            GreenDaoHelper.getDaoSession().getUserEmpIdDao().insertOrReplace(userEmpId);
        }
        List<UserInfo> userInfoList = GreenDaoHelper.getDaoSession().getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.UserId.eq(vo.getUserId())).list();
        // An existing row is reused so that columns not copied from vo, such as the notification
        // and download flags, keep their stored values when it is updated.
        UserInfo userInfo = userInfoList != null && !userInfoList.isEmpty() ? userInfoList.get(0) : new UserInfo();
        userInfo.setUserId(vo.getUserId());
        userInfo.setRealName(vo.getUserName());
        userInfo.setIcon(vo.getAvatar());
        userInfo.setPhoneNumber(vo.getPhone());
        userInfo.setAccount(vo.getAccount());
        userInfo.setQueryTime(vo.getQueryTime());
        if (userInfoList != null && !userInfoList.isEmpty()) {
            GreenDaoHelper.getDaoSession().getUserInfoDao().update(userInfo);
        } else {
            // Only a newly created row receives the defaults of 1 for wifiOnly, landscapse and
            // alertMessage; an updated row keeps whatever updateLocalSetting stored earlier.
            userInfo.setWifiOnly(1);
            userInfo.setLandscapse(1);
            userInfo.setAlertMessage(1);
            GreenDaoHelper.getDaoSession().getUserInfoDao().insert(userInfo);
        }
        List<PositionInfoVo> data = vo.getData();
        // Without position data the method returns here, so the frequent-contact avatar below is
        // refreshed only when vo carries at least one position group.
        if (data == null || data.isEmpty()) {
            return;
        }
        for (PositionInfoVo v : data) {
            List<PositionInfo> list1 = v.getList();
            if (list1 != null && !list1.isEmpty()) {
                for (PositionInfo p : list1) {
                    // Each position gets a keyId of empId followed by pid, for example empId "e1"
                    // and pid "p2" give "e1p2", and is stamped with the group's company and with
                    // empId, which is the column getLocalUser queries positions by.
                    p.setKeyId(empId + p.getPid());
                    p.setCompanyId(v.getCompanyId());
                    p.setCompanyName(v.getCompanyName());
                    p.setEmpId(empId);
                    GreenDaoHelper.getDaoSession().getPositionInfoDao().insertOrReplace(p);
                }
            }
        }
        // Propagates the new avatar to the current user's frequent-contact entry for this user, if
        // such an entry is cached.
        updateFreqContactIcon(null, vo.getUserId(), vo.getAvatar());
    }

    /**
     * Updates only the first FreqContact owned by the current GlobalInfoOA user whose contactId
     * matches; when none matches nothing is written.
     */
    private void updateFreqContactIcon(String mEmpId, String contactId, String icon) {
        List<FreqContact> freqList = GreenDaoHelper.getDaoSession().getFreqContactDao().queryBuilder()
                .where(FreqContactDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        FreqContactDao.Properties.ContactId.eq(contactId)).list();
        if (freqList != null && !freqList.isEmpty()) {
            FreqContact contact = freqList.get(0);
            contact.setIcon(icon);
            GreenDaoHelper.getDaoSession().getFreqContactDao().update(contact);
        }
    }

    @Override
    public Observable<ResponseObject> resetPassword(String oldPassword, String newPassword) {
        // Both passwords are encoded with AESUtil before sending, and the body is built by
        // setPostParamsOfModifyPassword instead of the general setPostParams, whose returned
        // request goes straight to HttpHelper.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_MODIFY_PASSWORD);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", GlobalInfoOA.getInstance().getUserId());
        params.put("token", GlobalInfoOA.getInstance().getToken());
        params.put("oldPassword", AESUtil.getEncodePassword(oldPassword));
        params.put("newPassword", AESUtil.getEncodePassword(newPassword));
        params.put("version", "1.0.1");
        return HttpHelper.getResponseObject(NettyHttpRequestUtils.setPostParamsOfModifyPassword(postRequest, params));
    }

    @Override
    public Observable<ResponseObject> resetApprovalPassword(String oldPassword, String newPassword, String type) {
        // Differs from resetPassword by carrying company and employee ids from GlobalInfoOA plus
        // the caller's type, and by using the general setPostParams.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_MODIFY_APPROVAL_PASSWORD);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", GlobalInfoOA.getInstance().getUserId());
        params.put("companyId", GlobalInfoOA.getInstance().getCompanyId());
        params.put("employeeId", GlobalInfoOA.getInstance().getEmpId());
        params.put("token", GlobalInfoOA.getInstance().getToken());
        params.put("oldPassword", AESUtil.getEncodePassword(oldPassword));
        params.put("type", type);
        params.put("newPassword", AESUtil.getEncodePassword(newPassword));
        params.put("ext", "OLinking");
        params.put("version", "1.0.1");
        return HttpHelper.getResponseObject(NettyHttpRequestUtils.setPostParams(postRequest, params));
    }

    @Override
    public Observable<ResponseObject<MyCompanyListVo>> getEnterpriseInfo(String time) {
        // time is sent as given; the reply is cached locally as a side effect of the map step, and
        // the subscriber receives the same object it would have received without caching.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_MY_COMPANY_INFO);
        Map<String, Object> params = new HashMap<>();
        params.put("time", time);
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getRepData(postRequest, MyCompanyListVo.class).map(new Func1<ResponseObject<MyCompanyListVo>, ResponseObject<MyCompanyListVo>>() {
            @Override
            public ResponseObject<MyCompanyListVo> call(ResponseObject<MyCompanyListVo> object) {
                // When the reply has data, the vo is keyed by the current user id, each company
                // receives its employee id from GlobalInfoOA's company list by matching id, and
                // both the vo and its companies are stored; a reply without data passes through
                // unchanged and nothing is written.
                if (object != null && object.getData() != null) {
                    MyCompanyListVo vo = object.getData();
                    vo.setId(GlobalInfoOA.getInstance().getUserId());
                    List<Company> companies = vo.getList();
                    if (companies != null) {
                        List<ComEmpData> list = GlobalInfoOA.getInstance().getCompanyList();
                        if (list != null && !list.isEmpty()) {
                            // The nested scan compares every company with every cached entry; a
                            // company with no match keeps the empId the server sent, and if an id
                            // appears twice in the cached list the last match wins. c.getId() must
                            // be non-null for equals to work.
                            for (Company c : vo.getList()) {
                                for (ComEmpData data : list) {
                                    if (c.getId().equals(data.getId())) {
                                        c.setEmpId(data.getEmpId());
                                    }
                                }
                            }
                        }
                        // The vo row is stored under the user id set above, which is the key
                        // getLocalEnterpriseInfo loads by, while the companies go to their own
                        // table in a single transaction.
                        GreenDaoHelper.getDaoSession().getMyCompanyListVoDao().insertOrReplace(vo);
                        GreenDaoHelper.getDaoSession().getCompanyDao().insertOrReplaceInTx(vo.getList());
                    }
                }
                return object;
            }
        });
    }

    @Override
    public Observable<ResponseObject<List<IncomingBean>>> getCompanyAddressBook(String companyId) {
        // Pure remote read; the address book is returned as a ResponseObject list and nothing is
        // stored locally.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_COMPANY_ADDRESS_BOOK);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getRepList(postRequest, IncomingBean.class);
    }

    @Override
    public Observable<MyCompanyListVo> getLocalEnterpriseInfo() {
        // When the DAO is missing this returns null rather than an Observable, so callers must
        // check the return value before subscribing.
        if (GreenDaoHelper.getDaoSession().getMyCompanyListVoDao() == null) {
            return null;
        }
        // Loads the vo that getEnterpriseInfo saved under the current user id, then fills its list
        // with every row of the company table, not only companies belonging to this vo; with no
        // saved vo the map passes null on.
        return GreenDaoHelper.getDaoSession().getMyCompanyListVoDao().rx().load(GlobalInfoOA.getInstance().getUserId()).map(new Func1<MyCompanyListVo, MyCompanyListVo>() {
            @Override
            public MyCompanyListVo call(MyCompanyListVo vo) {
                if (vo == null) {
                    return null;
                }
                vo.setList(GreenDaoHelper.getDaoSession().getCompanyDao().queryBuilder().list());
                return vo;
            }
        });
    }

    @Override
    public Observable<ResponseObject> bindPhone(String phone, String verifyCode, String areaCode) {
        // Phone, code and area code are the only custom fields; the local UserInfo phone number is
        // not changed here.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_BIND_PHONE_NUM);
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        params.put("areaCode", areaCode);
        return HttpHelper.getResponseObject(NettyHttpRequestUtils.setPostParams(postRequest, params));
    }

    @Override
    public Observable<ResponseObject> checkLoginPsw(String password) {
        // Checks the given password for the current GlobalInfoOA user against the server; only the
        // AESUtil-encoded form is sent.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_CHECK_LOGIN_PSW);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", GlobalInfoOA.getInstance().getUserId());
        params.put("password", AESUtil.getEncodePassword(password));
        params.put("production", "OLinking");
        params.put("version", "1.0.1");
        return HttpHelper.getResponseObject(NettyHttpRequestUtils.setPostParams(postRequest, params));
    }

    @Override
    public Observable<ResponseObject> modifyPortrait(String resultPath) {
        // Only informs the server of the new icon path; the cached icon in UserInfo is changed
        // separately through modifyLocalAvatar.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_SAVE_ICON);
        Map<String, Object> params = new HashMap<>();
        params.put("icon", resultPath);
        return HttpHelper.getResponseObject(NettyHttpRequestUtils.setPostParams(postRequest, params));
    }

    @Override
    public Observable<ResponseObject> setAccount(String account) {
        // Sent as query parameters of a GET together with the current user id; the local UserInfo
        // account column is not updated here.
        GetRequest getRequest = OkGo.get(UrlConstants.getInstance().URL_MODIFY_ACCOUNT);
        getRequest.params("account", account);
        getRequest.params("userId", GlobalInfoOA.getInstance().getUserId());
        return HttpHelper.getResponseObject(getRequest);
    }

    @Override
    public Observable<ServiceInfo> getServiceInfo() {
        // Sends a POST with no custom fields, setPostParams being given a null map, and parses the
        // data field as ServiceInfo.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_MODIFY_ACCOUNT);
        return HttpHelper.getData(NettyHttpRequestUtils.setPostParams(postRequest, null), ServiceInfo.class);
    }

    @Override
    public Observable<OrgVo> getOrgs(final String pid, String time) {
        // Fetches one level of the organization tree below pid and caches both the
        // sub-organizations and the workmates of that level.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_EMP_BY_DEPT_ID);
        Map<String, Object> params = new HashMap<>();
        // The literal "root" is sent as a null pid for the top level, while the unchanged "root"
        // string is still used for the local keys below, so getLocalOrgs must also be called with
        // "root" to find the top level.
        params.put("pid", "root".equals(pid) ? null : pid);
        params.put("time", time);
        return HttpHelper.getData(NettyHttpRequestUtils.setPostParams(postRequest, params), OrgVo.class).map(new Func1<OrgVo, OrgVo>() {
            @Override
            public OrgVo call(OrgVo orgVo) {
                // A null reply passes through without any write. Otherwise every sub-organization
                // and workmate is tagged with the current company and the requested pid before the
                // batch insertOrReplace, which are exactly the columns getLocalOrgs filters on.
                if (orgVo == null) {
                    return null;
                }
                if (orgVo.getoList() != null) {
                    for (SimpleOrg orgs : orgVo.getoList()) {
                        orgs.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
                        orgs.setPid(pid);
                    }
                    GreenDaoHelper.getDaoSession().getSimpleOrgDao().insertOrReplaceInTx(orgVo.getoList());
                }
                if (orgVo.geteList() != null) {
                    for (SimpleWorkmate workmate : orgVo.geteList()) {
                        workmate.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
                        workmate.setPid(pid);
                    }
                    GreenDaoHelper.getDaoSession().getSimpleWorkmateDao().insertOrReplaceInTx(orgVo.geteList());
                }
                // The cache key is the company id followed by pid, for example company "c1" and
                // pid "root" give "c1root"; getLocalOrgs rebuilds the same string to find this
                // row.
                orgVo.setId(GlobalInfoOA.getInstance().getCompanyId() + pid);
                GreenDaoHelper.getDaoSession().getOrgVoDao().insertOrReplace(orgVo);
                return orgVo;
            }
        });
    }

    @Override
    public Observable<OrgVo> getLocalOrgs(final String pid) {
        // Reads the OrgVo row by the same company-plus-pid key that getOrgs writes and reattaches
        // children from the SimpleWorkmate and SimpleOrg tables; unique() yields null when no row
        // exists and the map passes it on. Children cached by an earlier fetch stay visible, since
        // getOrgs only inserts or replaces rows.
        return GreenDaoHelper.getDaoSession().getOrgVoDao().queryBuilder().where(OrgVoDao.Properties.Id.eq(GlobalInfoOA.getInstance().getCompanyId() + pid)).rx().unique()
                .map(new Func1<OrgVo, OrgVo>() {
                    @Override
                    public OrgVo call(OrgVo orgVo) {
                        if (orgVo == null) {
                            return null;
                        }
                        orgVo.seteList(GreenDaoHelper.getDaoSession().getSimpleWorkmateDao().queryBuilder()
                                .where(SimpleWorkmateDao.Properties.CompanyId.eq(GlobalInfoOA.getInstance().getCompanyId())
                                        , SimpleWorkmateDao.Properties.Pid.eq(pid)).list());
                        orgVo.setoList(GreenDaoHelper.getDaoSession().getSimpleOrgDao().queryBuilder()
                                .where(SimpleOrgDao.Properties.CompanyId.eq(GlobalInfoOA.getInstance().getCompanyId())
                                        , SimpleOrgDao.Properties.Pid.eq(pid)).list());
                        return orgVo;
                    }
                });

    }

    @Override
    public Observable<Integer> updateLanguage(final int language) {
        // The first step maps 0 to simplified Chinese and any other value to English; the second
        // step only checks that locale for null and then decides the applied locale from language
        // itself.
        return Observable.just(language).map(new Func1<Integer, Locale>() {
            @Override
            public Locale call(Integer integer) {
                return integer == 0 ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
            }
        }).map(new Func1<Locale, Integer>() {
            @Override
            public Integer call(Locale locale) {
                if (locale == null) {
                    return -1;
                }
                // The applied locale is English for 1 and simplified Chinese for 0 or any other
                // value; the application Resources configuration is changed in place, the raw
                // language value is persisted under the "language" key, and the Observable emits
                // 1.
                Resources resources = TApplication.getApplication().getResources();
                Configuration configuration = resources.getConfiguration();
                DisplayMetrics dm = resources.getDisplayMetrics();
                if (language == 0) {
                    configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
                } else if (language == 1) {
                    configuration.setLocale(Locale.ENGLISH);
                } else {
                    configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
                }
                resources.updateConfiguration(configuration, dm);
                SPUtils.putInt(TApplication.getApplication(), "language", language);
                return 1;
            }
        });
    }

    @Override
    public Observable<List<Industry>> getIndustry() {
        // Plain remote list read with no custom parameters and no local caching.
        GetRequest request = OkGo.get(UrlConstants.getInstance().URL_APP_GET_INDUSTRY);
        return HttpHelper.getList(request, Industry.class);
    }

    @Override
    public Observable<String> getOriginalImageUrl(String key) {
        GetRequest getRequest = OkGo.get(UrlConstants.getInstance().URL_GET_ORIGINAL_IMAGE_URL_BY_KEY);
        // The key is encoded with the single-argument URLEncoder.encode, which uses the platform's
        // default charset, before it is added as a parameter.
        getRequest.params("key", URLEncoder.encode(key));
        return HttpHelper.getString(getRequest);
    }

    @Override
    public Observable<ResponseObject<UserEmpInfo>> getUserInfoGaoGuan(String userId, String empId, String companyId) {
        // Pure remote read for the given user, employee and company; the result is not cached,
        // unlike getUserInfo.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_USER_INFO_GAO_GUAN);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("empId", empId);
        params.put("companyId", companyId);
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getRepData(postRequest, UserEmpInfo.class);
    }

    @Override
    public Observable<ResponseObject<UserEmpInfo>> getUserInfoEditNoCompany(String userId) {
        // Same reply type as getUserInfoGaoGuan but keyed by user id alone; nothing is stored
        // locally.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_USER_INFO_NO_COMPANY);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getRepData(postRequest, UserEmpInfo.class);
    }

    @Override
    public Observable<List<UserEmpInfo>> getUserInfo(String userId) {
        // The returned list is split into single items, each gets phone, name and icon from its
        // nested User and UserInfo when both exist, is written to the UserEmpInfo table, and
        // toList gathers them again so the subscriber still receives one list; an empty reply
        // gives an empty list. Null items are passed through without being stored.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_USER_INFO);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getList(postRequest, UserEmpInfo.class).flatMap(new Func1<List<UserEmpInfo>, Observable<UserEmpInfo>>() {
            @Override
            public Observable<UserEmpInfo> call(List<UserEmpInfo> userEmpInfos) {
                return Observable.from(userEmpInfos);
            }
        }).map(new Func1<UserEmpInfo, UserEmpInfo>() {
            @Override
            public UserEmpInfo call(UserEmpInfo userEmpInfo) {
                if (userEmpInfo != null) {
                    User user = userEmpInfo.getUser();
                    if (user != null && user.getUserInfo() != null) {
                        userEmpInfo.setPhone(user.getPhone());
                        userEmpInfo.setName(user.getUserInfo().getRealName());
                        userEmpInfo.setIcon(user.getUserInfo().getIcon());
                    }
                    GreenDaoHelper.getDaoSession().getUserEmpInfoDao().insertOrReplace(userEmpInfo);
                }
                return userEmpInfo;
            }
        }).toList();
    }

    @Override
    public Observable<List<UserEmpInfo>> getLocalUserInfo(String userId) {
        // Reads the UserEmpInfo rows that getUserInfo cached and attaches to each one the
        // org-and-position rows matching both its company id and user id; the OrgAndPosInfo table
        // is read here but never written by this class.
        return GreenDaoHelper.getDaoSession().getUserEmpInfoDao().queryBuilder().where(UserEmpInfoDao.Properties.UserId.eq(userId))
                .rx().list().flatMap(new Func1<List<UserEmpInfo>, Observable<UserEmpInfo>>() {
                    @Override
                    public Observable<UserEmpInfo> call(List<UserEmpInfo> userEmpInfos) {
                        return Observable.from(userEmpInfos);
                    }
                }).map(new Func1<UserEmpInfo, UserEmpInfo>() {
                    @Override
                    public UserEmpInfo call(UserEmpInfo userEmpInfo) {
                        userEmpInfo.setOrgAndPosList(GreenDaoHelper.getDaoSession().getOrgAndPosInfoDao().queryBuilder()
                                .where(OrgAndPosInfoDao.Properties.CompanyId.eq(userEmpInfo.getCompanyId())
                                        , OrgAndPosInfoDao.Properties.UserId.eq(userEmpInfo.getUserId())).list());
                        return userEmpInfo;
                    }
                }).toList();
    }

    @Override
    public Observable<ResponseObject> updateEmpData(String companyId, String employeeId, String phone, String tel, String email,
                                                    String weixin, String realName, int sex) {
        // weixin is sent under the key wx and sex as its decimal string, for example 1 becomes
        // "1"; no cached UserEmpInfo row is changed here.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_UPDATE_EMP_DATA);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("employeeId", employeeId);
        params.put("phone", phone);
        params.put("tel", tel);
        params.put("email", email);
        params.put("wx", weixin);
        params.put("realName", realName);
        params.put("sex", String.valueOf(sex));
        return HttpHelper.getResponseObject(NettyHttpRequestUtils.setPostParams(postRequest, params));
    }

    @Override
    public Observable<String> getCompressedImageUrl(String fileKey, int width, int height) {
        // Width and height travel as strings; the map casts the response data to String, so a data
        // field of another type raises a ClassCastException inside the stream, which reaches the
        // subscriber's onError.
        GetRequest getRequest = OkGo.get(UrlConstants.getInstance().URL_GET_COMPRESSED_IMAGE_URL_BY_KEY);
        getRequest.params("fileKey", URLEncoder.encode(fileKey));
        getRequest.params("width", String.valueOf(width));
        getRequest.params("height", String.valueOf(height));
        return HttpHelper.getResponseObject(getRequest).map(new Func1<ResponseObject, String>() {
            @Override
            public String call(ResponseObject object) {
                return (String) object.getData();
            }
        });
    }

    @Override
    public void modifyLocalAvatar(String userId, String path) {
        // Returns early only when both arguments are empty; otherwise the icon of the first
        // UserInfo row for userId is replaced, and nothing happens when no row is cached.
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(path)) {
            return;
        }
        List<UserInfo> list = GreenDaoHelper.getDaoSession().getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.UserId.eq(userId)).list();
        if (list != null && !list.isEmpty()) {
            UserInfo userInfo = list.get(0);
            userInfo.setIcon(path);
            GreenDaoHelper.getDaoSession().getUserInfoDao().update(userInfo);
        }
    }

    @Override
    public void updateLocalSetting(String key, int val) {
        // Settings belong to the current GlobalInfoOA user only; with no user id or no cached row
        // nothing is written.
        String userId = GlobalInfoOA.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        List<UserInfo> list = GreenDaoHelper.getDaoSession().getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.UserId.eq(userId)).list();
        if (list != null && !list.isEmpty()) {
            UserInfo localSettings = list.get(0);
            // Each key names one flag column, with "preview" stored through setLandscapse; an
            // unknown key changes no column but the unchanged row is still written back by the
            // update below.
            switch (key) {
                case "newsNotification":
                    localSettings.setAlertNewsMessage(val);
                    break;
                case "attendanceNotification":
                    localSettings.setAlertAttendanceMessage(val);
                    break;
                case "notification":
                    localSettings.setAlertMessage(val);
                    break;
                case "calendarSync":
                    localSettings.setCalendarSync(val);
                    break;
                case "usePhoneCall":
                    localSettings.setUsePhoneCall(val);
                    break;
                case "autoDown":
                    localSettings.setAutoDown(val);
                    break;
                case "vibration":
                    localSettings.setVibration(val);
                    break;
                case "sound":
                    localSettings.setSound(val);
                    break;
                case "preview":
                    localSettings.setLandscapse(val);
                    break;
                case "wifi_only":
                    localSettings.setWifiOnly(val);
                    break;
                default:
                    break;
            }
            GreenDaoHelper.getDaoSession().getUserInfoDao().update(localSettings);
        }
    }

    @Override
    public UserInfo queryLocalSetting(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        List<UserInfo> list = GreenDaoHelper.getDaoSession().getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.UserId.eq(userId)).list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public Observable<ResponseObject> onAddFriendEvent(String phone, String message, String friendId, String nickName) {
        // phone is sent under mobile and nickName under userName; only the server is told, and no
        // local friend row is created.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_APPLY_ADD_FRIEND);
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("message", message);
        params.put("friendId", friendId);
        params.put("userName", nickName);
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getResponseObject(postRequest);
    }

    @Override
    public Observable<ResponseObject> onDeleteFriendEvent(final String friendId) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_DELETE_FRIEND);
        Map<String, Object> params = new HashMap<>();
        params.put("friendId", friendId);
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getResponseObject(postRequest).map(new Func1<ResponseObject, ResponseObject>() {
            @Override
            public ResponseObject call(ResponseObject object) {
                // The cached friend row is deleted by friendId only after the server reports
                // success, so a failed reply leaves the local cache unchanged; object is
                // dereferenced directly, so the reply must not be null.
                if (object.isSuccessfully()) {
                    GreenDaoHelper.getDaoSession().getFriendDao().deleteByKey(friendId);
                }
                return object;
            }
        });
    }

    @Override
    public Observable<NettyResponseObject> editEmpInfo(EmpOrgPosVo object) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_EDIT_EMP_INFO);
        Map<String, Object> params = new HashMap<>();
        // The whole vo is serialized to JSON by GsonUtils and sent as one EmpOrgPosVo field, and
        // the reply is parsed as a NettyResponseObject instead of a ResponseObject.
        params.put("EmpOrgPosVo", GsonUtils.Java2Json(object));
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getNettyResponseObject(postRequest);
    }

    @Override
    public Observable<NettyResponseObject> unregisterEmployee(String companyId, String empId) {
        // Company and employee ids are taken as given, with no fallback to GlobalInfoOA, and the
        // reply is parsed as a NettyResponseObject.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_UNREGISTER_EMPLOYEE);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("employeeId", empId);
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getNettyResponseObject(postRequest);
    }

    @Override
    public Observable<ResponseObject<List<ComEmpData>>> getUserCompanyList() {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_USER_COMPANY_LIST);
        // No custom fields are sent, setPostParams receiving a null map, and the companies come
        // back wrapped in a ResponseObject list.
        NettyHttpRequestUtils.setPostParams(postRequest, null);
        return HttpHelper.getRepList(postRequest, ComEmpData.class);
    }

    @Override
    public Observable<ResponseObject<List<ComSealDeviceVo>>> getUserSealDeviceList(int deviceTypePc) {
        // The caller's device type is sent as state, and deviceId is the serial that SealManager
        // reports for this handset.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_USER_SEAL_DEVICE_LIST);
        Map<String, Object> params = new HashMap<>();
        params.put("state", String.valueOf(deviceTypePc));
        params.put("userId", GlobalInfoOA.getInstance().getUserId());
        params.put("deviceId", SealManager.getInstance().getSerial());
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getRepList(postRequest, ComSealDeviceVo.class);
    }

    @Override
    public Observable<ResponseObject> onSendCodeEvent(String randstr, String ticket, String tel, String companyId, String empId) {
        // Area code is fixed to +86 and flag to bind; companyId and empId are passed to the
        // four-argument setPostParams rather than read from GlobalInfoOA.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_SEAL_SEND_CODE);
        Map<String, Object> params = new HashMap<>();
        params.put("phone", tel);
        params.put("areaCode", "+86");
        params.put("flag", "bind");
        params.put("templateId", "T00012");
        params.put("randstr", randstr);
        params.put("ticket", ticket);
        NettyHttpRequestUtils.setPostParams(postRequest, params, companyId, empId);
        // The body is classified by content: an empty body or one without a brace becomes a
        // ResponseObject with code 444444 and the body as message; a body containing both
        // resultMessage and resultCode is read as a NettyResponseObject whose data string is
        // parsed again as a ResponseObject; anything else is parsed directly as a ResponseObject.
        return HttpHelper.getBodyString(postRequest)
                .map(new Func1<String, ResponseObject>() {
                    @Override
                    public ResponseObject call(String s) {
                        if (TextUtils.isEmpty(s) || !s.contains("{")) {
                            ResponseObject object = new ResponseObject();
                            object.setCode("444444");
                            object.setMsg(s);
                            return object;
                        } else if (s.contains("resultMessage") && s.contains("resultCode")) {
                            NettyResponseObject responseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                            if (responseObject != null) {
                                return GsonUtils.Json2Java(responseObject.getData(), ResponseObject.class);
                            }
                            ResponseObject object = new ResponseObject();
                            object.setCode("444444");
                            object.setMsg(s);
                            return object;
                        } else {
                            return GsonUtils.Json2Java(s, ResponseObject.class);
                        }
                    }
                });
    }

    @Override
    public Observable<ResponseObject> onCheckCodeEvent(String tel, String code, String companyId, String empId) {
        // Pairs with onSendCodeEvent through the same fixed area code and flag, but the reply goes
        // through getResponseObject instead of the string classification used there.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_SEAL_CHECK_CODE);
        Map<String, Object> params = new HashMap<>();
        params.put("phone", tel);
        params.put("areaCode", "+86");
        params.put("verifyCode", code);
        params.put("flag", "bind");
        NettyHttpRequestUtils.setPostParams(postRequest, params, companyId, empId);
        return HttpHelper.getResponseObject(postRequest);
    }

    @Override
    public Observable<ResponseObject> onUnregisterEvent(String id, String companyId, String empId) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_SEAL_UNREGISTER_DEVICE);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Empty companyId or empId fall back to the current GlobalInfoOA values before they are
        // put in the params and passed to setPostParams, so both places always carry the same ids.
        if (TextUtils.isEmpty(companyId)) {
            companyId = GlobalInfoOA.getInstance().getCompanyId();
        }
        if (TextUtils.isEmpty(empId)) {
            empId = GlobalInfoOA.getInstance().getEmpId();
        }
        params.put("companyId", companyId);
        params.put("employeeId", empId);
        NettyHttpRequestUtils.setPostParams(postRequest, params, companyId, empId);
        // Same content-based classification as onSendCodeEvent: no brace or an empty body gives
        // code 444444 with the body as message, a wrapped reply is unwrapped from its data string,
        // and other JSON is parsed directly.
        return HttpHelper.getBodyString(postRequest)
                .map(new Func1<String, ResponseObject>() {
                    @Override
                    public ResponseObject call(String s) {
                        if (TextUtils.isEmpty(s) || !s.contains("{")) {
                            ResponseObject object = new ResponseObject();
                            object.setCode("444444");
                            object.setMsg(s);
                            return object;
                        } else if (s.contains("resultMessage") && s.contains("resultCode")) {
                            NettyResponseObject responseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                            if (responseObject != null) {
                                return GsonUtils.Json2Java(responseObject.getData(), ResponseObject.class);
                            }
                            ResponseObject object = new ResponseObject();
                            object.setCode("444444");
                            object.setMsg(s);
                            return object;
                        } else {
                            return GsonUtils.Json2Java(s, ResponseObject.class);
                        }
                    }
                });
    }

    @Override
    public Observable<ResponseObject> onRegisterEvent(String serial, String companyId, String empId) {
        // Registers this handset under serial with fixed deviceType and state values and the
        // platform's Build.MODEL; the fallback for empty company and employee ids matches
        // onUnregisterEvent.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_SEAL_REGISTER_DEVICE);
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", serial);
        params.put("deviceType", "2");
        params.put("deviceMode", Build.MODEL);
        params.put("state", "1");
        if (TextUtils.isEmpty(companyId)) {
            companyId = GlobalInfoOA.getInstance().getCompanyId();
        }
        if (TextUtils.isEmpty(empId)) {
            empId = GlobalInfoOA.getInstance().getEmpId();
        }
        params.put("companyId", companyId);
        params.put("employeeId", empId);
        NettyHttpRequestUtils.setPostParams(postRequest, params, companyId, empId);
        return HttpHelper.getResponseObject(postRequest);
    }

    @Override
    public Observable<List<Module>> getApplicationModule(String companyId) {
        // The company's short name from GlobalInfoOA is sent as companyName; the map is an
        // identity step, and this class never writes the Module table that
        // getLocalApplicationModule reads.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_APPLICATION_LIST);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("companyName", GlobalInfoOA.getInstance().getCompanySimpleName());
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getList(postRequest, Module.class).map(new Func1<List<Module>, List<Module>>() {
            @Override
            public List<Module> call(List<Module> list) {
                return list;
            }
        });
    }

    @Override
    public Observable<List<ShortcutApplicationBean>> getShotcutList(String companyId, String isOnlyShortCut) {
        // isOnlyShortCut is sent as supportType, and the list is returned without caching.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_SHORTCUT_LIST);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("supportType", isOnlyShortCut);
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getList(postRequest, ShortcutApplicationBean.class);
    }

    @Override
    public Observable<List<Module>> getLocalApplicationModule(String companyId) {
        // The query runs at the moment this method is called, not at subscription, because its
        // result is handed to Observable.just; the following map is an identity step.
        return Observable.just(GreenDaoHelper.getDaoSession().getModuleDao().queryBuilder()
                .where(ModuleDao.Properties.CompanyId.eq(companyId)).list()).map(new Func1<List<Module>, List<Module>>() {
                    @Override
                    public List<Module> call(List<Module> list) {
                        return list;
                    }
                });
    }

    @Override
    public Observable<ResponseObject<MyApplicationBean>> getMyApplicationList(String companyId, String isOnlyShortCut) {
        // Uses the same URL as getApplicationModule but sends supportType instead of the company
        // name and returns the wrapped ResponseObject rather than a bare list.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_APPLICATION_LIST);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("supportType", isOnlyShortCut);
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getRepData(postRequest, MyApplicationBean.class);
    }

    @Override
    public Observable<SplashVo> getSplash() {
        // Parsed through getData2, followed by an identity map; nothing is cached.
        GetRequest getRequest = OkGo.get(UrlConstants.getInstance().URL_GET_SPLASH);
        return HttpHelper.getData2(getRequest, SplashVo.class).map(new Func1<SplashVo, SplashVo>() {
            @Override
            public SplashVo call(SplashVo vo) {
                return vo;
            }
        });
    }

    @Override
    public Observable<UpdateResponse> checkUpdate() {
        // The name, component and build parameters are all fixed values, so every call asks about
        // the same build.
        GetRequest getRequest = OkGo.get(UrlConstants.getInstance().URL_CHECK_NEW_VERSION);
        getRequest.params("name", "OLinking");
        getRequest.params("component", "Android");
        getRequest.params("build", 212);
        return HttpHelper.getBodyString(getRequest).map(new Func1<String, UpdateResponse>() {
            @Override
            public UpdateResponse call(String body) {
                // Parse problems become values instead of stream errors: an empty body yields code
                // 444444 with a fixed message, a body without a brace yields code 444444 with the
                // body as message, and a JSON exception yields code 444444 with the body and the
                // exception text.
                if (!TextUtils.isEmpty(body)) {
                    if (body.contains("{")) {
                        try {
                            return GsonUtils.Json2Java(body, UpdateResponse.class);
                        } catch (Exception e) {
                            UpdateResponse s = new UpdateResponse();
                            s.setCode("444444");
                            s.setMessage("json解析出错：" + body + "##Error：" + e.getMessage());
                            return s;
                        }
                    } else {
                        UpdateResponse s = new UpdateResponse();
                        s.setCode("444444");
                        s.setMessage(body);
                        return s;
                    }
                } else {
                    UpdateResponse s = new UpdateResponse();
                    s.setCode("444444");
                    s.setMessage("超时");
                    return s;
                }
            }
        });
    }

    @Override
    public Observable<List<AdvertBean>> getAdvertList() {
        // Every parameter is a fixed constant, so the request is identical on each call, and the
        // list is parsed through HttpHelper.getAdvertList without caching.
        GetRequest getRequest = OkGo.get(UrlConstants.getInstance().URL_GET_ADVERT_LIST);
        getRequest.params("targetName", "olinking");
        getRequest.params("targetComponent", "android");
        getRequest.params("type", 2);
        getRequest.params("location", "OLinking_android_op_0001");
        return HttpHelper.getAdvertList(getRequest, AdvertBean.class);
    }
}
