/*
 * Shows a month calendar of schedules for the signed-in employee, or for one passed in the intent,
 * and lists the schedules of the tapped day. initData resolves the company, employee and user ids,
 * falling back to GlobalInfoOA, and sets up the calendar, adapter and presenter. onResume asks the
 * presenter for the month of dateTime. The results arrive in showMonthMap, showMarkDateTime,
 * showCustomCalendar and showDayScheduleList. showMonthMap caches the month in mScheduleMap, marks
 * the days that have schedules and fills the list for seletedDateTime. onDateClick serves a day
 * from that cache when the month is unchanged and reloads it otherwise.
 */
package com.belvavik.olinking.schedule;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.CalendarResp;
import com.belvavik.olinking.bean.SimpleSchedule;
import com.belvavik.olinking.bean.vo.CalendarVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.MyCalendarView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.presenter.SchedulePresenter;
import com.belvavik.olinking.schedule.adapter.ScheduleAdapter;
import com.belvavik.olinking.schedule.iview.IScheduleMainView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import rx.Observable;
import rx.functions.Action1;

public class ScheduleActivity extends AbstractBaseActivity
    implements ScheduleAdapter.OnItemClickListener, IScheduleMainView, MyCalendarView.OnDateClickListener {
  @BindView(R.id.my_calendar_view)
  MyCalendarView mCalendar;
  @BindView(R.id.iv_new_schedule)
  ImageView mNewSchedule;
  @BindView(R.id.title)
  TitleView vTitle;

  private Context context;
  private ScheduleAdapter mAdapter;
  private String mUserName;
  /**
   * Date whose month was last requested. onDateClick compares a tapped date's year and month with
   * it to choose between the cache and a reload.
   */
  private DateTime dateTime;
  /**
   * Day whose schedules fill the list.
   */
  private DateTime seletedDateTime;
  private SchedulePresenter mPresenter;
  private String mUserId, companyId, empId;
  /**
   * Schedules of the loaded month, keyed by day. Emptied in onResume and replaced in showMonthMap.
   */
  private Map<DateTime, List<SimpleSchedule>> mScheduleMap;
  /**
   * True only when no employeeId extra was given; otherwise the new-schedule button is hidden.
   */
  private boolean isMe;

  @Override
  public void initView() {
    setContentView(R.layout.activity_schedule);
  }

  @Override
  public void initData() {
    context = this;
    initViewHadPermision();
  }

  private void initViewHadPermision() {
    companyId = getIntent().getStringExtra("companyId");
    if (TextUtils.isEmpty(companyId)) {
      companyId = GlobalInfoOA.getInstance().getCompanyId();
    }

    // A missing or empty employeeId means the viewer's own schedule.
    empId = getIntent().getStringExtra("employeeId");
    if (TextUtils.isEmpty(empId)) {
      empId = GlobalInfoOA.getInstance().getEmpId();
      isMe = true;
    }

    mUserId = getIntent().getStringExtra("userId");
    // Unlike the two ids above, only a missing extra falls back here; an empty userId is kept as
    // is.
    if (mUserId == null) {
      mUserId = GlobalInfoOA.getInstance().getUserId();
    }
    mUserName = getIntent().getStringExtra("userName");

    if (GlobalInfoOA.getInstance().getUserId().equals(mUserId)) {
      vTitle.setTitleText(getString(R.string.string_my_schedule));
    } else {
      vTitle.setTitleText(mUserName + getString(R.string.s_schedule));
    }

    mAdapter = new ScheduleAdapter(context);
    mAdapter.addOnItemClickListener(this);

    mCalendar.setTVTodayScheduleVisible(View.VISIBLE);
    mCalendar.setImg(R.mipmap.icon_no_schedule);
    mCalendar.setText(R.string.no_schedules_rightnow);
    mCalendar.setAdapter(mAdapter, getString(R.string.format_year_month));

    if (!isMe) {
      mNewSchedule.setVisibility(View.GONE);
    }
    // Both start at now, so the first month load fills the list with today's schedules.
    dateTime = new DateTime();
    seletedDateTime = new DateTime();

    mPresenter = new SchedulePresenter(this, this);
    // Enterprise workday and holiday data is requested at start only when the shown employee is
    // the signed-in one. For another employee it is first loaded when onDateClick changes the
    // month.
    if (empId != null && empId.equals(GlobalInfoOA.getInstance().getEmpId())) {
      mCalendar.setEnterpriseCalendar(this, DateUtils.format(new Date(), "yyyy-MM"));
    }
    mCalendar.setOnDateClickListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // The cache and list are cleared before the reload so that returning to this screen shows
    // fresh data. dateTime keeps the month that was last viewed.
    if (mScheduleMap != null) {
      mScheduleMap.clear();
    }
    if (mAdapter != null) {
      mAdapter.clearData();
    }
    if (companyId != null && empId != null) {
      mPresenter.getMonthCalendarList(dateTime, companyId, empId);
    }
  }

  @Override
  public void onItemClick(int position, SimpleSchedule schedule) {
    // Opens the detail screen only when SystemUtils.isFastAction(800) returns true.
    if (SystemUtils.isFastAction(800)) {
      ScheduleDetailActivity.start(this, schedule.getId(), companyId, empId, empId);
    }
  }

  @OnClick(R.id.iv_new_schedule)
  public void onNewScheduleEvent(View v) {
    if (SystemUtils.isFastAction(800)) {
      // The new schedule starts from the calendar's currently selected date.
      NewScheduleActivity.start(this, mCalendar.getSelectedDate().toDate());
      AbstractBaseActivity.addActionEvent("新建日程",1);
    }
  }

  @Override
  public void showMarkDateTime(List<String> markDatetime) {
    if (markDatetime == null) {
      return;
    }
    mCalendar.setMarkPoint(markDatetime);
  }

  @Override
  public void showDayScheduleList(List<SimpleSchedule> dayScheduleList) {
    // The list is added under seletedDateTime, whatever day it was fetched for.
    mAdapter.addDatas(seletedDateTime.toDate(), dayScheduleList);
  }

  @Override
  public void showCustomCalendar(CalendarVo calendarVo) {
    if (calendarVo == null) {
      return;
    }
    final List<String> workList = new ArrayList<>();
    final List<String> holidayList = new ArrayList<>();
    if (calendarVo.getCalendarDetailList() == null || calendarVo.getCalendarDetailList().isEmpty()) {
      return;
    }
    // type 2 marks a holiday, type 1 a working day
    Observable.from(calendarVo.getCalendarDetailList()).subscribe(new Action1<CalendarResp>() {
      @Override
      public void call(CalendarResp calendarResp) {
        if (calendarResp.getType() == 2) {
          holidayList.add(calendarResp.getDateString());
        } else if (calendarResp.getType() == 1) {
          workList.add(calendarResp.getDateString());
        }
      }
    });

    // Observable.from with no scheduler emits synchronously on this thread, so both lists are
    // complete here. Entries whose type is neither 1 nor 2 are dropped.
    if (!workList.isEmpty()) {
      mCalendar.addWorkdayList(workList);
    }

    if (!holidayList.isEmpty()) {
      mCalendar.addHolidayList(holidayList);
    }
  }

  @Override
  public void showMonthMap(Map<DateTime, List<SimpleSchedule>> scheduleMap) {
    // The list and cache are replaced even for an empty result. On empty, the marks are cleared;
    // on null, setMarkPoint is not called and the old marks stay.
    mAdapter.clearData();
    this.mScheduleMap = scheduleMap;
    if (scheduleMap == null || scheduleMap.isEmpty()) {
      if (scheduleMap != null) {
        mCalendar.setMarkPoint(new ArrayList<String>());
      }
      return;
    }
    // Example: the map has keys for day 3 with two schedules and day 7 with an empty list, and day
    // 3 is selected. Only day 3 is marked, and its two schedules fill the list.
    List<String> list = new ArrayList<>();
    for (DateTime dateTime : scheduleMap.keySet()) {
      List<SimpleSchedule> listTemp = scheduleMap.get(dateTime);
      if (listTemp != null && listTemp.size() > 0) {
        list.add(dateTime.toString("yyyy-MM-dd"));
        // Days are compared as "yyyy-MM-dd" strings, so the time of day in either value does not
        // matter.
        if (seletedDateTime.toString("yyyy-MM-dd")
            .equals(dateTime.toString("yyyy-MM-dd"))) {
          mAdapter.addDatas(seletedDateTime.toDate(), listTemp);
        }
      }
    }
    mCalendar.setMarkPoint(list);
  }

  @Override
  public void onDateClick(DateTime dateTime) {
    // Set before any reload, so the month map that arrives next fills the list for this day.
    this.seletedDateTime = dateTime;
    mAdapter.clearData();
    // A tap in the same year and month as dateTime is served by filtering the cached map. Any
    // other tap fetches the tapped month and loads its enterprise calendar.
    if (this.dateTime.getYear() == dateTime.getYear() &&
        this.dateTime.getMonthOfYear() == dateTime.getMonthOfYear()) {
      if (this.mScheduleMap == null || this.mScheduleMap.isEmpty()) {
        // Returning here skips the update of dateTime; that has no effect because the month is
        // unchanged.
        return;
      }
      for (DateTime dateTime1 : this.mScheduleMap.keySet()) {
        List<SimpleSchedule> listTemp = this.mScheduleMap.get(dateTime1);
        if (listTemp != null && listTemp.size() > 0) {
          if (this.seletedDateTime.toString("yyyy-MM-dd")
              .equals(dateTime1.toString("yyyy-MM-dd"))) {
            mAdapter.addDatas(this.seletedDateTime.toDate(), listTemp);
          }
        }
      }
    } else {
      mPresenter.getMonthCalendarList(dateTime, companyId, empId);
      mCalendar.setEnterpriseCalendar(this, dateTime.toString("yyyy-MM"));
    }
    // Updated last, so the check above always compares against the previous month. Example: with
    // dateTime in month 3, a tap in month 4 fetches month 4, and dateTime then becomes that month
    // 4 date.
    this.dateTime = dateTime;
  }
}
