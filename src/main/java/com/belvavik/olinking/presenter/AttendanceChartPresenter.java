/*
 * Requests a ranking page for a given year and month through the AttendanceChartImpl DAO. The
 * view's loading indicator is shown on the main thread when the request subscribes and is
 * dismissed before any result or error is reported. A result code of "000000" sends the data to
 * the view, and other codes send the server's message.
 */
package com.belvavik.olinking.presenter;

import android.content.Context;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.olinking.application.attendance.iview.IAttendanceChartView;
import com.belvavik.olinking.dao.idao.IAttendanceChartDao;
import com.belvavik.olinking.dao.impl.AttendanceChartImpl;
import com.belvavik.olinking.utils.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter that loads one page of a company's monthly attendance ranking.
 */
public class AttendanceChartPresenter extends BasePresenterImpl {

    private IAttendanceChartView iAttendanceChartView;
    private IAttendanceChartDao iAttendanceChartDao;

    public AttendanceChartPresenter(IAttendanceChartView iAttendanceChartView, Context context) {
        this.iAttendanceChartView = iAttendanceChartView;
        iAttendanceChartDao = new AttendanceChartImpl();
    }

    /**
     * 获取时间段内的排行榜
     * @param companyId
     * @param year
     * @param month
     */
    public void loadRanking(String companyId, String year, String month, String pageIndex) {
        // pageIndex is passed straight through, so the presenter keeps no paging state; the caller
        // chooses each page.
        iAttendanceChartDao.getAttendanceRankRequest(companyId, year, month, pageIndex)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Because the subscribeOn(mainThread) below applies to this step,
                        // showLoading runs on the main thread while the request itself subscribes
                        // on io.
                        iAttendanceChartView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NettyResponseObject>() {
                    @Override
                    public void call(NettyResponseObject responseObject) {
                        iAttendanceChartView.dismissLoading();
                        if (responseObject.getResultCode().equals("000000")) {
                            iAttendanceChartView.showAttendanceChartData(responseObject.getData());
                        } else {
                            iAttendanceChartView.showAttendanceChartDataError(responseObject.getResultMessage());
                        }
                    }
                }, throwable -> {
                    iAttendanceChartView.dismissLoading();
                    // A null throwable only clears loading; otherwise the message carries the
                    // method prefix and the throwable's toString.
                    if (throwable == null)
                        return;
                    String msg = StringUtils.getStringBuilder("AttendanceChartPresenter##loadRanking: ", throwable.toString());
                    iAttendanceChartView.showErrorMsg(msg);
                });
    }
}
