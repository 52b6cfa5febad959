/*
 * Holds a list response of per-day attendance records under a code and msg string. Each DataBean
 * row keeps the date, week, shift name and time as text, a clock id, an abnormal name and time,
 * and two int appeal values. The beans store and return values unchanged. The list returned by
 * getData is the stored one, so edits by the caller change this bean.
 */
package com.belvavik.olinking.bean.attendance;

import java.io.Serializable;
import java.util.List;

public class AttendanceRecordDetailBean implements Serializable {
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
        private String date;
        private String shiftName;
        private String time;
        private String week;
        /**
         * The only identifier per row. The bean places no rule on its form or uniqueness, so two
         * rows may share one.
         */
        private String clockId;
        private String abnormalName;
        private String abnormalTime;
        /**
         * Both appeal values are ints that default to 0 when unset. The bean keeps no link between
         * them, so a row may hold any pair.
         */
        private int appealEnable;
        private int appealStatus;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getShiftName() {
            return shiftName;
        }

        public void setShiftName(String shiftName) {
            this.shiftName = shiftName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getClockId() {
            return clockId;
        }

        public void setClockId(String clockId) {
            this.clockId = clockId;
        }

        public String getAbnormalName() {
            return abnormalName;
        }

        public void setAbnormalName(String abnormalName) {
            this.abnormalName = abnormalName;
        }

        public String getAbnormalTime() {
            return abnormalTime;
        }

        public void setAbnormalTime(String abnormalTime) {
            this.abnormalTime = abnormalTime;
        }

        public int getAppealEnable() {
            return appealEnable;
        }

        public void setAppealEnable(int appealEnable) {
            this.appealEnable = appealEnable;
        }

        public int getAppealStatus() {
            return appealStatus;
        }

        public void setAppealStatus(int appealStatus) {
            this.appealStatus = appealStatus;
        }
    }
}
