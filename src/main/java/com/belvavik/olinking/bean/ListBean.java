/*
 * Holds one list row: its text plus either a string id or an int resId.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class ListBean implements Serializable {
    private String text;
    private String id;
    private int resId;

    /**
     * Each constructor sets only the fields it takes, and the rest keep their defaults: null for
     * id and text, 0 for resId. For example, new ListBean("a") has no id and a resId of 0.
     */
    public ListBean(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public ListBean(String text) {
        this.text = text;
    }

    public ListBean() {
    }

    public ListBean(int resId, String text) {
        this.resId = resId;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
