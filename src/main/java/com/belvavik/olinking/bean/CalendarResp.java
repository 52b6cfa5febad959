package com.belvavik.olinking.bean;

import java.io.Serializable;

public class CalendarResp implements Serializable {
    private String dateString;
    private int type;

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
