/*
 * Serializable list item with five string fields (view total, time, id, image and title), each
 * exposed through a plain getter and setter pair.
 */
package com.belvavik.olinking.application.enterpriseportal.Bean;

import java.io.Serializable;

public class EnterpriseDynamicListBean implements Serializable {
    /**
     * Kept as a String rather than a number, so any arithmetic or comparison needs parsing first.
     */
    private String viewTotal;
    private String time;
    private String id;
    private String image;
    private String title;

    public String getViewTotal() {
        return viewTotal;
    }

    public void setViewTotal(String viewTotal) {
        this.viewTotal = viewTotal;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
