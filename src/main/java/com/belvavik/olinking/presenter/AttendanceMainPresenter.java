/*
 * Sends attendance sign-in requests and loads attendance data through the attendance DAO, then
 * passes each reply to an IAttendanceMainView on the main thread. Both methods follow the same
 * path. They show loading when the request is subscribed and hide it when a reply or error
 * arrives, then branch on the reply's result code. "000000" goes to the view's success callback,
 * and "444444" shows a toast that depends on connectivity and sends a report to the server. Any
 * other code goes to the view's failure callback, and thrown errors show a service toast and are
 * always reported with the request parameters.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.iview.IAttendanceMainView;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IAttendanceDao;
import com.belvavik.olinking.dao.impl.AttendanceImpl;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttendanceMainPresenter extends BasePresenterImpl {

    /**
     * The reply and error callbacks of both methods check this for null before touching it, so a
     * request still completes after the view is gone.
     */
    private IAttendanceMainView iAttendanceMainView;
    private IAttendanceDao iAttendanceDao;

    public AttendanceMainPresenter(IAttendanceMainView iAttendanceMainView){
        this.iAttendanceMainView = iAttendanceMainView;
        iAttendanceDao = new AttendanceImpl();
    }

    /**
     * All eight values are passed to the DAO unchanged. On a "444444" reply or a thrown error,
     * they are also written into the report text as "name:value" pairs separated by "##".
     */
    public void attendanceSign(String companyId,String empId,String dataId,String classIndex,
                               String wifi,String address,String locationX,String locationY){
        iAttendanceDao.AttendanceRequest(companyId,empId,dataId,classIndex,wifi,address,locationX,locationY)
                .observeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if(iAttendanceMainView!=null){
                        iAttendanceMainView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(iAttendanceMainView!=null){
                        iAttendanceMainView.dismissLoading();
                        if ("444444".equals(response.getResultCode())) {
                            // For "444444" the toast depends on connectivity: with a live network
                            // the user is asked to retry, and with none the user is told there is
                            // no network.
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(),TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(),TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            // The report is sent after either toast. It carries every request
                            // parameter plus the reply's own message.
                            sendErrorBackToService("签到考勤失败，"+"dataId:"+dataId+"##"+"companyId:"+companyId+"##"+"empId:"+empId+"##"+"classIndex:"+classIndex+"##"+
                                    "wifi:"+wifi+"##"+"address:"+address+"##"+"locationX:"+locationX+"##"+"locationY:"+locationY+"##"+
                                    response.getResultMessage());
                        }else if(response.getResultCode().equals("000000")){
                            iAttendanceMainView.attendanceSignSuccess(response.getData());
                        }else{
                            iAttendanceMainView.attendanceSignFail(response.getResultMessage());
                        }
                    }
                }, throwable -> {
                    // Loading is hidden and the toast is shown only when a view exists, but the
                    // report below is sent regardless.
                    if(iAttendanceMainView!=null){
                        iAttendanceMainView.dismissLoading();
                        ToastUtils.showToast(TApplication.getApplication(),TApplication.getApplication().getString(R.string.error_service_retry));
                    }
                    sendErrorBackToService("签到考勤出错，"+"dataId:"+dataId+"##"+"companyId:"+companyId+"##"+"empId:"+empId+"##"+"classIndex:"+classIndex+"##"+
                            "wifi:"+wifi+"##"+"address:"+address+"##"+"locationX:"+locationX+"##"+"locationY:"+locationY+"##"+
                            throwable.getMessage());
                });
    }

    /**
     * Uses the same result-code handling as attendanceSign, but its reports carry only the company
     * and employee ids.
     */
    public void getAttendData(String companyId, String empId){
        // subscribeOn(io) sits inside subscribeOn(mainThread). The outer one runs doOnSubscribe on
        // the main thread, and the inner one moves the DAO's subscription onto an IO thread.
        iAttendanceDao.getAttendData(companyId,empId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    iAttendanceMainView.showLoading("");
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if(iAttendanceMainView!=null){
                        iAttendanceMainView.dismissLoading();
                        if ("444444".equals(res.getResultCode())) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(),TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(),TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            sendErrorBackToService("获取考勤信息失败，"+"companyId:"+companyId+"##"+"empId:"+empId+"##"+res.getResultMessage());
                        }else if(res.getResultCode().equals("000000")){
                            iAttendanceMainView.showAttendanceData(res.getData());
                        }else{
                            iAttendanceMainView.showAttendanceDataError(res.getResultMessage());
                        }
                    }
                },throwable -> {
                    if(iAttendanceMainView!=null){
                        iAttendanceMainView.dismissLoading();
                        ToastUtils.showToast(TApplication.getApplication(),TApplication.getApplication().getString(R.string.error_service_retry));
                    }
                    sendErrorBackToService("获取考勤信息出错，"+"companyId:"+companyId+"##"+"empId:"+empId+"##"+throwable.getMessage());
                });
    }
}
