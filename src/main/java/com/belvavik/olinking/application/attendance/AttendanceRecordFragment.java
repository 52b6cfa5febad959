/*
 * Shows the signed-in employee's attendance counts for one month in six rows, with a month bar to
 * step back and forward. getDates fills mPrevDate, mCurrDate and mNextDate and their labels, and
 * mCurrDate is the only date used afterwards: every loadData call (pull to refresh, prev and next
 * taps, onResume) and every detail screen gets its year and month from it. The presenter answers
 * through showAttendanceRecordData or showAttendanceRecordDataError and brackets each load with
 * showLoading and dismissLoading, which drive the swipe spinner. Because the dates and the
 * presenter are set up in initData, nothing can load before it has run.
 */
package com.belvavik.olinking.application.attendance;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.iview.IAttendanceRecordView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.attendance.AttendanceRecordBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.presenter.AttendanceRecordPresenter;
import com.belvavik.olinking.utils.IntentUtils;

import java.util.Calendar;
import java.util.Date;

public class AttendanceRecordFragment extends AbstractBaseFragment implements IAttendanceRecordView {

    @BindView(R.id.leave)
    HorizontalItemsView leave;
    @BindView(R.id.field_attendance)
    HorizontalItemsView field_attendance;
    @BindView(R.id.late)
    HorizontalItemsView late;
    @BindView(R.id.leave_early)
    HorizontalItemsView leave_early;
    @BindView(R.id.un_checked_in)
    HorizontalItemsView un_checked_in;
    @BindView(R.id.un_checked_out)
    HorizontalItemsView un_checked_out;

    @BindView(R.id.scroll_view)
    ScrollView scroll_view;

