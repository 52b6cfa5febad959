/*
 * Holds a msg string, a code string and a single DataBean with six int fields: late, outer,
 * noSignOut, noSignIn, early and off. Each field is reached through a matching getter and setter,
 * with nothing computed or validated.
 */
package com.belvavik.olinking.bean.attendance;

/**
 * 考勤记录类
 */

public class AttendanceRecordBean {

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * These fields are declared after their accessors. Java allows this because where a field is
     * declared does not affect access to it from methods.
     */
    private String msg;
    private String code;
    private DataBean data;

    public static class DataBean {
        /**
         * All six counters are ints that read as 0 until set, so a DataBean that was never filled
         * in reads as all zeros.
         */
        private int late;

        public int getLate() {
            return late;
        }

        public void setLate(int late) {
            this.late = late;
        }

        public int getOuter() {
            return outer;
        }

        public void setOuter(int outer) {
            this.outer = outer;
        }

        private int outer;

        public int getNoSignOut() {
            return noSignOut;
        }

        public void setNoSignOut(int noSignOut) {
            this.noSignOut = noSignOut;
        }

        private int noSignOut;
        private int noSignIn;

        public int getNoSignIn() {
            return noSignIn;
        }

        public void setNoSignIn(int noSignIn) {
            this.noSignIn = noSignIn;
        }

        public int getEarly() {
            return early;
        }

        public void setEarly(int early) {
            this.early = early;
        }

        private int early;

        public int getOff() {
            return off;
        }

        public void setOff(int off) {
            this.off = off;
        }

        private int off;
    }
}
