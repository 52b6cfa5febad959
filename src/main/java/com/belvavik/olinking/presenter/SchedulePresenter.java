/*
 * Builds a per-day view of one calendar month's schedules and copies it into the phone calendar.
 * getMonthCalendarList fetches the month's SimpleSchedule list from the DAO and expands it with
 * getMapObject into a map from each day of the month to the schedules that fall on it. It shows
 * that map on the main thread, then writes each day's list to the phone calendar on an io thread.
 * getMapObject decides day by day according to repeat type, and its monthly and yearly windows
 * depend on earlier days of the same pass. Each getMapObject call overwrites the monthEndTime and
 * yearEndTime fields.
 */
package com.belvavik.olinking.presenter;

import android.content.Context;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.SimpleSchedule;
import com.belvavik.olinking.dao.idao.IScheduleDao;
import com.belvavik.olinking.dao.impl.ScheduleDao;
import com.belvavik.olinking.schedule.iview.IScheduleMainView;
import com.necer.ncalendar.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SchedulePresenter extends BasePresenterImpl {
    /**
     * In the shown code the Context is used only to read the format_year_month_day string for
     * yearly schedules.
     */
    private Context context;
    private IScheduleMainView iScheduleMainView;
    private IScheduleDao iScheduleDao;
    /**
     * 每月重复日程的结束时间
     */
    private Date monthEndTime = new Date();

    /**
     * 每年重复日程的结束时间
     */
    private Date yearEndTime = new Date();

    public SchedulePresenter(IScheduleMainView iScheduleMainView, Context context ) {
        this.context = context;
        this.iScheduleMainView = iScheduleMainView;
        iScheduleDao = new ScheduleDao();
    }

    /**
     * 得到当月的日历日程
     */
    public void getMonthCalendarList(final DateTime dateTime, String userId, String operateId) {
        // The DAO is asked for the month containing dateTime, using the string for its first day.
        // Expansion then runs on whatever thread the DAO emits on, display runs on the main
        // thread, and the calendar write runs on an io thread, so the user sees the map before any
        // phone calendar entries are added.
        iScheduleDao.getMonthScheduleList(Utils.getFirstDayOfMonthStr(dateTime), userId, operateId)
                .map(new Func1<List<SimpleSchedule>, Map<DateTime, List<SimpleSchedule>>>() {
                    @Override
                    public Map<DateTime, List<SimpleSchedule>> call(List<SimpleSchedule> scheduleList) {
                        Map<DateTime, List<SimpleSchedule>> map = getMapObject(dateTime, scheduleList);
                        return map;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).map(new Func1<Map<DateTime, List<SimpleSchedule>>, Map<DateTime, List<SimpleSchedule>>>() {
            @Override
            public Map<DateTime, List<SimpleSchedule>> call(Map<DateTime, List<SimpleSchedule>> dateTimeListMap) {
                // A null map, produced when the DAO returns a null list, is not shown but passes
                // through; the io step skips it as well.
                if (dateTimeListMap != null) {
                    iScheduleMainView.showMonthMap(dateTimeListMap);
                }
                return dateTimeListMap;
            }
        }).observeOn(Schedulers.io()).subscribe(new Action1<Map<DateTime, List<SimpleSchedule>>>() {
            @Override
            public void call(Map<DateTime, List<SimpleSchedule>> dateTimeListMap) {
                // Keys come in HashMap order, not date order. Every day is written with its own
                // list, including days whose list is empty. Each key is formatted as yyyy-MM-dd,
                // so the calendar write receives the date without its 23:59:59 time.
                if (dateTimeListMap != null && !dateTimeListMap.isEmpty()) {
                    Iterator<DateTime> it = dateTimeListMap.keySet().iterator();
                    while (it.hasNext()) {
                        DateTime dateTime = it.next();
                        iScheduleDao.addToPhoneCalendar(dateTimeListMap.get(dateTime), dateTime.toString("yyyy-MM-dd"));
                    }
                }
            }
        }, e -> iScheduleMainView.showErrorMsg("SchedulePresenter##getMonthCalendarList##" + e.getMessage()));
    }

    /**
     * 转变为每一天的日程信息数据
     *
     * @param dateTime 按照传递月份的天为基准点
     */
    private Map<DateTime, List<SimpleSchedule>> getMapObject(DateTime dateTime,
                                                             List<SimpleSchedule> schedulesList){
        // A null list gives a null map rather than an empty one, so getMonthCalendarList shows
        // nothing and writes nothing.
        if (schedulesList == null) {
            return null;
        }
        /**
         * 考虑到存在相隔间隔情况，因此需要从该日期的1号来进行考虑计算
         */
        monthEndTime.setTime(0);
        // Both end markers are set to 0 on every call. A monthly or yearly match sets them and
        // records the end for its own schedule; later days in the loop read that schedule's value.
        yearEndTime.setTime(0);
        // One entry is added for each day whose filtering finishes without an exception, so a
        // clean pass ends with 28 to 31 keys.
        Map<DateTime, List<SimpleSchedule>> resultMap = new HashMap<>(31);
        // IdentityHashMap keys on object identity, so each SimpleSchedule instance keeps its own
        // window end even if two instances compare equal. Both maps are local, so a window never
        // carries over from one call to the next.
        final Map<SimpleSchedule, Date> monthEndTimes = new IdentityHashMap<>();
        final Map<SimpleSchedule, Date> yearEndTimes = new IdentityHashMap<>();
        // Joda's toCalendar with a null locale uses the default locale. The Calendar keeps
        // dateTime's zone and is reused and changed for every day of the loop.
        Calendar calendar = dateTime.toCalendar(null);
        for (int i = 0; i < calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            // The loop stops at the month's last day, so the Calendar never rolls into the
            // next month.
            calendar.set(Calendar.DAY_OF_MONTH, i + 1);
            // Moving the time to 23:59:59 lets the start checks below count any start earlier that
            // day as already begun. Milliseconds stay at whatever dateTime had.
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            final DateTime tempDate = new DateTime(calendar.getTime().getTime());

            // Observable.from with filter and toList runs synchronously here. Each day's list is
            // therefore stored before the loop moves on, and the monthly and yearly maps see
            // earlier days first.
            Observable.from(schedulesList).filter(new Func1<SimpleSchedule, Boolean>() {

                @Override
                public Boolean call(SimpleSchedule schedule) {
                    /**
                     * 个人日程开始时间
                     */
                    Date startTime = DateUtils.parse(schedule.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    // The rule depends on repeatType: 0 is a single range, 1 passes every day from
                    // the start, 2 is weekly, 3 is monthly and 4 is yearly.
                    switch (schedule.getRepeatType()) {
                        case 0:
                            // A single-range schedule passes on the day named in its start string,
                            // and on any day whose midnight lies between start and end inclusive.
                            // A start on the 3rd at 10:00 with an end on the 6th at 09:00 covers
                            // the 3rd by the string test and the 4th to 6th by the range test.
                            String tempDateStr = tempDate.toString("yyyy-MM-dd");
                            if (schedule.getStartTime().contains(tempDateStr)) {
                                return true;
                            } else {
                                long tempTime = DateUtils.parse(tempDateStr, "yyyy-MM-dd").getTime();
                                long endTimeLong = DateUtils.parse(schedule.getEndTime(),
                                        "yyyy-MM-dd HH:mm:ss").getTime();
                                if (tempTime >= startTime
                                        .getTime() && tempTime <= endTimeLong) {
                                    return true;
                                }
                                return false;
                            }
                        case 1:
                            // There is no end check here; every day whose 23:59:59 is at or after
                            // the start passes.
                            return startTime.compareTo(calendar.getTime()) <= 0;
                        case 2:
                            //开始时间
                            startTime = DateUtils.parse(schedule.getStartTime(),
                                    "yyyy-MM-dd HH:mm:ss");
                            Date endTime = DateUtils.parse(schedule.getEndTime(),
                                    "yyyy-MM-dd HH:mm:ss");
                            // rangeDay counts whole days from start to end, truncated by the
                            // integer division, so a 36-hour span gives 1.
                            int rangeDay = (int) ((endTime.getTime() - startTime
                                    .getTime()) / (1000 *
                                    60 * 60 * 24));
                            // Weekly: weekDay is compared with Calendar.DAY_OF_WEEK (1 = Sunday to
                            // 7 = Saturday). A day counts when it lies in weekDay..weekDay +
                            // rangeDay, going on past Saturday into the next week; for example,
                            // weekDay 2 with rangeDay 2 matches 2, 3 and 4.
                            boolean workWeekDayStatus = startTime.compareTo(calendar.getTime()) <= 0 ? true : false;
                            // A non-numeric weekDay makes parseInt throw. The error goes to the
                            // handler below, and that day gets no entry in resultMap.
                            boolean tempRepeatTimeStatus = Integer.parseInt(schedule.getWeekDay())
                                    <= calendar.get(Calendar.DAY_OF_WEEK) ? true : false;
                            boolean endTimeStatus = calendar.get(Calendar.DAY_OF_WEEK) <= Integer
                                    .parseInt(schedule.getWeekDay()) +
                                    rangeDay ? true : false;
                            // With weekDay 6 and rangeDay 3, days 6 and 7 pass the first pair of
                            // tests. Days 1 and 2 pass the second alternative, because 1 + 7 and 2
                            // + 7 are both at most 9. Every case also needs the day to end at or
                            // after the start.
                            if (workWeekDayStatus && (tempRepeatTimeStatus &&
                                    endTimeStatus || calendar.get(Calendar.DAY_OF_WEEK) + 7
                                    <= Integer.parseInt(schedule.getWeekDay()) + rangeDay)) {
                                return true;
                            }
                            return false;
                        case 3:
                            /**
                             * 每月
                             */
                            startTime = DateUtils.parse(schedule.getStartTime(),
                                    "yyyy-MM-dd HH:mm:ss");
                            // rangeDay2 is the schedule's length in whole days, truncated the same
                            // way as in the weekly case.
                            int rangeDay2 = (int) ((DateUtils.parse(schedule.getEndTime(),
                                    "yyyy-MM-dd HH:mm:ss").getTime() -
                                    startTime.getTime()) / (1000 * 60 * 60 * 24));
                            String monthDate = tempDate.toString("yyyy-MM-dd");
                            // monthDate is in yyyy-MM-dd form, so characters 8 and 9 are the
                            // two-digit day. monthDay can only match if it begins with a two-digit
                            // day such as 05.
                            Date curDate = DateUtils.parse(monthDate, "yyyy-MM-dd");
                            // Monthly: a match on the first two characters of monthDay sets
                            // monthEndTime to midnight rangeDay2 + 1 days later, and days before
                            // that midnight pass. A match on the 5th with rangeDay2 = 2 sets the
                            // 8th, so the 5th, 6th and 7th pass. Before this schedule's first
                            // match in this call no day passes.
                            if (monthDate.substring(8, 10).equals(schedule.getMonthDay()
                                    .substring(0, 2))) {
                                curDate = DateUtils.parse(monthDate, "yyyy-MM-dd");
                                Calendar startCalendar = Calendar.getInstance();
                                startCalendar.setTime(curDate);
                                startCalendar.add(Calendar.DAY_OF_MONTH, rangeDay2);
                                Calendar endCalender = Calendar.getInstance();
                                endCalender.setTime(curDate);
                                endCalender.add(Calendar.DAY_OF_MONTH, rangeDay2 + 1);
                                // The field is replaced with a new Date, so it holds the last
                                // window end found in this call, but the filter itself reads only
                                // monthEndTimes.
                                monthEndTime = endCalender.getTime();
                                monthEndTimes.put(schedule, monthEndTime);
                            }
                            Date scheduleMonthEnd = monthEndTimes.get(schedule);
                            boolean status = scheduleMonthEnd != null
                                    && curDate.getTime() < scheduleMonthEnd.getTime() ? true :
                                    false;
                            // The day must also end at or after the schedule's start, so no day
                            // before the start passes, even inside an open window.
                            if (startTime.compareTo(calendar.getTime()) <= 0 && status) {
                                return true;
                            }
                            return false;
                        case 4:
                            /**
                             * 每年
                             *
                             * 日程开始时间
                             */
                            startTime = DateUtils.parse(schedule.getStartTime(),
                                    "yyyy-MM-dd HH:mm:ss");
                            int rangeDay3 = (int) ((DateUtils.parse(schedule.getEndTime(),
                                    "yyyy-MM-dd HH:mm:ss").getTime() - startTime
                                    .getTime()) / (1000 *
                                    60 * 60 * 24));
                            String dayDate = tempDate.toString("yyyy-MM-dd");
                            Date currentDate = DateUtils.parse(dayDate, "yyyy-MM-dd");
                            // The day is formatted with the format_year_month_day resource, and
                            // characters 5 to 10 are kept. The schedule's yearDay must equal that
                            // six-character slice exactly for a window to open.
                            String yearDay = tempDate.toString(context.getString(R.string
                                    .format_year_month_day)).substring(5, 11);
                            if (yearDay.equals(schedule.getYearDay())) {
                                Calendar startCal = Calendar.getInstance();
                                startCal.setTime(currentDate);
                                startCal.add(Calendar.DAY_OF_MONTH, rangeDay3);
                                Calendar endCal = Calendar.getInstance();
                                endCal.setTime(currentDate);
                                endCal.add(Calendar.DAY_OF_MONTH, rangeDay3 + 1);
                                // The window rule is the same as for monthly schedules. A match
                                // with rangeDay3 = 0 sets the end to the next midnight, so only
                                // the matching day passes.
                                yearEndTime = endCal.getTime();
                                yearEndTimes.put(schedule, yearEndTime);
                            }
                            Date scheduleYearEnd = yearEndTimes.get(schedule);
                            boolean currentStatus = scheduleYearEnd != null
                                    && currentDate.getTime() < scheduleYearEnd.getTime()
                                    ? true : false;
                            if (startTime.compareTo(calendar.getTime()) <= 0 && currentStatus) {
                                return true;
                            }
                            return false;
                    }
                    return null;
                }
            }).toList().subscribe(new Action1<List<SimpleSchedule>>() {
                @Override
                public void call(List<SimpleSchedule> scheduleList) {
                    // This runs once per day with that day's filtered list, which is empty when
                    // nothing matched; the key is the day's 23:59:59 instant.
                    resultMap.put(tempDate, scheduleList);
                }
            }, e -> iScheduleMainView.showErrorMsg("SchedulePresenter##getMapObject##" + e.getMessage()));
        }
        // A day whose filtering threw is missing from the result, because its error went to
        // showErrorMsg and the put was skipped.
        return resultMap;
    }
}
