/*
 * Shows one month's attendance records of a single kind, chosen by the "action" intent extra, in a
 * paged list with pull-to-refresh and pull-up loading. initData reads the extras, picks the title
 * and one of three adapters, and wires the refresh listeners. onResume and both listeners ask
 * AttendanceRecordDetailPresenter for a page, and answers arrive through showAttendanceRecordData
 * or showAttendanceRecordDataError. The raw JSON is parsed into the bean class that matches action
 * and handed to one of three show methods, which replace or extend the matching list. pageIndex
 * and loadMore are shared by all of these and decide whether a response replaces or extends the
 * list, which indicator is closed, and whether more pages are requested.
 */
package com.belvavik.olinking.application.attendance;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.adapter.AttendanceRecordFieldAdapter;
import com.belvavik.olinking.application.attendance.adapter.AttendanceRecordLeaveAdapter;
import com.belvavik.olinking.application.attendance.adapter.AttendanceRecordTimeAdapter;
import com.belvavik.olinking.application.attendance.iview.IAttendanceRecordDetailView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.attendance.AttendanceRecordDetailBean;
import com.belvavik.olinking.bean.attendance.AttendanceRecordFieldBean;
import com.belvavik.olinking.bean.attendance.AttendanceRecordLeaveBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.customerview.layout.listener.OnRefreshListener;
import com.belvavik.olinking.presenter.AttendanceRecordDetailPresenter;
import com.belvavik.olinking.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 每月考勤记录详情
 */
public class AttendanceRecordDetailActivity extends AbstractBaseActivity implements IAttendanceRecordDetailView {

//    action含义
//    "1"：迟到  "2"：早退  "3"：未打卡  "4"：未下班打卡
//    "6"：外勤打卡  "7"：请假

    @BindView(R.id.title)
    TitleView vTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shown in place of the refresh layout when the first page has no data; the show methods
     * always toggle these two views together, one visible and one gone.
     */
    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;

    /**
     * action, year and month come from the intent extras in initData; title starts as the generic
     * record title and is replaced per action. action is also sent with each request and selects
     * the parser in showAttendanceRecordData.
     */
    String action,year,month,title;
    AttendanceRecordDetailPresenter attendanceRecordDetailPresenter;
    /**
     * Only the adapter matching action is created, and the other two stay null. Each show method
     * must therefore be reached only for its own action, which the dispatch in
     * showAttendanceRecordData keeps.
     */
    AttendanceRecordTimeAdapter attendanceRecordTimeAdapter;
    AttendanceRecordFieldAdapter attendanceRecordFieldAdapter;
    AttendanceRecordLeaveAdapter attendanceRecordLeaveAdapter;
    /**
     * The adapters are built on these same lists. Pages are appended here and then passed to
     * updateList, so each list holds every page loaded since the last page-1 response.
     */
    List<AttendanceRecordDetailBean.DataBean> detailList = new ArrayList<>();
    List<AttendanceRecordFieldBean.DataBean> fieldList = new ArrayList<>();
    List<AttendanceRecordLeaveBean.DataBean> leaveList = new ArrayList<>();
    LinearLayoutManager manager;
    /**
     * 1-based page number of the latest request. Load more increments it before asking, and a
     * failed or non-success response steps it back so the next pull-up asks for the same page
     * again. For example, page 2 fails, the counter returns to 1, and the next pull-up requests 2
     * again.
     */
    int pageIndex = 1;
    /**
     * Cleared when a successful response carries null data, meaning no further pages;
     * pull-to-refresh and onResume set it back to true.
     */
    boolean loadMore = true;
    @Override
    public void initView() {
        setContentView(R.layout.activity_attendance_record_detail);
    }

