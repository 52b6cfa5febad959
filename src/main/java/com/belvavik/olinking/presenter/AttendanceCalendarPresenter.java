/*
 * Asks the AttendanceImpl DAO for a month's attendance data on an io thread and hands the outcome
 * to the view on the main thread. A result code of "000000" passes the response data to the view,
 * any other code passes its result message, and a thrown error is shown with a method prefix.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.olinking.application.attendance.iview.IAttendanceCalendarView;
import com.belvavik.olinking.dao.idao.IAttendanceDao;
import com.belvavik.olinking.dao.impl.AttendanceImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter that loads the monthly attendance calendar of an employee in a company.
 */
public class AttendanceCalendarPresenter extends BasePresenterImpl {

    private IAttendanceCalendarView iAttendanceCalendarView;
    private IAttendanceDao iAttendanceDao;

    public AttendanceCalendarPresenter(IAttendanceCalendarView iAttendanceCalendarView) {
        this.iAttendanceCalendarView = iAttendanceCalendarView;
        // The DAO is built here, so each presenter owns its own AttendanceImpl.
        iAttendanceDao = new AttendanceImpl();
    }

    /**
     * 获取考勤月历
     *
     * @param companyId
     */
    public void loadAttendanceCalendar(String companyId, String empId, String year, String month) {
        iAttendanceDao
                .getMonthAttendData(companyId, empId, year, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NettyResponseObject>() {
                    @Override
                    public void call(NettyResponseObject responseObject) {
                        // Only "000000" counts as success; the data object is handed to the view
                        // as returned.
                        if (responseObject.getResultCode().equals("000000")) {
                            iAttendanceCalendarView.showAttendData(responseObject.getData());
                        } else {
                            iAttendanceCalendarView.showAttendDataFail(responseObject.getResultMessage());
                        }
                    }
                }, throwable -> iAttendanceCalendarView.showErrorMsg("AttendanceCalendarPresenter##loadAttendanceCalendar: " + throwable.getMessage()));
    }
}
