/*
 * Extends the schedule entity with extra request and display fields: the user a schedule belongs
 * to, a warning day-time text, the id of a deleting employee, formatted start, end and warning
 * time strings, and a minute count. All of these are plain accessors with no checks. toString
 * mixes them with inherited getters to print a one-line summary.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.Schedule;

/**
 * Description : 日程VO
 */

public class ScheduleVo extends Schedule {
    /**
     * Fixed serialization id. If instances are serialized, changing it makes earlier serialized
     * forms unreadable.
     */
    private static final long serialVersionUID = -2337937881709830079L;
    private String scheduleUser;
    private String wranDayTime;

    public String getScheduleUser() {
        return scheduleUser;
    }

    public void setScheduleUser(String scheduleUser) {
        this.scheduleUser = scheduleUser;
    }

    public String getWranDayTime() {
        return wranDayTime;
    }

    public void setWranDayTime(String wranDayTime) {
        this.wranDayTime = wranDayTime;
    }

    private String deleteEmpId;
    private String startTimeStr;
    private String endTimeStr;
    private String wranTimeStr;
    /**
     * Defaults to 0 when it is never set.
     */
    private int minNumber;

    public String getDeleteEmpId() {
        return deleteEmpId;
    }

    public void setDeleteEmpId(String deleteEmpId) {
        this.deleteEmpId = deleteEmpId;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getWranTimeStr() {
        return wranTimeStr;
    }

    public void setWranTimeStr(String wranTimeStr) {
        this.wranTimeStr = wranTimeStr;
    }

    public int getMinNumber() {
        return minNumber;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    /**
     * Prints the formatted time strings of this class rather than the inherited raw times, and
     * reads inherited fields through their getters. scheduleUser and deleteEmpId are read
     * directly. wranDayTime and minNumber are not printed.
     */
    @Override
    public String toString() {
        return "ScheduleVo{" +
                "id='" + getId() + '\'' +
                ", theme='" + getTheme() + '\'' +
                ", wholeDay=" + getWholeDay() +
                ", startTimeString='" + getStartTimeStr() + '\'' +
                ", endTimeString='" + getEndTimeStr() + '\'' +
                ", content='" + getContent() + '\'' +
                ", fileKey='" + getFileKey()+ '\'' +
                ", address='" + getAddress() + '\'' +
                ", web=" + getWeb() +
                "', app=" + getApp() +
                "', sms=" + getSms() +
                "', email=" + getEmail() +
                "', wranType=" + getWranType() +
                "', wranTimeString='" + getWranTimeStr() +
                "', repeatType=" + getRepeatType() +
                "', isShow=" + getIsShow() +
                "', urgency=" + getUrgency() +
                "', importance=" + getImportance() +
                "', scheduleUser='" + scheduleUser + '\'' +
                ", deleteEmpId='" + deleteEmpId + '\'' +
                '}';
    }
}