    @Override
    public void initData() {
        action = getIntent().getStringExtra("action");
        year = getIntent().getStringExtra("year");
        month = getIntent().getStringExtra("month");
        title = getString(R.string.attendance_record);
        // This activity is passed for both constructor parameters; it implements
        // IAttendanceRecordDetailView, whose callbacks receive the results.
        attendanceRecordDetailPresenter = new AttendanceRecordDetailPresenter(this,this);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));

        // Actions 1 to 4 each use the time adapter with an identical appeal handler; 6 and 7 use
        // their own adapters with no appeal action. Any other value sets no adapter and keeps the
        // generic title.
        switch (action) {
            case "1"://迟到
                title = getString(R.string.late) + getString(R.string.records);
                attendanceRecordTimeAdapter = new AttendanceRecordTimeAdapter(this,action,detailList);
                attendanceRecordTimeAdapter.setAppealClickListener(new AttendanceRecordTimeAdapter.AppealClickListener() {
                    @Override
                    public void appealClick(View view, int position) {
                        // The appeal screen receives the record's clock id, shift name and a
                        // display string joined with single spaces; date D, week W and time T give
                        // "D W T".
                        String time = detailList.get(position).getDate() + " " + detailList.get(position).getWeek()
                                + " " + detailList.get(position).getTime();
                        Bundle bundle = new Bundle();
                        bundle.putString("clockId",detailList.get(position).getClockId());
                        bundle.putString("shiftName",detailList.get(position).getShiftName());
                        bundle.putString("time",time);
                        IntentUtils.startActivity(AttendanceRecordDetailActivity.this,AppealActivity.class,bundle);
                    }
                });
                recyclerView.setAdapter(attendanceRecordTimeAdapter);
                break;
            case "2"://早退
                title = getString(R.string.leave_early) + getString(R.string.records);
                attendanceRecordTimeAdapter = new AttendanceRecordTimeAdapter(this,action,detailList);
                attendanceRecordTimeAdapter.setAppealClickListener(new AttendanceRecordTimeAdapter.AppealClickListener() {
                    @Override
                    public void appealClick(View view, int position) {
                        // Same appeal handler as for action 1; only the action value passed to the
                        // adapter differs.
                        String time = detailList.get(position).getDate() + " " + detailList.get(position).getWeek()
                                + " " + detailList.get(position).getTime();
                        Bundle bundle = new Bundle();
                        bundle.putString("clockId",detailList.get(position).getClockId());
                        bundle.putString("shiftName",detailList.get(position).getShiftName());
                        bundle.putString("time",time);
                        IntentUtils.startActivity(AttendanceRecordDetailActivity.this,AppealActivity.class,bundle);
                    }
                });
                recyclerView.setAdapter(attendanceRecordTimeAdapter);
                break;
            case "3"://未打卡
                title = getString(R.string.unchecked_in) + getString(R.string.records);
                attendanceRecordTimeAdapter = new AttendanceRecordTimeAdapter(this,action,detailList);
                attendanceRecordTimeAdapter.setAppealClickListener(new AttendanceRecordTimeAdapter.AppealClickListener() {
                    @Override
                    public void appealClick(View view, int position) {
                        String time = detailList.get(position).getDate() + " " + detailList.get(position).getWeek()
                                + " " + detailList.get(position).getTime();
                        Bundle bundle = new Bundle();
                        bundle.putString("clockId",detailList.get(position).getClockId());
                        bundle.putString("shiftName",detailList.get(position).getShiftName());
                        bundle.putString("time",time);
                        IntentUtils.startActivity(AttendanceRecordDetailActivity.this,AppealActivity.class,bundle);
                    }
                });
                recyclerView.setAdapter(attendanceRecordTimeAdapter);
                break;
            case "4"://未下班打卡
                title = getString(R.string.unchecked_out) + getString(R.string.records);
                attendanceRecordTimeAdapter = new AttendanceRecordTimeAdapter(this,action,detailList);
                attendanceRecordTimeAdapter.setAppealClickListener(new AttendanceRecordTimeAdapter.AppealClickListener() {
                    @Override
                    public void appealClick(View view, int position) {
                        String time = detailList.get(position).getDate() + " " + detailList.get(position).getWeek()
                                + " " + detailList.get(position).getTime();
                        Bundle bundle = new Bundle();
                        bundle.putString("clockId",detailList.get(position).getClockId());
                        bundle.putString("shiftName",detailList.get(position).getShiftName());
                        bundle.putString("time",time);
                        IntentUtils.startActivity(AttendanceRecordDetailActivity.this,AppealActivity.class,bundle);
                    }
                });
                recyclerView.setAdapter(attendanceRecordTimeAdapter);
                break;
            case "6"://外勤打卡
                title = getString(R.string.field_attendance) + getString(R.string.records);
                attendanceRecordFieldAdapter = new AttendanceRecordFieldAdapter(fieldList);
                recyclerView.setAdapter(attendanceRecordFieldAdapter);
                break;
            case "7"://请假
                title = getString(R.string.days_off) + getString(R.string.records);
                attendanceRecordLeaveAdapter = new AttendanceRecordLeaveAdapter(leaveList);
                recyclerView.setAdapter(attendanceRecordLeaveAdapter);
                break;
        }

        // Set after the switch so the per-action title, or the generic one if no case matched, is
        // shown.
        vTitle.setTitleText(title);

        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts from page 1 and re-enables paging, so the next
                // response replaces the list instead of extending it.
                pageIndex = 1;
                loadMore = true;
                attendanceRecordDetailPresenter.loadAttendanceRecordDetail(GlobalInfoOA.getInstance().getCompanyId(),
                        GlobalInfoOA.getInstance().getEmpId(),action,year,month,String.valueOf(pageIndex));
            }
        });
        swipe_refresh_layout.setDisableContentWhenRefresh(true);
        swipe_refresh_layout.setRefreshHeader(new MaterialHeader(getApplicationContext()));
        swipe_refresh_layout.setDisableContentWhenLoading(true);

        swipe_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Once the last page has been seen, no request is sent and the load-more indicator
                // is closed at once, because no response will arrive to close it.
                if (loadMore){
                    pageIndex++;
                    attendanceRecordDetailPresenter.loadAttendanceRecordDetail(GlobalInfoOA.getInstance().getCompanyId(),
                            GlobalInfoOA.getInstance().getEmpId(),action,year,month,String.valueOf(pageIndex));
                }else {
                    swipe_refresh_layout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 加载每月考勤记录失败时回调
     */
    @Override
    public void showAttendanceRecordDataError(String errorMsg) {
        // Only the page number is rolled back; the lists and loadMore are untouched, so items
        // already shown stay visible. On page 1 the counter stays at 1.
        ToastUtils.showToast(getApplicationContext(),errorMsg);
        if (pageIndex > 1){
            pageIndex--;
        }
    }

    /**
     * Handles parsed responses for actions 1 to 4. On code "000000" with data, page 1 replaces the
     * list and later pages append. With null data, paging stops and the empty view appears only
     * when page 1 itself was empty, otherwise loaded items stay. Any other code shows the server
     * message and rolls the page back.
     */
    void showDetailRecord(AttendanceRecordDetailBean attendanceRecordBean){
        if (attendanceRecordBean.getCode().equals("000000")){
            if (attendanceRecordBean.getData() != null){
                if (pageIndex == 1){
                    // Clearing only on page 1 is what makes refresh and onResume replace the list
                    // while load more extends it.
                    detailList.clear();
                }
                swipe_refresh_layout.setVisibility(View.VISIBLE);
                empty_view.setVisibility(View.GONE);
                detailList.addAll(attendanceRecordBean.getData());
                attendanceRecordTimeAdapter.updateList(detailList);
            }else {
                // Null data, not an empty list, is what ends paging; an empty list takes the
                // branch above, appends nothing and keeps loadMore true.
                loadMore = false;
                if (pageIndex == 1) {
                    swipe_refresh_layout.setVisibility(View.GONE);
                    empty_view.setVisibility(View.VISIBLE);
                }else {
                    swipe_refresh_layout.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);
                }
            }
        }else {
            // The server message is shown and a later page is rolled back so it can be requested
            // again; the list is kept as it is.
            ToastUtils.showToast(getApplicationContext(),attendanceRecordBean.getMsg());
            if (pageIndex > 1){
                pageIndex--;
            }
        }
    }

    /**
     * Same steps as showDetailRecord for field check-in records (action 6), using fieldList and
     * the field adapter.
     */
    void showFieldRecord(AttendanceRecordFieldBean attendanceRecordFieldBean){
        if (attendanceRecordFieldBean.getCode().equals("000000")){
            if (attendanceRecordFieldBean.getData() != null){
                if (pageIndex == 1){
                    fieldList.clear();
                }
                swipe_refresh_layout.setVisibility(View.VISIBLE);
                empty_view.setVisibility(View.GONE);
                fieldList.addAll(attendanceRecordFieldBean.getData());
                attendanceRecordFieldAdapter.updateList(fieldList);
            }else {
                loadMore = false;
                if (pageIndex == 1) {
                    swipe_refresh_layout.setVisibility(View.GONE);
                    empty_view.setVisibility(View.VISIBLE);
                }else {
                    swipe_refresh_layout.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);
                }
            }
        }else {
            ToastUtils.showToast(getApplicationContext(),attendanceRecordFieldBean.getMsg());
            if (pageIndex > 1){
                pageIndex--;
            }
        }
    }

    /**
     * Same steps as showDetailRecord for leave records (action 7), using leaveList and the leave
     * adapter.
     */
    void showLeaveRecord(AttendanceRecordLeaveBean attendanceRecordLeaveBean){
        if (attendanceRecordLeaveBean.getCode().equals("000000")){
            if (attendanceRecordLeaveBean.getData() != null){
                if (pageIndex == 1){
                    leaveList.clear();
                }
                swipe_refresh_layout.setVisibility(View.VISIBLE);
                empty_view.setVisibility(View.GONE);
                leaveList.addAll(attendanceRecordLeaveBean.getData());
                attendanceRecordLeaveAdapter.updateList(leaveList);
            }else {
                loadMore = false;
                if (pageIndex == 1) {
                    swipe_refresh_layout.setVisibility(View.GONE);
                    empty_view.setVisibility(View.VISIBLE);
                }else {
                    swipe_refresh_layout.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);
                }
            }
        }else {
            ToastUtils.showToast(getApplicationContext(),attendanceRecordLeaveBean.getMsg());
            if (pageIndex > 1){
                pageIndex--;
            }
        }
    }

    /**
     * 每月考勤记录
     */
    @Override
    public void showAttendanceRecordData(String result) {
        // A null result skips parsing and only toggles between the empty view and the list by page
        // number, leaving loadMore and the lists unchanged.
        if (result != null){
            switch (action){
                case "1"://迟到
                case "2"://早退
                case "3"://未打卡
                case "4"://未下班打卡
                    // Actions 1 to 4 share one response shape. The parser is chosen by the same
                    // action value that picked the adapter in initData, so the show method called
                    // here always finds its adapter set.
                    AttendanceRecordDetailBean attendanceRecordBean = GsonUtils.Json2Java(result, AttendanceRecordDetailBean.class);
                    showDetailRecord(attendanceRecordBean);
                    break;
                case "6"://外勤打卡
                    AttendanceRecordFieldBean attendanceRecordFieldBean = GsonUtils.Json2Java(result,AttendanceRecordFieldBean.class);
                    showFieldRecord(attendanceRecordFieldBean);
                    break;
                case "7"://请假
                    AttendanceRecordLeaveBean attendanceRecordLeaveBean = GsonUtils.Json2Java(result,AttendanceRecordLeaveBean.class);
                    showLeaveRecord(attendanceRecordLeaveBean);
                    break;
            }
        }else {
            if (pageIndex == 1) {
                swipe_refresh_layout.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
            }else {
                swipe_refresh_layout.setVisibility(View.VISIBLE);
                empty_view.setVisibility(View.GONE);
            }
        }
        // Runs after every path in this method, closing whichever refresh or load-more indicator
        // started the request.
        dismissLoading();
    }

    @Override
    public void showLoading(String msg) {
        // The caller's message is dropped; the base loading indicator always gets an empty string.
        super.showLoading("");
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // The indicator to close is chosen from the current pageIndex: page 1 requests come from
        // refresh or onResume, later pages from load more.
        if (pageIndex == 1){
            swipe_refresh_layout.finishRefresh();
        }else {
            swipe_refresh_layout.finishLoadMore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets paging and fetches page 1 each time the activity returns to the foreground,
        // including after coming back from AppealActivity, so the list is rebuilt from the server
        // rather than kept as it was.
        pageIndex = 1;
        loadMore = true;
        attendanceRecordDetailPresenter.loadAttendanceRecordDetail(GlobalInfoOA.getInstance().getCompanyId(),
                GlobalInfoOA.getInstance().getEmpId(),action,year,month,String.valueOf(pageIndex));
    }
}
