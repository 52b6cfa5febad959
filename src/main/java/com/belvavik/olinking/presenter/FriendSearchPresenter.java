/*
 * Runs a friend search by keyword through FriendDao and shows the matching users, or a failure
 * code, on the main thread. After each response it also reads the timing that HttpHelper recorded
 * and reports a slow request to the view.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.User;
import com.belvavik.olinking.contact.iview.ISearchContactsView;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IFriendDao;
import com.belvavik.olinking.dao.impl.FriendDao;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FriendSearchPresenter extends BasePresenterImpl {
    private IFriendDao iFriendDao;
    private ISearchContactsView iSearchContactsView;

    public FriendSearchPresenter(ISearchContactsView iSearchContactsView) {
        this.iSearchContactsView = iSearchContactsView;
        iFriendDao = new FriendDao();
    }

    public void onSearchFriends(String key) {
        iFriendDao.onSearchFriend(key)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<List<User>>>() {
                    @Override
                    public void call(ResponseObject<List<User>> listResponseObject) {
                        // Results are pushed only when the data list is present, so a successful
                        // response with null data shows nothing.
                        if (listResponseObject.isSuccessfully()) {
                            if (listResponseObject.getData() != null) {
                                iSearchContactsView.showResultContacts(listResponseObject.getData());
                            }
                        } else {
                            iSearchContactsView.showFailureMsg(listResponseObject.getCode());
                        }
                        // Reads HttpHelper's last recorded time, parameters and interface, so the
                        // check runs only after the response has arrived. When the time is above
                        // 300000000, the view receives that time divided by 1000, the request
                        // parameters, the current Wi-Fi speed from NetWorkTypeUtils and the
                        // interface name.
                        if (300000000L < HttpHelper.getRequestTime()) {
                            int speed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            iSearchContactsView.showErrorMsg("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;参数:" + HttpHelper.getRequestParams()  + ";" + speed + "kb/s:", HttpHelper.getRequestInterface());
                        }
                    }
                }, e -> iSearchContactsView.showErrorMsg("FriendSearchPresenter##onSearchFriends##" + e.getMessage()));
    }
}
