/*
 * Holds a list response of attendance entries with a code and msg. Each DataBean row gives an
 * address with its date, week and time, all stored as text with no parsing.
 */
package com.belvavik.olinking.bean.attendance;

import java.io.Serializable;
import java.util.List;

public class AttendanceRecordFieldBean implements Serializable {
    /**
     * Null until set. setData keeps the caller's list, so later changes to it show through here,
     * and that list must be serializable for this bean to serialize.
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
        private String address;
        private String date;
        private String time;
        private String week;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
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
    }
}
