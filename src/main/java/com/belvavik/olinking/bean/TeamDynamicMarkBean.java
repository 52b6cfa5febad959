/*
 * Carries one date string, stored and returned unchanged through its getter and setter.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class TeamDynamicMarkBean implements Serializable {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
