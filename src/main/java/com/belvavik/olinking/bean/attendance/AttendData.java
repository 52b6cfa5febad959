/*
 * Pairs a string id with a single string of data; neither value is parsed or checked.
 */
package com.belvavik.olinking.bean.attendance;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "ATTEND_DATA" (AttendDataDao), keyed by id.
 */
public class AttendData implements Serializable {
    private String id;
    private String data;

    public AttendData() {
    }

    /**
     * Sets both fields at once; the no-arg form leaves both null.
     */
    public AttendData(String id, String data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
