/*
 * Runs the seal device flow for one screen: sending an SMS code, checking it, unregistering,
 * registering and listing the user's seal devices. Each step calls IUserDao, moves the result to
 * the Android main thread and passes it to ISealSendCodeView. Each method has the same shape: a
 * successful response goes to a view show method, and a failed response becomes a message. A
 * thrown error picks one of three toast strings from HttpHelper.judgeNetError and
 * NetWorkTypeUtils.isNetworkAvailable, then goes to sendErrorBackToService. The callbacks dismiss
 * the view's loading indicator but never show it, so the caller has to show it before each
 * request.
 */
package com.belvavik.olinking.presenter;

import android.text.TextUtils;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.vo.ComSealDeviceVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.user.iview.ISealSendCodeView;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class SealSendCodePresenter extends BasePresenterImpl{

    /**
     * Receives every result, failure message and loading dismissal from the five request methods.
     */
    private ISealSendCodeView iSealSendCodeView;
    /**
     * Built once in the constructor; each request method subscribes to a fresh observable from it,
     * so calls share no state here.
     */
    private IUserDao iUserDao;

    public SealSendCodePresenter(ISealSendCodeView iSealSendCodeView){
        this.iSealSendCodeView = iSealSendCodeView;
        iUserDao = new UserDao();
    }

    /**
     * randstr and ticket are passed through to the DAO unchanged, and also go into the error
     * reports.
     */
    public void onSendCodeEvent(String randstr, String ticket, String phone, String companyId, String employeeId){
        iUserDao.onSendCodeEvent(randstr, ticket, phone, companyId, employeeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        // Loading is dismissed before any check, so it also closes on a null
                        // response.
                        iSealSendCodeView.dismissLoading();
                        // A null response ends here with nothing shown to the user.
                        if (responseObject == null)
                            return;
                        if (responseObject.isSuccessfully()){
                            iSealSendCodeView.showSendCodeResult(responseObject);
                        }else{

                            // A response with this code is reported to sendErrorBackToService
                            // instead of being shown, so no toast appears on this path.
                            if ("444444".equals(responseObject.getCode())){
                                sendErrorBackToService("解绑签章设备发送短信验证码失败##phone："+phone+"##randstr："+randstr+"##ticket："
                                        +ticket+"##Error："+responseObject.getMsg());
                            }else{
                                // If the server sent no message text, the view turns the code into
                                // a message through showFailureMsg; otherwise the server text is
                                // toasted as is.
                                if (TextUtils.isEmpty(responseObject.getMsg())){
                                    iSealSendCodeView.showFailureMsg(responseObject.getCode());
                                }else{
                                    ToastUtils.showToast(TApplication.getApplication(), responseObject.getMsg());
                                }
                            }

                        }

                    }
                }, throwable -> {
                    // The toast is chosen by two checks: if judgeNetError accepts the throwable
                    // message and the network is available, the retry string shows; if the network
                    // is down, the no-network string shows; if it is not a network error, the
                    // service-retry string shows.
                    iSealSendCodeView.dismissLoading();
                    if (HttpHelper.judgeNetError(throwable.getMessage())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                        }
                    } else {
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_retry));
                    }
                    sendErrorBackToService("解绑签章设备发送短信验证码出错##phone："+phone+"##randstr："+randstr+"##ticket："
                            +ticket+"##Error："+throwable.getMessage());
                });
    }

    /**
     * On success the loading indicator is not dismissed here; it stays up until the view dismisses
     * it after showCheckCodeResult.
     */
    public void onCheckCodeEvent(String phone, String code, String companyId, String employeeId){
        iUserDao.onCheckCodeEvent(phone, code, companyId, employeeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if (responseObject == null){
                            iSealSendCodeView.dismissLoading();
                            return;
                        }
                        if (responseObject.isSuccessfully()){
                            iSealSendCodeView.showCheckCodeResult(responseObject);
                        }else{
                            iSealSendCodeView.dismissLoading();
                            // Falls back to the R.string.E15003 text when the failed response has
                            // no message.
                            if (TextUtils.isEmpty(responseObject.getMsg())){
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.E15003));
                            }else{
                                ToastUtils.showToast(TApplication.getApplication(), responseObject.getMsg());
                            }
                        }
                    }
                }, throwable -> {
                    iSealSendCodeView.dismissLoading();
                    if (HttpHelper.judgeNetError(throwable.getMessage())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                        }
                    } else {
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_retry));
                    }

                    // Unlike the send-code report, this one carries the entered code, companyId
                    // and employeeId instead of randstr and ticket.
                    sendErrorBackToService("解绑签章设备校验短信验证码失败##phone："+phone+"##code："+code+"##companyId："+companyId
                            +"##employeeId："+employeeId+"##Error："+throwable.getMessage());
                });
    }

    /**
     * Loading is dismissed first on every path, so the failure branches below only choose what to
     * show.
     */
    public void onUnregisterEvent(String deviceId, String companyId, String employeeId){
        iUserDao.onUnregisterEvent(deviceId, companyId, employeeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iSealSendCodeView.dismissLoading();
                        if (responseObject == null)
                            return;
                        if (responseObject.isSuccessfully()){
                            iSealSendCodeView.showUnregisterResult(responseObject);
                        }else{
                            // With this code, the response's message string, not a throwable, goes
                            // through judgeNetError to pick the toast, and the response is then
                            // reported; any other failure code goes to showFailureMsg whatever its
                            // message.
                            if ("444444".equals(responseObject.getCode())){
                                if (HttpHelper.judgeNetError(responseObject.getMsg())) {
                                    if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                                    } else {
                                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                                    }
                                } else {
                                    ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_retry));
                                }
                                sendErrorBackToService("解绑签章设备失败##deviceId："+deviceId+"##companyId："+companyId+"##employeeId："
                                        +employeeId+"##Error："+responseObject.getMsg());
                            }else{
                                iSealSendCodeView.showFailureMsg(responseObject.getCode());
                            }
                        }
                    }
                }, throwable -> {
                    iSealSendCodeView.dismissLoading();
                    if (HttpHelper.judgeNetError(throwable.getMessage())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                        }
                    } else {
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_retry));
                    }

                    sendErrorBackToService("解绑签章设备出错##deviceId："+deviceId+"##companyId："+companyId+"##employeeId："
                            +employeeId+"##Error："+throwable.getMessage());
                });
    }

    /**
     * On success loading is left to the view's showRegisterResult. Both a failed response and a
     * thrown error end with onRegisterFail; a null response only dismisses loading.
     */
    public void onRegisterEvent(String deviceId, String companyId, String employeeId){
        iUserDao.onRegisterEvent(deviceId, companyId, employeeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if (responseObject == null){
                            iSealSendCodeView.dismissLoading();
                            return;
                        }
                        if (responseObject.isSuccessfully()){
                            iSealSendCodeView.showRegisterResult(responseObject);
                        }else{
                            // No dismissLoading call on this path; the view has to close it in
                            // showFailureMsg or onRegisterFail.
                            iSealSendCodeView.showFailureMsg(responseObject.getCode());
                            iSealSendCodeView.onRegisterFail();
                        }
                    }
                }, throwable -> {
                    iSealSendCodeView.dismissLoading();
                    if (HttpHelper.judgeNetError(throwable.getMessage())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                        }
                    } else {
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_retry));
                    }
                    sendErrorBackToService("SealSendCodePresenter##onRegisterEvent##Error："+throwable.getMessage());
                    // Called after the toast and the report, so the view's fail handling runs
                    // last.
                    iSealSendCodeView.onRegisterFail();
                });
    }

    /**
     * The pipeline turns the response into a device list, flattens it into single devices, keeps
     * those whose companyId matches the temp company id, takes the first, and maps its code to a
     * state number for the view. If no device matches, showSealDevice is never called, and the
     * user sees only the dismissed loading.
     */
    public void getUserSealDeviceList(int from) {
        iUserDao.getUserSealDeviceList(from)
                .map(new Func1<ResponseObject<List<ComSealDeviceVo>>, List<ComSealDeviceVo>>() {
                    @Override
                    public List<ComSealDeviceVo> call(ResponseObject<List<ComSealDeviceVo>> listResponseObject) {
                        // Runs as soon as any response arrives, before filtering, so loading
                        // closes even when no device is shown later.
                        iSealSendCodeView.dismissLoading();
                        if (listResponseObject != null){
                            // Success and these four codes all count as responses that carry a
                            // device list.
                            if (listResponseObject.isSuccessfully()
                                    || "E14002".equals(listResponseObject.getCode())
                                    || "E14003".equals(listResponseObject.getCode())
                                    || "E14004".equals(listResponseObject.getCode())
                                    || "E14010".equals(listResponseObject.getCode())){
                                return listResponseObject.getData();
                            }else{
                                // Any other code shows a failure message, and the null returned
                                // below becomes an empty stream.
                                iSealSendCodeView.showFailureMsg(listResponseObject.getCode());
                            }
                        }

                        return null;
                    }
                }).flatMap(new Func1<List<ComSealDeviceVo>, Observable<ComSealDeviceVo>>() {
            @Override
            public Observable<ComSealDeviceVo> call(List<ComSealDeviceVo> devices) {
                // A null list is turned into an empty observable, so the stream completes without
                // items instead of failing in Observable.from.
                return devices == null ? Observable.<ComSealDeviceVo>empty() : Observable.from(devices);
            }
        }).filter(new Func1<ComSealDeviceVo, Boolean>() {
            @Override
            public Boolean call(ComSealDeviceVo single) {
                // Devices of other companies are dropped; take(1) after this keeps only the first
                // match and completes the stream.
                return GlobalInfoOA.getInstance().getTempCompanyId().equals(single.getCompanyId());
            }
        }).take(1).map(new Func1<ComSealDeviceVo, ComSealDeviceVo>() {
            @Override
            public ComSealDeviceVo call(ComSealDeviceVo single) {
                return single;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ComSealDeviceVo>() {
                    @Override
                    public void call(ComSealDeviceVo s) {
                        // map the device status code to the state shown by the view
                        int hadSeal = 0;
                        // Example: a device code of "E14010" gives hadSeal 4. "014003" and any
                        // code not listed here both give 0, because 0 is the starting value.
                        if ("014003".equals(s.getCode())){
                            hadSeal = 0;
                        }else if ("014004".equals(s.getCode())){
                            hadSeal = 1;
                        }else if("E14002".equals(s.getCode())) {
                            hadSeal = 3;
                        }else if ("E14010".equals(s.getCode())){
                            hadSeal = 4;
                        }
                        // The view gets the matched device's own deviceList, the state number and
                        // the device itself.
                        iSealSendCodeView.showSealDevice(s.getDeviceList(), hadSeal, s);
                    }
                }, throwable -> {
                    // Dismissed again because an error can arrive before the first map has run.
                    iSealSendCodeView.dismissLoading();
                    if (HttpHelper.judgeNetError(throwable.getMessage())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                        }
                    } else {
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_retry));
                    }
                    sendErrorBackToService("SealSendCodePresenter##getUserSealDeviceList失败##Error："+throwable.getMessage());
                });
    }

    public void getUserSealDeviceDetail(int from, String accountNo, String pageNo) {

    }
}
