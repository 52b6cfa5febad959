/*
 * Serializable list row for one circulation entry. It holds id, theme, addressee, the creator's
 * display string and icon, a creation time, and the int indicators ifOpen, allowAddDoc,
 * hasDynamic, ifNewAttachment, ifNewComment and isAttach. select is the only boolean; it defaults
 * to false and changes only through its setter, with no tie to the int fields.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class CirculationListBean implements Serializable {
    private String id;
    private String addressee;
    private String theme;
    /**
     * Mutable per-instance state. A deserialized copy carries its own value, so toggling one copy
     * leaves the other unchanged.
     */
    private boolean select;
    /**
     * The int flags default to zero until set, and the class never derives one from another. For
     * example, ifNewAttachment is not tied to isAttach.
     */
    private int ifOpen;
    private int allowAddDoc;
    /**
     * Stored as a long with no unit or conversion here.
     */
    private long createDate;
    private String createUserStr;
    private int hasDynamic;
    private int ifNewAttachment;
    private int ifNewComment;
    private int isAttach;
    /**
     * Kept as a plain String, and nothing here loads or checks it.
     */
    private String personIcon;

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

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getIfOpen() {
        return ifOpen;
    }

    public void setIfOpen(int ifOpen) {
        this.ifOpen = ifOpen;
    }

    public int getAllowAddDoc() {
        return allowAddDoc;
    }

    public void setAllowAddDoc(int allowAddDoc) {
        this.allowAddDoc = allowAddDoc;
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

    public int getHasDynamic() {
        return hasDynamic;
    }

    public void setHasDynamic(int hasDynamic) {
        this.hasDynamic = hasDynamic;
    }

    public int getIfNewAttachment() {
        return ifNewAttachment;
    }

    public void setIfNewAttachment(int ifNewAttachment) {
        this.ifNewAttachment = ifNewAttachment;
    }

    public int getIfNewComment() {
        return ifNewComment;
    }

    public void setIfNewComment(int ifNewComment) {
        this.ifNewComment = ifNewComment;
    }

    public int getIsAttach() {
        return isAttach;
    }

    public void setIsAttach(int isAttach) {
        this.isAttach = isAttach;
    }

    public String getPersonIcon() {
        return personIcon;
    }

    public void setPersonIcon(String personIcon) {
        this.personIcon = personIcon;
    }
}
