/*
 * Carries two independent lists of CalendarResp entries, calendarDetailList and
 * customCalendarList, each null until set.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.CalendarResp;

import java.util.List;

public class CalendarVo {
    /**
     * The getters return the stored list itself, so a caller that modifies it changes this
     * object's contents.
     */
    private List<CalendarResp> calendarDetailList;
    private List<CalendarResp> customCalendarList;

    public List<CalendarResp> getCalendarDetailList() {
        return calendarDetailList;
    }

    public void setCalendarDetailList(List<CalendarResp> calendarDetailList) {
        this.calendarDetailList = calendarDetailList;
    }

    public List<CalendarResp> getCustomCalendarList() {
        return customCalendarList;
    }

    public void setCustomCalendarList(List<CalendarResp> customCalendarList) {
        this.customCalendarList = customCalendarList;
    }
}
