/*
 * Loads one page of attendance record details for an employee, filtered by action, year and month,
 * and hands the reply to an IAttendanceRecordDetailView. Loading is shown on subscription and
 * dismissed on reply or error. A "000000" result code passes the data to the view, and any other
 * code passes the reply message as an error. After each reply, a request time above a fixed
 * threshold, read from HttpHelper's static getters rather than from the reply, adds a slow-request
 * message. A thrown error becomes a message tagged with the class and method name.
 */
package com.belvavik.olinking.presenter;

import android.content.Context;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.olinking.application.attendance.iview.IAttendanceRecordDetailView;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IAttendanceRecordDetailDao;
import com.belvavik.olinking.dao.impl.AttendanceRecordDetailImpl;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AttendanceRecordDetailPresenter extends BasePresenterImpl {


    /**
     * Used in every callback without a null check, so the view must stay valid until the request
     * finishes.
     */
    private IAttendanceRecordDetailView iAttendanceRecordDetailView;
    private IAttendanceRecordDetailDao iAttendanceRecordDetailDao;

    public AttendanceRecordDetailPresenter(IAttendanceRecordDetailView iAttendanceRecordDetailView, Context context){
        this.iAttendanceRecordDetailView = iAttendanceRecordDetailView;
        iAttendanceRecordDetailDao = new AttendanceRecordDetailImpl();
    }

    /**
     * All six values go to the DAO unchanged as strings; nothing is parsed or range-checked here.
     */
    public void loadAttendanceRecordDetail(String companyId, String empId, String action,String year,String month,String pageIndex){
        iAttendanceRecordDetailDao.AttendanceRecordDetailRequest(companyId,empId,action, year, month, pageIndex)
                .observeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        iAttendanceRecordDetailView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NettyResponseObject>() {
                    @Override
                    public void call(NettyResponseObject responseObject) {
                        iAttendanceRecordDetailView.dismissLoading();
                        // Only the exact code "000000" counts as success; every other code shows
                        // the reply's message instead.
                        if(responseObject.getResultCode().equals("000000")){
                            iAttendanceRecordDetailView.showAttendanceRecordData(responseObject.getData());
                        }else{
                            iAttendanceRecordDetailView.showAttendanceRecordDataError(responseObject.getResultMessage());
                        }
                        // This check runs after either branch, so a slow failed reply reports both
                        // the failure and the slowness. The time is divided by 1000 and labelled
                        // in seconds; for example, 300000001 is printed as 300000.0.
                        if (300000000 < HttpHelper.getRequestTime()) {
                            //慢请求
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            // Params and wifi speed are joined with a ";". The interface
                            // name goes as the second argument.
                            iAttendanceRecordDetailView.showErrorMsg("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;"
                                    + "参数:" + HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:", HttpHelper.getRequestInterface());
                        }
                    }
                }, throwable -> {
                    iAttendanceRecordDetailView.dismissLoading();
                    // A null throwable skips the message, but loading has already been dismissed.
                    if (throwable != null) {
                        // Throwable.toString includes the exception class name as well as its
                        // message.
                        String errorMsg = StringUtils.getStringBuilder("AttendanceRecordDetailPresenter##loadAttendanceRecordDetail: ",
                                throwable.toString());
                        iAttendanceRecordDetailView.showErrorMsg(errorMsg);
                    }
                });
    }

}
