/*
 * Holds a list response of dated time spans with a code and msg. Each DataBean row gives a date, a
 * week, and a start and end time as text.
 */
package com.belvavik.olinking.bean.attendance;

import java.io.Serializable;
import java.util.List;

public class AttendanceRecordLeaveBean implements Serializable {
    /**
     * Null until set; the list is stored by reference, not copied.
     */
    private List<DataBean> data;
    private String code;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        /**
         * Start and end are independent strings. Nothing here checks that the start comes before
         * the end or that either belongs to the row's date.
         */
        private String startTime;
        private String date;
        private String endTime;
        private String week;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
