/*
 * Serializable detail record for one circulation item. It holds theme and content text, an
 * addressee, the creator's id and display string, a creation time, and int flags for allowAddDoc,
 * allowAddObject and ifCollect. Getters and setters store and return values unchanged, with no
 * validation or defaults beyond Java's own.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class CirculationDetailBean implements Serializable {
    private String id;
    /**
     * A single String even when it holds several recipients, and this class does not split it.
     */
    private String addressee;
    private String content;
    /**
     * createUser and createUserStr are separate fields with nothing keeping them consistent, so
     * update both together.
     */
    private String createUser;
    /**
     * allowAddDoc, allowAddObject and ifCollect are int flags that stay zero until set.
     */
    private int allowAddDoc;
    private int allowAddObject;
    /**
     * A long with no unit fixed here, stored without conversion.
     */
    private long createDate;
    private String createUserStr;
    private int ifCollect;
    private String theme;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public int getAllowAddDoc() {
        return allowAddDoc;
    }

    public void setAllowAddDoc(int allowAddDoc) {
        this.allowAddDoc = allowAddDoc;
    }

    public int getAllowAddObject() {
        return allowAddObject;
    }

    public void setAllowAddObject(int allowAddObject) {
        this.allowAddObject = allowAddObject;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserStr() {
        return createUserStr;
    }

    public void setCreateUserStr(String createUserStr) {
        this.createUserStr = createUserStr;
    }

    public int getIfCollect() {
        return ifCollect;
    }

    public void setIfCollect(int ifCollect) {
        this.ifCollect = ifCollect;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
}
