/*
 * Shows one month of attendance on a calendar and lists the selected day's clock records under it.
 * Loading goes through AttendanceCalendarPresenter, which reports back through showAttendData.
 * That method parses the JSON into calendarMap, keyed by "yyyy-MM-dd", marks days with a nonzero
 * abnormal value and hands the selected day's records to the adapter. Clicking a day in the loaded
 * month reads calendarMap directly, while clicking a day in another month fetches that month
 * first. Tapping appeal on a record opens AppealActivity with that record's id, shift name and
 * time.
 */
package com.belvavik.olinking.application.attendance;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.adapter.AttendanceCalendarAdapter;
import com.belvavik.olinking.application.attendance.iview.IAttendanceCalendarView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.attendance.AttendanceMonthBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.MyCalendarView;
import com.belvavik.olinking.presenter.AttendanceCalendarPresenter;
import com.belvavik.olinking.utils.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class AttendanceCalendarFragment extends AbstractBaseFragment implements IAttendanceCalendarView {
    @BindView(R.id.my_calendar_view)
    MyCalendarView vCalendar;

    /**
     * Day whose month is loaded: initData defaults it to now, onDateClick moves it, and onResume
     * and showAttendData read it to build request and lookup values.
     */
    DateTime selectDate;

    private AttendanceCalendarPresenter mPresenter;
    //适配器
    private AttendanceCalendarAdapter mAdapter;

    /**
     * Starting list given to the adapter; later days are shown through updateData rather than by
     * changing this list.
     */
    List<AttendanceMonthBean.DataBeanX.DataBean> dataBeanXList = new ArrayList<>();

    /**
     * Records per day for the one month last loaded, rebuilt by showAttendData; its key format
     * must match the "yyyy-MM-dd" strings built in the click and appeal listeners.
     */
    private Map<String, List<AttendanceMonthBean.DataBeanX.DataBean>> calendarMap = new HashMap<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The null checks keep an existing date, presenter and adapter if initData runs again, so
        // the month last chosen stays selected.
        if (selectDate == null)
            selectDate = new DateTime();

        if (mPresenter == null)
            mPresenter = new AttendanceCalendarPresenter(this);

        if (mAdapter == null)
            mAdapter = new AttendanceCalendarAdapter(getActivity(), dataBeanXList);
        // setAdapter sits outside the null check, so the calendar view gets the adapter even when
        // it already exists.
        vCalendar.setAdapter(mAdapter, getString(R.string.format_year_month));

        vCalendar.setImg(R.mipmap.icon_no_data);
        vCalendar.setText(R.string.no_data);


        vCalendar.setOnDateClickListener(new MyCalendarView.OnDateClickListener() {
            @Override
            public void onDateClick(DateTime date) {
                // The year and month are compared. A day in the month already loaded is served
                // from calendarMap, and any other month is fetched from the server.
                if (selectDate.getYear() == date.getYear() && selectDate.getMonthOfYear() == date.getMonthOfYear()) {
                    // The map stays empty until a successful response fills it, so clicks before
                    // then change nothing in the list.
                    if (!calendarMap.isEmpty()) {
                        String key = DateUtils.format(date.toDate(), "yyyy-MM-dd");
                        mAdapter.updateData(calendarMap.get(key));
                    }
                } else {

                    // The dialog opened here is closed by dismissLoading at the end of
                    // showAttendData.
                    showLoading("");
                    mPresenter.loadAttendanceCalendar(GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getEmpId(),
                            DateUtils.format(date.toDate(), "yyyy"),
                            DateUtils.format(date.toDate(), "MM"));
                }
                // Set after the request is sent but before its reply, so showAttendData looks up
                // the clicked day in the new month.
                selectDate = date;
            }
        });

        mAdapter.setAppealClickListener(position -> {
            Bundle bundle = new Bundle();
            // The key comes from the calendar's selected date, so position indexes the list stored
            // for that day in calendarMap.
            String key = DateUtils.format(vCalendar.getSelectedDate().toDate(), "yyyy-MM-dd");
            bundle.putString("clockId", calendarMap.get(key).get(position).getId());
            bundle.putString("shiftName", calendarMap.get(key).get(position).getShitName());
            // Passes the selected day string, a space, then the record's own time.
            bundle.putString("time", DateUtils.format(vCalendar.getSelectedDate().toDate(), "yyyy-MM-dd") + " " + calendarMap.get(key).get(position).getTime());
            IntentUtils.startActivity(getActivity(), AppealActivity.class, bundle);
            // Logs an action event through the base activity after the appeal screen is started.
            AbstractBaseActivity.addActionEvent("申诉",2);
        });
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_attendance_calendar;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The presenter is null until initData has run, and after that each resume reloads the
        // month of selectDate, including on return from the appeal screen.
        if (mPresenter != null)
            mPresenter.loadAttendanceCalendar(GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getEmpId(),
                    DateUtils.format(selectDate.toDate(), "yyyy"),
                    DateUtils.format(selectDate.toDate(), "MM"));
    }


    @Override
    public void showAttendData(String data) {
        if (data != null) {
            // Keys of the days whose abnormal value is nonzero; these become the calendar's mark
            // points.
            List<String> anomal = new ArrayList<>();
            AttendanceMonthBean attendanceMonthBean = GsonUtils.Json2Java(data, AttendanceMonthBean.class);
            // Only code "000000" is treated as success; any other code shows the server's message.
            if (attendanceMonthBean.getCode().equals("000000")) {
                if (attendanceMonthBean.getData() != null) {
                    // Cleared only when a successful reply carries data, so otherwise the previous
                    // month's records stay.
                    calendarMap.clear();
                    for (AttendanceMonthBean.DataBeanX dataBeanX : attendanceMonthBean.getData()) {
                        String year = String.valueOf(dataBeanX.getSolarYear());
                        String month;
                        // Zero-padding month and day makes the key match DateUtils' "yyyy-MM-dd",
                        // e.g. month 3 and day 7 give "-03-07".
                        if (dataBeanX.getSolarMonth() < 10)
                            month = "0" + String.valueOf(dataBeanX.getSolarMonth());
                        else
                            month = String.valueOf(dataBeanX.getSolarMonth());
                        String date;
                        if (dataBeanX.getSolarDate() < 10)
                            date = "0" + String.valueOf(dataBeanX.getSolarDate());
                        else
                            date = String.valueOf(dataBeanX.getSolarDate());
                        calendarMap.put(year + "-" + month + "-" + date, dataBeanX.getData());
                        if (dataBeanX.getAbnormal() != 0) {
                            anomal.add(year + "-" + month + "-" + date);
                        }
                    }

                    vCalendar.setMarkPoint(anomal);

                    // After the rebuild, shows the selected day's records from the fresh data.
                    String key = DateUtils.format(selectDate.toDate(), "yyyy-MM-dd");
                    mAdapter.updateData(calendarMap.get(key));
                }
            } else {
                ToastUtils.showToast(getContext(), attendanceMonthBean.getMsg());
            }
        }
        // Runs on every path, including null data and failure codes.
        dismissLoading();
    }

    @Override
    public void showAttendDataFail(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
        // A new dialog is created only when none is showing, so repeated calls do not stack
        // dialogs.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, msg);
        }
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // The shared dialog is cancelled whether or not this fragment created it.
        LoadingDialogs.cancelDialog();
    }
}