    @BindView(R.id.tv_prev)
    TextView vPrevMonth;
    @BindView(R.id.tv_curr)
    TextView vCurrMonth;
    @BindView(R.id.tv_next)
    TextView vNextMonth;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    /**
     * Created in initData after the dates are set; onResume checks it for null because it does not
     * exist until then.
     */
    AttendanceRecordPresenter attendanceRecordPresenter;
    /**
     * Set together only by getDates: previous, current and next month around the base date, each
     * holding that date's day and time.
     */
    private Date mPrevDate;
    private Date mCurrDate;
    private Date mNextDate;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_attendance_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs before the presenter exists so mCurrDate is set before any load, and after the
        // views are bound because getDates writes the month labels.
        getDates(new Date(System.currentTimeMillis()));
        attendanceRecordPresenter = new AttendanceRecordPresenter(this, getActivity());
        // Pull to refresh is enabled only when the content is scrolled to the very top; otherwise
        // a downward drag in the middle of the list would start a reload instead of scrolling up.
        scroll_view.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                swipe_refresh_layout.setEnabled(scroll_view.getScrollY() == 0);
            }
        });
        // An ARGB value with full alpha (0xff) for the spinner arrow colour.
        swipe_refresh_layout.setColorSchemeColors(0xff0099cc);
        // The spinner scales in and moves from offset 0 to 200 pixels from the top.
        swipe_refresh_layout.setProgressViewOffset(true, 0, 200);
        // A refresh reloads whichever month mCurrDate holds at that moment, not the month shown
        // when the listener was set.
        swipe_refresh_layout.setOnRefreshListener(() -> attendanceRecordPresenter.loadData(GlobalInfoOA.getInstance().getCompanyId(),
                GlobalInfoOA.getInstance().getEmpId(), DateUtils.format(mCurrDate, "yyyy"), DateUtils.format(mCurrDate, "MM")));
    }

    @OnClick({R.id.leave, R.id.late, R.id.un_checked_in, R.id.un_checked_out, R.id.leave_early,
            R.id.ll_prev, R.id.ll_next, R.id.field_attendance})
    public void onClick(View view) {
        Bundle bundle;
        // Each count row opens the same detail activity and passes its own action code with the
        // year and month of mCurrDate, so the detail list matches the month on screen.
        switch (view.getId()) {
            case R.id.leave://请假
                bundle = new Bundle();
                bundle.putString("action", "7");
                bundle.putString("year", DateUtils.format(mCurrDate, "yyyy"));
                bundle.putString("month", DateUtils.format(mCurrDate, "MM"));
                IntentUtils.startActivity(getActivity(), AttendanceRecordDetailActivity.class, bundle);
                AbstractBaseActivity.addActionEvent("\u67e5\u770b\u8bf7\u5047\u8bb0\u5f55", 3);//查看请假记录
                break;
            case R.id.late://迟到
                bundle = new Bundle();
                bundle.putString("action", "1");
                bundle.putString("year", DateUtils.format(mCurrDate, "yyyy"));
                bundle.putString("month", DateUtils.format(mCurrDate, "MM"));
                IntentUtils.startActivity(getActivity(), AttendanceRecordDetailActivity.class, bundle);
                AbstractBaseActivity.addActionEvent("\u67e5\u770b\u8fdf\u5230\u8bb0\u5f55", 3);//查看迟到记录
                break;
            case R.id.un_checked_in://未签到
                bundle = new Bundle();
                bundle.putString("action", "3");
                bundle.putString("year", DateUtils.format(mCurrDate, "yyyy"));
                bundle.putString("month", DateUtils.format(mCurrDate, "MM"));
                IntentUtils.startActivity(getActivity(), AttendanceRecordDetailActivity.class, bundle);
                AbstractBaseActivity.addActionEvent("\u67e5\u770b\u672a\u7b7e\u5230\u8bb0\u5f55", 3);//查看未签到记录
                break;
            case R.id.un_checked_out://未签退
                bundle = new Bundle();
                bundle.putString("action", "4");
                bundle.putString("year", DateUtils.format(mCurrDate, "yyyy"));
                bundle.putString("month", DateUtils.format(mCurrDate, "MM"));
                IntentUtils.startActivity(getActivity(), AttendanceRecordDetailActivity.class, bundle);
                AbstractBaseActivity.addActionEvent("\u67e5\u770b\u672a\u7b7e\u9000\u8bb0\u5f55", 3);//查看未签退记录
                break;
            case R.id.leave_early://早退
                bundle = new Bundle();
                bundle.putString("action", "2");
                bundle.putString("year", DateUtils.format(mCurrDate, "yyyy"));
                bundle.putString("month", DateUtils.format(mCurrDate, "MM"));
                IntentUtils.startActivity(getActivity(), AttendanceRecordDetailActivity.class, bundle);
                AbstractBaseActivity.addActionEvent("\u67e5\u770b\u65e9\u9000\u8bb0\u5f55", 3);//查看早退记录
                break;
            case R.id.field_attendance://外勤
                bundle = new Bundle();
                bundle.putString("action", "6");
                bundle.putString("year", DateUtils.format(mCurrDate, "yyyy"));
                bundle.putString("month", DateUtils.format(mCurrDate, "MM"));
                IntentUtils.startActivity(getActivity(), AttendanceRecordDetailActivity.class, bundle);
                AbstractBaseActivity.addActionEvent("\u67e5\u770b\u5916\u52e4\u8bb0\u5f55", 3);//查看外勤记录
                break;
            // Recentres the window on the previous month. With March shown, getDates(mPrevDate)
            // gets a February date and yields January, February, March, then February's data is
            // loaded.
            case R.id.ll_prev:
                getDates(mPrevDate);
                attendanceRecordPresenter.loadData(GlobalInfoOA.getInstance().getCompanyId(),
                        GlobalInfoOA.getInstance().getEmpId(), DateUtils.format(mCurrDate, "yyyy"), DateUtils.format(mCurrDate, "MM"));
                break;
            case R.id.ll_next:
                getDates(mNextDate);
                attendanceRecordPresenter.loadData(GlobalInfoOA.getInstance().getCompanyId(),
                        GlobalInfoOA.getInstance().getEmpId(), DateUtils.format(mCurrDate, "yyyy"), DateUtils.format(mCurrDate, "MM"));
                break;
            default:
                break;
        }
    }

    /**
     * Builds the three months with Calendar month arithmetic: it goes back one month from the
     * base, then forward one twice. Calendar clamps the day to the month's length, so a base of 31
     * March gives 28 February (non-leap year), then 28 March and 28 April. The day can drift, but
     * the month never does, and loads use only year and month.
     */
    private void getDates(Date baseDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(baseDate);
        calendar.add(Calendar.MONTH, -1);
        mPrevDate = calendar.getTime();

        calendar.add(Calendar.MONTH, 1);
        mCurrDate = calendar.getTime();

        calendar.add(Calendar.MONTH, 1);
        mNextDate = calendar.getTime();

        // The previous and next labels use the month-only format resource; the centre label also
        // shows the year.
        vPrevMonth.setText(DateUtils.format(mPrevDate, getString(R.string.format_month)));
        vCurrMonth.setText(DateUtils.format(mCurrDate, getString(R.string.format_year_month)));
        vNextMonth.setText(DateUtils.format(mNextDate, getString(R.string.format_month)));
    }

    @Override
    public void showAttendanceRecordDataError(String message) {
        ToastUtils.showToast(getContext(), message);
    }

    @Override
    public void showAttendanceRecordData(String data) {
        // A null response, a response that does not parse, a failure code, or a success without
        // data each set all six counts to "0", so a failed load never leaves counts from another
        // month on screen.
        if (null != data) {
            AttendanceRecordBean bean = GsonUtils.Json2Java(data, AttendanceRecordBean.class);
            // Only code "000000" displays the server counts. Any other code, or a body that does
            // not parse, zeroes the counts; a parsed response also shows the server's message.
            if (null != bean && "000000".equals(bean.getCode())) {
                if (null != bean.getData()) {//有数据
                    // Appending "" turns each count into the text the row displays.
                    leave.setRightText(bean.getData().getOff() + "");
                    late.setRightText(bean.getData().getLate() + "");
                    leave_early.setRightText(bean.getData().getEarly() + "");
                    un_checked_in.setRightText(bean.getData().getNoSignIn() + "");
                    un_checked_out.setRightText(bean.getData().getNoSignOut() + "");
                    field_attendance.setRightText(bean.getData().getOuter() + "");
                } else {
                    leave.setRightText("0");
                    late.setRightText("0");
                    leave_early.setRightText("0");
                    un_checked_in.setRightText("0");
                    un_checked_out.setRightText("0");
                    field_attendance.setRightText("0");
                }
            } else {
                leave.setRightText("0");
                late.setRightText("0");
                leave_early.setRightText("0");
                un_checked_in.setRightText("0");
                un_checked_out.setRightText("0");
                field_attendance.setRightText("0");
                // Only a parsed response carries a message; a body that will not parse just shows
                // zeros.
                if (null != bean) {
                    ToastUtils.showToast(getContext(), bean.getMsg());
                }
            }
        } else {
            leave.setRightText("0");
            late.setRightText("0");
            leave_early.setRightText("0");
            un_checked_in.setRightText("0");
            un_checked_out.setRightText("0");
            field_attendance.setRightText("0");
        }
    }


    /**
     * Reloads on every resume, so the counts are fresh after returning from a detail screen or
     * from the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != attendanceRecordPresenter) {
            attendanceRecordPresenter.loadData(GlobalInfoOA.getInstance().getCompanyId(),
                    GlobalInfoOA.getInstance().getEmpId(), DateUtils.format(mCurrDate, "yyyy"), DateUtils.format(mCurrDate, "MM"));
        }
    }

    @Override
    public void showLoading(String loadingTxt) {
        // The base loader always gets empty text whatever loadingTxt is passed; the swipe spinner
        // is the visible indicator and is turned off again in dismissLoading.
        super.showLoading("");
        swipe_refresh_layout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        swipe_refresh_layout.setRefreshing(false);
    }

}
