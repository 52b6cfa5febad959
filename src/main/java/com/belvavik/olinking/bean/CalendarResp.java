/*
 * Serializable pair of a date string and an int type code, built empty or with both values at
 * once.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "CALENDAR_RESP" (CalendarRespDao), keyed by dateString.
 */
public class CalendarResp implements Serializable {
    /**
     * Rows are keyed by this string, so the same date written in two formats counts as two
     * different keys.
     */
    private String dateString;
    private int type;

    public CalendarResp() {
    }

    public CalendarResp(String dateString, int type) {
        this.dateString = dateString;
        this.type = type;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
