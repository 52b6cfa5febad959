/*
 * Backs user profile and friend screens, with one constructor for IUserView and one for
 * IUserView.IOnIsMyFriend; the field for the other view stays null unless set later. Most methods
 * take an observable from UserDao or build an OkGo POST themselves, move delivery to the main
 * thread, drop null responses, and hand the result to the view. Errors reach showErrorMsg with a
 * "UserPresenter##method##" prefix. Several success paths also check HttpHelper's last request
 * time and send slow-request details to the view.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.bean.Friend;
import com.belvavik.olinking.bean.UserEmpInfo;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.messages.iview.IUserView;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserPresenter extends BasePresenterImpl{

    private IUserView userView;
    /**
     * Receives friendship results; null unless the second constructor or setOnIsMyFriendView sets
     * it.
     */
    private IUserView.IOnIsMyFriend onIsMyFriendView;
    private IUserDao userDao;

    public UserPresenter(IUserView userView) {
        this.userView = userView;
        this.userDao = new UserDao();
    }

    /**
     * This constructor leaves userView null, so any method that calls userView needs the other
     * constructor.
     */
    public UserPresenter(IUserView.IOnIsMyFriend view) {
        this.onIsMyFriendView = view;
        this.userDao = new UserDao();
    }

    /**
     * Lets a presenter built with an IUserView also receive onGetIsMyFriend results.
     */
    public void setOnIsMyFriendView(IUserView.IOnIsMyFriend onIsMyFriendView) {
        this.onIsMyFriendView = onIsMyFriendView;
    }

    /**
     * 获取头像地址
     * @param fileKey
     */
    public void getIconUrl(String fileKey) {
        // Builds the URL locally from the file key and returns it to the view synchronously, with
        // no request.
        userView.getIconUrl(UrlConstants.genUrlByKey(fileKey));
    }

    /**
     * 获取原始头像地址
     * @param userId
     */
    public void getOriginalImageUrl(String userId) {
        // The DAO call is subscribed on a new thread, and the URL is delivered on the main thread.
        userDao.getOriginalImageUrl(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String url) {
                        userView.getIconUrl(url);
                    }
                }, e -> userView.showErrorMsg("UserPresenter##getOriginalImageUrl##" + e.getMessage()));
    }
    //删除好友
    public void onDeleteFriendEvent(String frienId) {
        // No subscribeOn is applied here, so the request runs on whatever scheduler the DAO
        // observable uses, or on the subscribing thread.
        userDao.onDeleteFriendEvent(frienId)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<ResponseObject, Boolean>() {
                    @Override
                    public Boolean call(ResponseObject object) {
                        return object != null;
                    }
                })
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject object) {
                        userView.showDeleteFriendResult(object);
                    }
                }, e -> userView.showErrorMsg("UserPresenter##onDeleteFriendEvent##" + e.getMessage()));
    }

    /**
     * The result and the error both check onIsMyFriendView for null, so this method also works on
     * a presenter built with IUserView.
     */
    public void onGetIsMyFriend(String frienId){
        isMyFriend(frienId)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<ResponseObject, Boolean>() {
                    @Override
                    public Boolean call(ResponseObject responseObject) {
                        return responseObject != null;
                    }
                })
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if (onIsMyFriendView != null)
                            onIsMyFriendView.onIsMyFriend(responseObject);
                    }
                }, e -> {
                    if (onIsMyFriendView != null)
                        onIsMyFriendView.showErrorMsg("UserPresenter##onGetIsMyFriend##" + e.getMessage());
                });
    }


    /**
     * 获取用户是否是我的好友
     * @param friendId
     */
    public Observable<ResponseObject> isMyFriend(String friendId) {
        // Posts friendId to the is-my-friend URL through NettyHttpRequestUtils.
        PostRequest request = (PostRequest) OkGo.post(UrlConstants.getInstance().URL_IS_MY_FRIEND);
        Map<String, Object> params = new HashMap<>();
        params.put("friendId", friendId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request)
                .map(new Func1<ResponseObject, ResponseObject>() {
                    @Override
                    public ResponseObject call(ResponseObject o) {
                        // The value returned by isSuccessfully is not used; the same object is
                        // passed on, so subscribers must read its status themselves.
                        o.isSuccessfully();
                        return o;
                    }
                });
    }

    /**
     * 判断是否可以给用户发消息
     * @param friUserId 另一个用户id
     */
    public void onGetIsCanSendMessage(String friUserId){
        // Same pattern as onGetIsMyFriend, but it needs userView and has no null check.
        isCanSendMessage(friUserId).observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<ResponseObject, Boolean>() {
                    @Override
                    public Boolean call(ResponseObject object) {
                        return object != null;
                    }
                })
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject object) {
                        userView.onIsCanSendMessage(object);
                    }
                }, e -> userView.showErrorMsg("UserPresenter##onGetIsCanSendMessage##" + e.getMessage()));
    }

    /**
     * Mirrors isMyFriend but posts friUserId to the can-send-message URL, and passes the response
     * through unchanged.
     */
    public Observable<ResponseObject> isCanSendMessage(String friUserId) {
        PostRequest request = (PostRequest) OkGo.post(UrlConstants.getInstance().URL_IS_CAN_SEND_MESSAGE);
        Map<String, Object> params = new HashMap<>();
        params.put("friUserId", friUserId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request)
                .map(new Func1<ResponseObject, ResponseObject>() {
                    @Override
                    public ResponseObject call(ResponseObject o) {
                        o.isSuccessfully();
                        return o;
                    }
                });
    }

    /**
     * 添加好友
     * @param addUserId    用户Id
     * @param remark       备注
     */
    public void onAddFriendEvent(String addUserId, String remark) {
        // The DAO gets null for its second and fourth arguments. The result goes to
        // showDeleteFriendResult, the same view callback that deletion uses.
        userDao.onAddFriendEvent(addUserId, null, remark, null)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<ResponseObject, Boolean>() {
                    @Override
                    public Boolean call(ResponseObject object) {
                        return object != null;
                    }
                })
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject object) {
                        userView.showDeleteFriendResult(object);
                    }
                }, e -> userView.showErrorMsg("UserPresenter##onAddFriendEvent##" + e.getMessage()));
    }


    /**
     * 显示用户信息
     */
    public void getUserInfo(String employeesId) {
        // Reads the local user info first. The map passes the list through unchanged, with null
        // staying null.
        userDao.getLocalUserInfo(employeesId)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<List<UserEmpInfo>, List<UserEmpInfo>>() {
                    @Override
                    public List<UserEmpInfo> call(List<UserEmpInfo> list) {
                        if (list == null) {
                            return null;
                        }
                        return list;
                    }
                })
                .flatMap(new Func1<List<UserEmpInfo>, Observable<List<UserEmpInfo>>>() {
                    // The local list is ignored, so the local read only runs before the remote
                    // fetch by employeesId. Only the remote list reaches the view.
                    @Override
                    public Observable<List<UserEmpInfo>> call(List<UserEmpInfo> list) {
                        return userDao.getUserInfo(employeesId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<UserEmpInfo>>() {
                    @Override
                    public void call(List<UserEmpInfo> list) {
                        // A null remote list is skipped, but the slow-request check below still
                        // runs.
                        if (list != null) {
                            userView.showUserEmpInfo(list);
                        }
                        // When HttpHelper.getRequestTime() exceeds 300000000L, the two-argument
                        // showErrorMsg gets that time divided by 1000f, the request parameters,
                        // the wifi speed and the interface name.
                        if (300000000L < HttpHelper.getRequestTime()) {
                            int error = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            userView.showErrorMsg("慢请求:" + (HttpHelper.getRequestTime() / 1000f) + "秒;参数:" + HttpHelper.getRequestParams() + ";" + error + "kb/s:", HttpHelper.getRequestInterface());
                        }
                    }
                }, e -> userView.showErrorMsg("UserPresenter##getUserInfo##" + e.getMessage()));
    }

    /**
     * 显示用户信息
     */
    public void getUserInfoEditNoCompany(String employeesId) {
        userDao.getUserInfoEditNoCompany(employeesId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<UserEmpInfo>>() {
                    @Override
                    public void call(ResponseObject<UserEmpInfo> responseObject) {
                        // getData() is passed to the view as is, even when it is null.
                        UserEmpInfo userEmpInfo = responseObject.getData();
                        userView.showUserEmpInfoNoCompany(userEmpInfo);

                        if (300000000L < HttpHelper.getRequestTime()) {
                            int error = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            userView.showErrorMsg("慢请求:" + (HttpHelper.getRequestTime() / 1000f) + "秒;参数:" + HttpHelper.getRequestParams() + ";" + error + "kb/s:", HttpHelper.getRequestInterface());
                        }
                    }
                }, e -> userView.showErrorMsg("UserPresenter##getUserInfoEditNoCompany##" + e.getMessage()));
    }

    /**
     * 是否是好友
     * @param user
     */
    public boolean isFriend(String user) {
        // Looks up the friend in the local GreenDao database by key; it returns true only when a
        // row exists, with no network request.
        Friend friend = GreenDaoHelper.getDaoSession()
                .getFriendDao().load(user);

        return friend != null ? true : false;
    }



    public void updateEmpData(String empId, String userId, String phone, String email, String nickName
            , String workPosition, String workProjects, int sex){
        userDao.updateEmpData(empId, userId, phone, email, nickName, workPosition, workProjects, sex)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        userView.showLoading("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject result) {
                        userView.dismissLoading();
                        userView.showResultForUpdateEmpData(result);

                        if (300000000L < HttpHelper.getRequestTime()) {
                            int error = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            userView.showErrorMsg("慢请求:" + (HttpHelper.getRequestTime() / 1000f) + "秒;参数:" + HttpHelper.getRequestParams() + ";" + error + "kb/s:", HttpHelper.getRequestInterface());
                        }
                    }
                }, e -> {
                    userView.dismissLoading();
                    userView.showErrorMsg("UserPresenter##updateEmpData##" + e.getMessage());
                });
    }
}
