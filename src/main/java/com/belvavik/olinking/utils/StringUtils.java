/*
 * Expands a list of schedules into the date strings on which they fall within one calendar month.
 * getRealDateList takes the year and month from a start date and dispatches each schedule by its
 * repeat type to a helper for a daily, weekly, month-day or year-day rule, merging results into a
 * HashSet so duplicates collapse. The helpers parse the schedule start time with "yyyy-MM-dd
 * HH:mm:ss", compare it against Calendar instances built from the current moment, and format
 * results as "yyyy-MM-dd".
 */
package com.belvavik.olinking.utils;

import android.content.Context;
import android.text.TextUtils;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.SimpleSchedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StringUtils {

    /**
     * month is zero-based as in Calendar.MONTH. cal starts from the current moment and keeps
     * today's clock time, so the strict comparison counts the start day itself only when the
     * current time of day is later, e.g. a start at 09:00 on day 10 includes day 10 only after
     * 09:00.
     */
    public static Set<String> getAllDateStrOfRepeatDay(int year, int month, String startTimeStr) {
        Date startTime = DateUtils.parse(startTimeStr, "yyyy-MM-dd HH:mm:ss");
        Calendar startTimeCal = Calendar.getInstance();
        startTimeCal.setTime(startTime);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // 第1天
        int minDay = 1;
        // 最后1天
        int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        Set<String> allDays  = new HashSet<>();
        for (int i = minDay; i <= maxDay; i++) {
            cal.set(Calendar.DAY_OF_MONTH, i);
            if (cal.compareTo(startTimeCal) > 0) {
                allDays.add(DateUtils.format(cal.getTime(), "yyyy-MM-dd"));
            }
        }
        return allDays;
    }

    /**
     * weekDay is a Calendar.DAY_OF_WEEK number, Sunday = 1 to Saturday = 7; a value that toInt
     * maps to a negative number yields null.
     */
    private static Set<String> getAllDateStrOfRepeatWeek(int year, int month, String weekDay, String startTimeStr) {
        int weekDayInt = com.belvavik.app.common.utils.StringUtils.toInt(weekDay, -1);
        if (weekDayInt < 0) {
            return null;
        }
        Date startTime = DateUtils.parse(startTimeStr, "yyyy-MM-dd HH:mm:ss");
        Calendar startTimeCal = Calendar.getInstance();
        startTimeCal.setTime(startTime);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_WEEK, weekDayInt);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // 本月第几周
        int minWeek = cal.getActualMinimum(Calendar.WEEK_OF_MONTH);
        int maxWeek = cal.getActualMaximum(Calendar.WEEK_OF_MONTH);
        Set<String> allDays  = new HashSet<>();
        // Year and month are set again on each pass because a week that spills into a neighbouring
        // month moves those fields.
        for (int i = minWeek; i <= maxWeek; i++) {
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_WEEK, weekDayInt);
            cal.set(Calendar.WEEK_OF_MONTH, i);
            // Drops days of the first or last week that land in an adjacent month and days before
            // the start; unlike the daily rule, a time equal to the start counts.
            if (cal.get(Calendar.MONTH) == month && cal.compareTo(startTimeCal) >= 0) {
                allDays.add(DateUtils.format(cal.getTime(), "yyyy-MM-dd"));
            }
        }
        return allDays;
    }

    /**
     * Yields at most one date: the schedule's month day within the given month.
     */
    private static String getRepeatMonthDay(Context mContext, int year, int month, SimpleSchedule schedule) {
        Date startTime = DateUtils.parse(schedule.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        Calendar startTimeCal = Calendar.getInstance();
        startTimeCal.setTime(startTime);

        Calendar cal = Calendar.getInstance();
        int today = cal.get(Calendar.DAY_OF_MONTH);
        // Resetting to day 1 before changing year and month keeps a day such as 31 from rolling
        // into the following month; the day is then capped at the month's length.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, Math.min(today, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // cal still holds today's day of month (capped at the month's last day) and clock time, so a
        // schedule starting later in the same month than that is skipped.
        if (cal.compareTo(startTimeCal) < 0) {
            return null;
        }

        if (TextUtils.isEmpty(schedule.getMonthDay())) {
            return null;
        }
        // 最后1天
        int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // getMonthDay holds a number followed by the localized day suffix from
        // R.string.pickerview_day, which is stripped before parsing.
        int monthDayInt = com.belvavik.app.common.utils.StringUtils.toInt(schedule.getMonthDay().replace(mContext.getString(R.string.pickerview_day),""), -1);
        // A month day beyond the month's length, e.g. 31 in a 30-day month, gives null instead of
        // rolling over.
        if (monthDayInt != -1 && monthDayInt <= maxDay) {
            cal.set(Calendar.DAY_OF_MONTH, monthDayInt);
            return DateUtils.format(cal.getTime(), "yyyy-MM-dd");
        }
        return null;
    }

    /**
     * Treats the first four characters of monthDay as a year; if that year is not after year,
     * those characters are replaced by year and the rest is kept, otherwise null is returned.
     */
    public static final String getCurrentYearDay(String monthDay, int year) {
        String dateStr = monthDay.substring(0, 4);
        int yearInt = com.belvavik.app.common.utils.StringUtils.toInt(dateStr, -1);
        if (yearInt != -1 && yearInt <= year) {
            return year + monthDay.substring(4);
        }
        return null;
    }

    /**
     * The returned list follows HashSet iteration order, not date order; a null schedule list
     * gives null.
     */
    public static List<String> getRealDateList(Context mContext, List<SimpleSchedule> scheduleList, String startDateStr) {
        if (scheduleList == null) {
            return null;
        }
        Date currentDate = DateUtils.parse(startDateStr, "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        Set<String> filterDay  = new HashSet<>();
        for (SimpleSchedule schedule : scheduleList) {
            // Type 0 adds its getMonthDayStr value as is, without checking it against the month.
            if(schedule.getRepeatType() == 0){
                filterDay.add(schedule.getMonthDayStr());
            }else if(schedule.getRepeatType() == 1){
                // 重复规则 每天
                Set<String> allDays = getAllDateStrOfRepeatDay(year, month, schedule.getStartTime());
                if (allDays != null) {
                    filterDay.addAll(allDays);
                }
            }else if(schedule.getRepeatType() == 2){
                // 重复规则 每周
                Set<String> allDays = getAllDateStrOfRepeatWeek(year, month, schedule.getWeekDay(), schedule.getStartTime());
                if (allDays != null) {
                    filterDay.addAll(allDays);
                }
            }else if(schedule.getRepeatType() == 3){
                // Type 3 contributes the single monthly date, if any, from getRepeatMonthDay.
                String monthDay = getRepeatMonthDay(mContext, year, month, schedule);
                if (!TextUtils.isEmpty(monthDay)) {
                    filterDay.add(monthDay);
                }
            }else if(schedule.getRepeatType() == 4){
                // Type 4 moves getMonthDayStr into the target year; repeat types other than 0 to 4
                // add nothing.
                String currentYearDay = getCurrentYearDay(schedule.getMonthDayStr(), year);
                if (!TextUtils.isEmpty(currentYearDay)) {
                    filterDay.add(currentYearDay);
                }
            }
        }
        List<String> dateList = new ArrayList<>();
        dateList.addAll(filterDay);
        return dateList;
    }

    /**
     * Plain concatenation; a null argument appears as the text "null".
     */
    public static String getStringBuilder(String a,String b){
        return a + b;
    }
}
