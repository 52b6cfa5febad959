/*
 * Links a string id to a long systemId and a date string, with plain accessors and no checks.
 */
package com.belvavik.olinking.bean.vo;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "CALENDAR_SYNC_BEAN" (CalendarSyncBeanDao), keyed by id.
 */
public class CalendarSyncBean implements Serializable {
    private long systemId;
    private String id;
    private String date;

    /**
     * Takes id, systemId and date in that order. The no-arg form leaves id and date null and
     * systemId 0.
     */
    public CalendarSyncBean(String id, long systemId, String date) {
        this.id = id;
        this.systemId = systemId;
        this.date = date;
    }

    public CalendarSyncBean() {
    }

    public long getSystemId() {
        return systemId;
    }

    public void setSystemId(long systemId) {
        this.systemId = systemId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
