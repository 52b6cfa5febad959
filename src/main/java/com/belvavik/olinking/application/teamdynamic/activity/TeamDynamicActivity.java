/*
 * Shows a month calendar above a list of team dynamics for the selected day, for the current
 * employee or for the company and employee passed as extras. Resuming clears the list and requests
 * the month's marks. That result marks the calendar and re-selects the current date, which
 * requests that day's list. Picking a date in another month first reloads the calendar and its
 * marks. Scrolling near the end appends a loading placeholder and requests the next page. The
 * isLoading flag lets only one page request run at a time.
 */
package com.belvavik.olinking.application.teamdynamic.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.teamdynamic.View.ITeamDynamicView;
import com.belvavik.olinking.application.teamdynamic.adapter.TeamDynamicAdapter;
import com.belvavik.olinking.application.teamdynamic.presenter.TeamDynamicPresenter;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.LoadMoreDataScrollListener;
import com.belvavik.olinking.bean.TeamDynamicDayListBean;
import com.belvavik.olinking.bean.TeamDynamicMarkBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.MyCalendarView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.schedule.ScheduleDetailActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class TeamDynamicActivity extends AbstractBaseActivity implements TeamDynamicAdapter.OnItemClickListener,
        ITeamDynamicView, MyCalendarView.OnDateClickListener {

    @BindView(R.id.title)
    TitleView vTitle;
    @BindView(R.id.my_calendar_view)
    MyCalendarView mCalendar;

    private TeamDynamicPresenter mPresenter;
    private TeamDynamicAdapter mAdapter;
    /**
     * Compared in onDateClick to decide whether the calendar and its marks must be reloaded; it is
     * also the date the load-more request uses.
     */
    private DateTime dateTime;//当前选中月份dateTime
    private LoadMoreDataScrollListener mScrollListener;
    private Context context;
    private String companyId;
    private String empId;
    private boolean isMe;
    /**
     * Set when a page request starts and cleared on a list result, an error or a failure, so
     * scroll events that arrive meanwhile do not send duplicate requests.
     */
    private boolean isLoading;
    /**
     * Date passed to the adapter so it can work out each row's visible start and end times.
     */
    private DateTime seletedDateTime;

    @Override
    public void initView() {
        setContentView(R.layout.activity_team_dynamic);
    }

    @Override
    public void initData() {
        context = this;
        companyId = getIntent().getStringExtra("companyId");
        if (TextUtils.isEmpty(companyId)) {
            companyId = GlobalInfoOA.getInstance().getCompanyId();
        }
        empId = getIntent().getStringExtra("empId");
        // isMe becomes true only when no empId extra is given; the adapter then shows private
        // entries in full.
        if (TextUtils.isEmpty(empId)) {
            empId = GlobalInfoOA.getInstance().getEmpId();
            isMe = true;
        }
        mAdapter = new TeamDynamicAdapter(this,isMe);
        mAdapter.addOnItemClickListener(this);
        mCalendar.setTVTodayScheduleVisible(View.GONE);
        mCalendar.setImg(R.mipmap.icon_no_schedule);
        mCalendar.setText(R.string.no_team_dynamic);
        mCalendar.setAdapter(mAdapter, getString(R.string.format_year_month));
        //加载更多
        mScrollListener = new LoadMoreDataScrollListener(mCalendar.getRecyclerViewLinearLayoutManager(), context) {

            @Override
            public void onLoadMore() {
                // Appends the null placeholder that the adapter draws as the loading footer. The
                // item count then holds the header and that placeholder besides the rows shown.
                mAdapter.setIsLoading();
                // The placeholder is appended before this guard, but setIsLoading adds at most
                // one, so repeated scroll callbacks do not stack placeholders.
                if (!isLoading) {
                    isLoading = true;
                    // Offset skips the header and the placeholder: with 10 rows shown the list
                    // holds 11 entries, getItemCount returns 12, and the offset is 10. The page
                    // size is 200.
                    mPresenter.getDynamicList(dateTime, 200, mAdapter.getItemCount() - 2, true);
                }
            }
        };
        mCalendar.addOnScrollListener(mScrollListener);
        dateTime = new DateTime();
        seletedDateTime = new DateTime();
        mPresenter = new TeamDynamicPresenter(this, this);
        // The calendar starts on the current month, matching dateTime.
        mCalendar.setEnterpriseCalendar(this, DateUtils.format(new Date(), "yyyy-MM"));
        mCalendar.setOnDateClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared here and refilled through the mark-list callback, which calls
        // onDateClick.
        mAdapter.clearData();
        mPresenter.getTeamDanamicMarkList(dateTime, companyId, empId);
    }

    @Override
    public void onItemClick(int position, TeamDynamicDayListBean.DynamicList dynamicList) {
        ScheduleDetailActivity.start(this, dynamicList.getId(),
                companyId, empId, empId);
    }

    @Override
    public void showDayScheduleList(TeamDynamicDayListBean bean, boolean isLoad) {
        // A load-more result first drops the trailing loading placeholder, so new rows are not
        // appended after it.
        if (isLoad) {
            mAdapter.setLoadFinish();
        }
        mAdapter.addDatas(seletedDateTime.toDate(), bean.getList(), isLoad);
        isLoading = false;
    }

    @Override
    public void showErrorMsg(String message) {
        super.showErrorMsg(message);
        isLoading = false;
    }

    @Override
    public void showFailureMsg(String message) {
        super.showFailureMsg(message);
        isLoading = false;
    }

    @Override
    public void showTeamDynamicMarkList(List<TeamDynamicMarkBean> markBeans) {
        List<String> markInfos = new ArrayList<>(markBeans.size());
        for (TeamDynamicMarkBean teamDynamicMarkBean : markBeans) {
            markInfos.add(teamDynamicMarkBean.getDate());
        }
        mCalendar.setMarkPoint(markInfos);
        // dateTime is already in the loaded month, so onDateClick skips the mark request and
        // fetches only the day list; otherwise each mark result would trigger another mark
        // request.
        onDateClick(dateTime);
    }

    /**
     * 处理联动事件
     *
     * @param newDateTime 新选中的日期
     */
    @Override
    public void onDateClick(DateTime newDateTime) {
        // Stored before the request so showDayScheduleList labels the result with this date.
        seletedDateTime = newDateTime;
        mAdapter.clearData();
        // A change of year or month redraws the calendar and requests that month's marks. When
        // they arrive, showTeamDynamicMarkList calls back here with a date in the same month.
        if (dateTime.getYear() != newDateTime.getYear() || dateTime.getMonthOfYear() != newDateTime.getMonthOfYear()) {
            mCalendar.setEnterpriseCalendar(this, newDateTime.toString("yyyy-MM"));
            mPresenter.getTeamDanamicMarkList(newDateTime, companyId, empId);
        }
        // Offset 0 with isLoad false makes the result replace the list.
        mPresenter.getDynamicList(newDateTime, 200, 0, false);
        // Updated only after the month comparison above, which needs the previous value.
        dateTime = newDateTime;

    }
}
