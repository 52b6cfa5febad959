/*
 * Serializable record of one reader of a circulation: an id string, a display string and an icon,
 * an int ifOpen flag and a long update time. All values pass through getters and setters
 * unchanged.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class CirculationObjectBean implements Serializable {
    private String passReadUserStr;
    private int ifOpen;
    /**
     * passReadUser and passReadUserStr are independent, and nothing syncs them, so set both when
     * one changes.
     */
    private String passReadUser;
    private String passReadUserIcon;
    private long updateDate;

    public String getPassReadUserStr() {
        return passReadUserStr;
    }

    public void setPassReadUserStr(String passReadUserStr) {
        this.passReadUserStr = passReadUserStr;
    }

    public int getIfOpen() {
        return ifOpen;
    }

    public void setIfOpen(int ifOpen) {
        this.ifOpen = ifOpen;
    }

    public String getPassReadUser() {
        return passReadUser;
    }

    public void setPassReadUser(String passReadUser) {
        this.passReadUser = passReadUser;
    }

    public String getPassReadUserIcon() {
        return passReadUserIcon;
    }

    public void setPassReadUserIcon(String passReadUserIcon) {
        this.passReadUserIcon = passReadUserIcon;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
