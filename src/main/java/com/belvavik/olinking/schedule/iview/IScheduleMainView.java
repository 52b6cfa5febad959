/*
 * Callbacks for the schedule main screen: one day's simple schedules, marked dates given as
 * strings, a month map from DateTime to that date's simple schedules, and a calendar value object.
 */
package com.belvavik.olinking.schedule.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.SimpleSchedule;
import com.belvavik.olinking.bean.vo.CalendarVo;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public interface IScheduleMainView extends IBaseView {

    void showDayScheduleList(List<SimpleSchedule> simpleSchedule);

    void showMarkDateTime(List<String> markTimeList);

    void showMonthMap(Map<DateTime, List<SimpleSchedule>> monthMap);

    void showCustomCalendar(CalendarVo calendarVo);

}
