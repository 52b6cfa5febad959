/*
 * Serializable compact schedule item: start and end as strings, theme, repeat, importance and
 * urgency settings, company and employee ids, uniqueId, a join flag and a nullable rowId.
 * isCrossDate compares the first ten characters of startTime and endTime; sameDay compares those
 * ten characters with curDate formatted as yyyy-MM-dd; getRealStartDateStr and getRealEndDateStr
 * combine the two to pick the HH:mm for one given day. None of these methods throws on null or
 * short strings: they fall back to false, 00:00 or 23:59.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stored by greenDAO in table "SIMPLE_SCHEDULE" (SimpleScheduleDao), keyed by its own row id: ScheduleDao
 * gives every row of an employee the employee id as uniqueId.
 */
public class SimpleSchedule implements Serializable {
    private int repeatType;
    /**
     * Held as text rather than a number; the methods below read only its first ten characters and
     * characters 11 to 15.
     */
    private String startTime;
    private String endTime;
    private String id;
    private String monthDay;
    private String weekDay;
    private String theme;
    private int wholeDay;
    private String monthDayStr;
    private String yearDay;
    private String companyId;
    private String empId;
    private String uniqueId;
    private int importance;
    private int isShow;
    private int urgency;
    private boolean join;
    /**
     * Boxed Long so it can be null; the constructor never sets it, so it stays null until setRowId
     * is called.
     */
    private Long rowId;

    public SimpleSchedule() {
    }

    /**
     * Takes every field except rowId, with uniqueId first.
     */
    public SimpleSchedule(String uniqueId, int repeatType, String startTime, String endTime, String id, String monthDay, String weekDay, String theme, int wholeDay, String monthDayStr, String yearDay, String companyId, String empId, int importance, int isShow, int urgency, boolean join) {
        this.uniqueId = uniqueId;
        this.repeatType = repeatType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.id = id;
        this.monthDay = monthDay;
        this.weekDay = weekDay;
        this.theme = theme;
        this.wholeDay = wholeDay;
        this.monthDayStr = monthDayStr;
        this.yearDay = yearDay;
        this.companyId = companyId;
        this.empId = empId;
        this.importance = importance;
        this.isShow = isShow;
        this.urgency = urgency;
        this.join = join;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public int getWholeDay() {
        return wholeDay;
    }

    public void setWholeDay(int wholeDay) {
        this.wholeDay = wholeDay;
    }

    public String getMonthDayStr() {
        return monthDayStr;
    }

    public void setMonthDayStr(String monthDayStr) {
        this.monthDayStr = monthDayStr;
    }

    public String getYearDay() {
        return yearDay;
    }

    public void setYearDay(String yearDay) {
        this.yearDay = yearDay;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public int getImportance() {
        return importance;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getUrgency() {
        return urgency;
    }

    public void setUrgency(int urgency) {
        this.urgency = urgency;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    /**
     * Start and end arrive as "yyyy-MM-dd HH:mm:ss"; an item spans several days when their dates differ.
     */
    public boolean isCrossDate() {
        // Both strings must be non-null and at least 10 characters long, otherwise the result is
        // false. Two strings whose first ten characters match but whose times differ give false.
        return startTime != null && endTime != null && startTime.length() >= 10 && endTime.length() >= 10
                && !startTime.substring(0, 10).equals(endTime.substring(0, 10));
    }

    public boolean isStartTimeViseble(Date curDate) {
        // True only when startTime's first ten characters equal curDate formatted as yyyy-MM-dd; a
        // null curDate or a short startTime gives false.
        return sameDay(startTime, curDate);
    }

    public boolean isEndTimeViseble(Date curDate) {
        // Same test as the start check, applied to endTime.
        return sameDay(endTime, curDate);
    }

    /**
     * HH:mm of the start on its own day; on the later days of a multi-day item the day starts at 00:00.
     */
    public String getRealStartDateStr(Date curDate) {
        // A single-day item, or a multi-day item viewed on its start day, falls through to the
        // HH:mm of startTime, and a startTime shorter than 16 characters gives 00:00. A start at
        // 09:30:00 gives 09:30 on the start day and 00:00 on any other day of a multi-day item; a
        // day outside the span also gets 00:00, since only equality with the start day is checked.
        if (isCrossDate() && !sameDay(startTime, curDate)) return "00:00";
        return hourAndMinute(startTime, "00:00");
    }

    /**
     * HH:mm of the end on its own day; on the earlier days of a multi-day item the day ends at 23:59.
     */
    public String getRealEndDateStr(Date curDate) {
        // An end at 18:15:00 gives 18:15 on the end day and 23:59 on any other day of a multi-day
        // item, including a day outside its span, because only equality with the end day is
        // tested.
        if (isCrossDate() && !sameDay(endTime, curDate)) return "23:59";
        return hourAndMinute(endTime, "23:59");
    }

    private static boolean sameDay(String time, Date date) {
        if (time == null || time.length() < 10 || date == null) return false;
        // A new SimpleDateFormat is made on every call because that class is not thread-safe. It
        // formats curDate in the default time zone, while the string's date part is taken as
        // written.
        return time.substring(0, 10).equals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
    }

    private static String hourAndMinute(String time, String def) {
        // Characters 11 to 15 are the HH:mm part of yyyy-MM-dd HH:mm:ss, so a time part of
        // 09:30:00 gives "09:30". The 16-character minimum ensures substring(11, 16) cannot throw.
        return time != null && time.length() >= 16 ? time.substring(11, 16) : def;
    }
}
