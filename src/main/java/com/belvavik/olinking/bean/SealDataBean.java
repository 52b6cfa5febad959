/*
 * Serializable record with an id, content, docId, applicationFormId and two ints, state and
 * location, filled only through setters. There is no constructor with arguments and no validation,
 * so state and location start at 0 and any int is accepted.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class SealDataBean implements Serializable {
    private String id;
    private String content;
    private String docId;
    /**
     * The class attaches no meaning to the values of state; it only stores the int.
     */
    private int state;
    private String applicationFormId;
    private int location;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getApplicationFormId() {
        return applicationFormId;
    }

    public void setApplicationFormId(String applicationFormId) {
        this.applicationFormId = applicationFormId;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }
}
