/*
 * Requests one month of an employee's attendance record from the DAO and passes the reply to an
 * IAttendanceRecordView. On subscription the view shows loading. On reply it hides loading and
 * calls the data callback or the error callback, depending on whether the result code is "000000".
 * A request time from HttpHelper above a fixed threshold adds a slow-request message with the
 * request params, Wi-Fi speed and interface name. A thrown error hides loading and shows the
 * throwable's message, tagged with the class and method.
 */
package com.belvavik.olinking.presenter;

import android.content.Context;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.olinking.application.attendance.iview.IAttendanceRecordView;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IAttendanceRecordDao;
import com.belvavik.olinking.dao.impl.AttendanceRecordImpl;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads one employee's attendance counts for one month.
 */
public class AttendanceRecordPresenter extends BasePresenterImpl {

    /**
     * Called in every callback without a null check, so the view must outlive the request.
     */
    private IAttendanceRecordView iAttendanceRecordView;
    private IAttendanceRecordDao iAttendanceRecordDao;

    public AttendanceRecordPresenter(IAttendanceRecordView iAttendanceRecordView, Context context){
        this.iAttendanceRecordView = iAttendanceRecordView;
        iAttendanceRecordDao = new AttendanceRecordImpl();
    }

    /**
     * The year and month strings are forwarded as given; no parsing or range check happens here.
     */
    public void loadData(String companyId,String empId,String year,String month){
        iAttendanceRecordDao.getAttendanceRecordRequest(companyId,empId,year,month)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        iAttendanceRecordView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NettyResponseObject>() {
                    @Override
                    public void call(NettyResponseObject res) {
                        iAttendanceRecordView.dismissLoading();
                        if(res.getResultCode().equals("000000")){
                            iAttendanceRecordView.showAttendanceRecordData(res.getData());
                        }else{
                            iAttendanceRecordView.showAttendanceRecordDataError(res.getResultMessage());
                        }
                        // Checked after either branch, so a slow error reply also produces a
                        // slow-request message.
                        if (300000000 < HttpHelper.getRequestTime()) {
                            //慢请求
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            iAttendanceRecordView.showErrorMsg("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;"
                                    + "参数:" + HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:", HttpHelper.getRequestInterface());
                        }
                    }
                }, throwable -> {
                    iAttendanceRecordView.dismissLoading();
                    // If getMessage returns null, Java string concatenation makes the text end in
                    // "null".
                    iAttendanceRecordView.showErrorMsg("AttendanceRecordPresenter##loadData: "+throwable.getMessage());
                });
    }
}
