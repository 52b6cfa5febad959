/*
 * Shows a paged ranking of attendance for one month, with taps that step to the previous or next
 * month. getDates derives the three month dates and their labels, and every request uses mCurrDate
 * and pageIndex. Pull-to-refresh, month changes and onResume request page 1, while load-more
 * requests the next page. showAttendanceChartData replaces or appends the results, sorts them and
 * sets loadMore, and dismissLoading ends the refresh or load-more animation depending on
 * pageIndex.
 */
package com.belvavik.olinking.application.attendance;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.adapter.AttendanceChartAdapter;
import com.belvavik.olinking.application.attendance.iview.IAttendanceChartView;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.attendance.AttendanceChartBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.customerview.layout.listener.OnRefreshListener;
import com.belvavik.olinking.presenter.AttendanceChartPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AttendanceChartFragment extends AbstractBaseFragment implements IAttendanceChartView {
    @BindView(R.id.tv_prev)
    TextView vPrevMonth;
    @BindView(R.id.tv_curr)
    TextView vCurrMonth;
    @BindView(R.id.tv_next)
    TextView vNextMonth;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    /**
     * The three dates are always set together by getDates; only mCurrDate's year and month go into
     * requests.
     */
    private Date mPrevDate;
    private Date mCurrDate;
    private Date mNextDate;
    private AttendanceChartAdapter attendanceChartAdapter;
    AttendanceChartPresenter attendanceChartPresenter;
    LinearLayoutManager manager;
    /**
     * Records gathered across all loaded pages of the current month, handed whole to the adapter.
     */
    List<AttendanceChartBean.DataBean> list = new ArrayList<>();
    /**
     * One-based page to request: reset to 1 for refresh, month change and resume, raised by
     * load-more and lowered by a failed request.
     */
    int pageIndex = 1;
    /**
     * Set false once the server reports that the current page is the last one.
     */
    boolean loadMore = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getDates must run before any request, because every loadRanking call reads mCurrDate.
        Date currDate = new Date(System.currentTimeMillis());
        getDates(currDate);

        attendanceChartPresenter = new AttendanceChartPresenter(this, getActivity());
        attendanceChartAdapter = new AttendanceChartAdapter(getContext(), list);
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(attendanceChartAdapter);

        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging, and the reply for page 1 then clears the list before
                // adding its rows.
                pageIndex = 1;
                attendanceChartPresenter.loadRanking(GlobalInfoOA.getInstance().getCompanyId(), DateUtils.format(mCurrDate, "yyyy"), DateUtils.format(mCurrDate,"MM"),
                        String.valueOf(pageIndex));
            }
        });
        // Content is disabled during both refresh and load-more, which keeps the list still while
        // requests are pending.
        swipe_refresh_layout.setDisableContentWhenRefresh(true);
        swipe_refresh_layout.setRefreshHeader(new MaterialHeader(getActivity()));
        swipe_refresh_layout.setDisableContentWhenLoading(true);
        swipe_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no more pages, the load-more animation is finished here, since no request
                // will end it.
                if (loadMore) {
                    // Raised before the request; showAttendanceChartDataError lowers it on
                    // failure, e.g. a failed page 3 returns it to 2 so the next load-more asks for
                    // page 3 again.
                    pageIndex++;
                    attendanceChartPresenter.loadRanking(GlobalInfoOA.getInstance().getCompanyId(), DateUtils.format(mCurrDate, "yyyy"), DateUtils.format(mCurrDate,"MM"),
                            String.valueOf(pageIndex));
                } else {
                    swipe_refresh_layout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_attendance_chart;
    }


    @Override
    public void showAttendanceChartData(String data) {
        if (data != null) {
            AttendanceChartBean attendanceChartBean = GsonUtils.Json2Java(data, AttendanceChartBean.class);
            // With the constant first, a null code counts as failure instead of throwing.
            if ("000000".equals(attendanceChartBean.getCode())) {
                // Page 1 replaces the list, and later pages append to it.
                if (attendanceChartBean.getCurrentPage() == 1)
                    list.clear();
                if (attendanceChartBean.getData() != null) {
                    list.addAll(attendanceChartBean.getData());
                    // Sorting requires DataBean to be Comparable and orders the whole list each
                    // time, so rows from a later page can land among earlier ones.
                    Collections.sort(list);
                    swipe_refresh_layout.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);
                } else {
                    swipe_refresh_layout.setVisibility(View.GONE);
                    empty_view.setVisibility(View.VISIBLE);
                }
                // E.g. current page 1 of 3 leaves loadMore true, and page 3 of 3 sets it false.
                loadMore = attendanceChartBean.getCurrentPage() != attendanceChartBean.getTotalPage();
                attendanceChartAdapter.updateList(list);
            } else {
                swipe_refresh_layout.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
                ToastUtils.showToast(getContext(), attendanceChartBean.getMsg());
            }
        } else {
            // A null reply empties the list and shows the empty view.
            list.clear();
            attendanceChartAdapter.updateList(list);
            swipe_refresh_layout.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAttendanceChartDataError(String msg) {
        ToastUtils.showToast(getContext(), msg);
        // The page never drops below 1.
        if (pageIndex > 1) {
            pageIndex--;
        }

    }

    @OnClick({R.id.ll_prev, R.id.ll_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_prev:
                // Moves all three dates back one month, e.g. with March current, February becomes
                // current, January previous and March next.
                getDates(mPrevDate);
                pageIndex = 1;
                attendanceChartPresenter.loadRanking(GlobalInfoOA.getInstance().getCompanyId(), DateUtils.format(mCurrDate,"yyyy"), DateUtils.format(mCurrDate,"MM"), String.valueOf(pageIndex));
                break;
            case R.id.ll_next:
                getDates(mNextDate);
                pageIndex = 1;
                attendanceChartPresenter.loadRanking(GlobalInfoOA.getInstance().getCompanyId(), DateUtils.format(mCurrDate,"yyyy"), DateUtils.format(mCurrDate,"MM"), String.valueOf(pageIndex));
                break;

        }
    }

    /**
     * Calendar.add by month clamps the day: starting on the 31st of March, minus one month gives
     * the last day of February, and the next two steps keep that day number in March and April.
     * Only year and month are read, so the shifted day does not matter.
     */
    private void getDates(Date currDate) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(currDate);

        // previous month
        calendar.add(Calendar.MONTH, -1);
        mPrevDate = calendar.getTime();
        // current month
        calendar.add(Calendar.MONTH, 1);
        mCurrDate = calendar.getTime();
        // next month
        calendar.add(Calendar.MONTH, 1);
        mNextDate = calendar.getTime();

        // The previous and next labels use the month format, while the current label also shows
        // the year.
        vPrevMonth.setText(DateUtils.format(mPrevDate, getString(R.string.format_month)));
        vCurrMonth.setText(DateUtils.format(mCurrDate, getString(R.string.format_year_month)));
        vNextMonth.setText(DateUtils.format(mNextDate, getString(R.string.format_month)));
    }

    @Override
    public void showLoading(String msg) {
        // The message passed in is dropped, and an empty one is always used.
        super.showLoading("");
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // Page 1 means the last request was a refresh, a month change or a resume, so the refresh
        // header is closed; otherwise the load-more footer is.
        if (pageIndex == 1) {
            swipe_refresh_layout.finishRefresh();
        } else {
            swipe_refresh_layout.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (attendanceChartPresenter != null) {
            // The presenter is null before initData, and after that each resume reloads page 1 of
            // the current month.
            pageIndex = 1;
            attendanceChartPresenter.loadRanking(GlobalInfoOA.getInstance().getCompanyId(), DateUtils.format(mCurrDate,"yyyy"), DateUtils.format(mCurrDate,"MM"), String.valueOf(pageIndex));
        }

    }
}
