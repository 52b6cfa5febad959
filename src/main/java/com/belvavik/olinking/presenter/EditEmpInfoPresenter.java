/*
 * Loads, edits and unregisters an employee's info through the user DAO and reports each result to
 * the edit view on the main thread. After the load and the edit it reads HttpHelper's last request
 * time and, when that is over a threshold, reports a slow-request message with the request
 * parameters, interface and Wi-Fi speed. Errors go to the view's showErrorMsg, tagged with the
 * presenter and method name.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.UserEmpInfo;
import com.belvavik.olinking.bean.vo.EmpOrgPosVo;
import com.belvavik.olinking.contact.iview.IEditEmpInfoView;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EditEmpInfoPresenter extends BasePresenterImpl {

    private IEditEmpInfoView iEditEmpInfoView;
    private IUserDao iUserDao;

    public EditEmpInfoPresenter(IEditEmpInfoView iEditEmpInfoView) {
        this.iEditEmpInfoView = iEditEmpInfoView;
        iUserDao = new UserDao();
    }

    public void getUserInfo(String userId, String companyId, String groupId) {
        // There is no subscribeOn, so upstream work runs on the calling thread unless the DAO
        // observable switches threads itself.
        iUserDao.getUserInfoGaoGuan(userId, companyId, groupId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<UserEmpInfo>>() {
                    @Override
                    public void call(ResponseObject<UserEmpInfo> empInfoResponseObject) {
                        // The data is passed on without checking the success flag.
                        iEditEmpInfoView.showUserEmpInfo(empInfoResponseObject.getData());
                        // The threshold is 300000000. The message shows the time divided by 1000,
                        // so a recorded 300000001 shows as 300000.0 followed by the parameters and
                        // the Wi-Fi speed.
                        if (300000000L < HttpHelper.getRequestTime()) {
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            iEditEmpInfoView.showErrorMsg("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;参数:" + HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:", HttpHelper.getRequestInterface());
                        }
                    }
                }, e -> iEditEmpInfoView.showErrorMsg("EditEmpInfoPresenter##getUserInfo##" + e.getMessage()));
    }

    public void updateUserInfo(EmpOrgPosVo empOrgPosVo) {
        // The edit request is subscribed on a new thread. The view gets the whole response, and
        // the slow-request check is the same as in getUserInfo.
        iUserDao.editEmpInfo(empOrgPosVo).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(integerResponseObject -> {
                    iEditEmpInfoView.showEditResult(integerResponseObject);
                    if (300000000L < HttpHelper.getRequestTime()) {
                        int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                        iEditEmpInfoView.showErrorMsg("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;参数:" + HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:", HttpHelper.getRequestInterface());
                    }
                }, e -> iEditEmpInfoView.showErrorMsg("EditEmpInfoPresenter##updateUserInfo##" + e.getMessage()));
    }

    public void unregisterEmployee(String userId, String comId) {
        // The whole response goes to the view, which decides whether it succeeded.
        iUserDao.unregisterEmployee(userId,comId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(responseObject -> {
            iEditEmpInfoView.showUnregisterEmployee(responseObject);
        }, e -> {
            iEditEmpInfoView.showErrorMsg("EditEmpInfoPresenter##unregisterEmployee##" + e.getMessage());
        });
    }
}
