/*
 * Loads the user's seal device list for a given type and hands it to the view with a status flag
 * taken from the response code. A loading indicator is shown when the request is subscribed and
 * dismissed first in both the result and error callbacks. An unsuccessful response shows the code
 * as a failure, unless the code is one of four that still show the list. When the recorded request
 * time is above a fixed threshold, a slow-request message is shown as well.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.vo.ComSealDeviceVo;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.user.iview.ISealDeviceView;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class SealDevicePresenter extends BasePresenterImpl {
  private ISealDeviceView iSealDeviceView;
  private IUserDao iUserDao;

  public SealDevicePresenter(ISealDeviceView iSealDeviceView) {
    this.iSealDeviceView = iSealDeviceView;
    iUserDao = new UserDao();
  }

  /**
   * 获取用户设备列表
   */
  public void getUserSealDeviceList(final int type) {
    iUserDao.getUserSealDeviceList(type)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            // doOnSubscribe runs when subscribe is called, so loading appears before the request
            // result arrives.
            iSealDeviceView.showLoading("");
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<ResponseObject<List<ComSealDeviceVo>>>() {
          @Override public void call(ResponseObject<List<ComSealDeviceVo>> listResponseObject) {
            iSealDeviceView.dismissLoading();
            if (listResponseObject == null) {
              return;
            }
            // Flag values are 0 for usable, 1 when the platform seal is off, 3 when it is already
            // bound, and 4 when the company seal is disabled. Any unlisted code keeps 0.
            int flag = 0;  //默认设备可用状态
            if ("014003".equals(listResponseObject.getCode())) {
              flag = 0;
            } else if ("014004".equals(listResponseObject.getCode())) {
              flag = 1;//平台印章未开启
            } else if ("E14002".equals(listResponseObject.getCode())){
              flag = 3;//平台印章已被绑定
            } else if ("E14010".equals(listResponseObject.getCode())){
              flag = 4;//公司印章已被停用
            }
            // Codes E14002, E14003, E14004 and E14010 still show the list even when unsuccessful.
            // For example, E14010 gives showSealDevice(data, 4), while E14003 gives flag 0.
            if (!listResponseObject.isSuccessfully() && !"E14002".equals(listResponseObject.getCode())
                && !"E14003".equals(listResponseObject.getCode())
                && !"E14004".equals(listResponseObject.getCode())
                && !"E14010".equals(listResponseObject.getCode())){
              iSealDeviceView.showFailureMsg(listResponseObject.getCode());
            }else {
              iSealDeviceView.showSealDevice(listResponseObject.getData(), flag);
            }
            // The same request time is divided by 1000 to print seconds, with the Wi-Fi speed and
            // the request's parameters and interface.
            if (300000000L < HttpHelper.getRequestTime()) {
              int downloadSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
              //测试数据用
              iSealDeviceView.showErrorMsg(
                  "慢请求:"
                      + HttpHelper.getRequestTime() / 1000.0f
                      + "秒;"
                      + "参数:"
                      + HttpHelper.getRequestParams() + ";" + downloadSpeed
                      + "Mbps", HttpHelper.getRequestInterface());
            }
          }
        }, throwable -> {
          // The error message is prefixed with the class and method name before it reaches the
          // view.
          iSealDeviceView.showErrorMsg("SealDevicePresenter##getUserSealDeviceList##"+throwable.getMessage());
          iSealDeviceView.dismissLoading();
        });
  }
}
