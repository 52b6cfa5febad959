/*
 * Stores one account's profile and settings, keyed by userId: icon, wx, realName, sex, account,
 * phoneNumber, email, a queryTime string, and ten int settings from alertAttendanceMessage through
 * wifiOnly. The settings are ints, not booleans, and this class gives their values no meaning, so
 * any number set is kept. The nineteen-argument constructor stores every field; the no-argument
 * one leaves strings null and ints 0.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "USER_INFO" (UserInfoDao), keyed by userId.
 */
public class UserInfo implements Serializable {
    private String icon;
    private String wx;
    /**
     * First of ten consecutive int settings ending at wifiOnly; none has a range check, so
     * negatives and values other than 0 and 1 are stored as given.
     */
    private int alertAttendanceMessage;
    private int alertMessage;
    private int alertNewsMessage;
    private int autoDown;
    private int calendarSync;
    /**
     * The field keeps the spelling landscapse, and its accessors getLandscapse and setLandscapse
     * follow it.
     */
    private int landscapse;
    private int sound;
    private int usePhoneCall;
    private int vibration;
    private int wifiOnly;
    private String realName;
    /**
     * Storage key; it sits mid-list among the fields but comes first in the constructor.
     */
    private String userId;
    /**
     * Kept as text; nothing here parses it as a time.
     */
    private String queryTime;
    /**
     * Int code, 0 when never set; unlike UserEmpInfo this class has no helper that reads it.
     */
    private int sex;
    private String account;
    /**
     * Stored apart from account and email; no format is checked on any of them.
     */
    private String phoneNumber;
    private String email;

    public UserInfo() {
    }

    /**
     * userId is taken first, ahead of the field order; the other eighteen values follow field
     * order from icon to email, with realName then queryTime, and all are stored as given.
     */
    public UserInfo(String userId, String icon, String wx, int alertAttendanceMessage, int alertMessage, int alertNewsMessage, int autoDown, int calendarSync, int landscapse, int sound, int usePhoneCall, int vibration, int wifiOnly, String realName, String queryTime, int sex, String account, String phoneNumber, String email) {
        this.userId = userId;
        this.icon = icon;
        this.wx = wx;
        this.alertAttendanceMessage = alertAttendanceMessage;
        this.alertMessage = alertMessage;
        this.alertNewsMessage = alertNewsMessage;
        this.autoDown = autoDown;
        this.calendarSync = calendarSync;
        this.landscapse = landscapse;
        this.sound = sound;
        this.usePhoneCall = usePhoneCall;
        this.vibration = vibration;
        this.wifiOnly = wifiOnly;
        this.realName = realName;
        this.queryTime = queryTime;
        this.sex = sex;
        this.account = account;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public int getAlertAttendanceMessage() {
        return alertAttendanceMessage;
    }

    public void setAlertAttendanceMessage(int alertAttendanceMessage) {
        this.alertAttendanceMessage = alertAttendanceMessage;
    }

    public int getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(int alertMessage) {
        this.alertMessage = alertMessage;
    }

    public int getAlertNewsMessage() {
        return alertNewsMessage;
    }

    public void setAlertNewsMessage(int alertNewsMessage) {
        this.alertNewsMessage = alertNewsMessage;
    }

    public int getAutoDown() {
        return autoDown;
    }

    public void setAutoDown(int autoDown) {
        this.autoDown = autoDown;
    }

    public int getCalendarSync() {
        return calendarSync;
    }

    public void setCalendarSync(int calendarSync) {
        this.calendarSync = calendarSync;
    }

    public int getLandscapse() {
        return landscapse;
    }

    public void setLandscapse(int landscapse) {
        this.landscapse = landscapse;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public int getUsePhoneCall() {
        return usePhoneCall;
    }

    public void setUsePhoneCall(int usePhoneCall) {
        this.usePhoneCall = usePhoneCall;
    }

    public int getVibration() {
        return vibration;
    }

    public void setVibration(int vibration) {
        this.vibration = vibration;
    }

    public int getWifiOnly() {
        return wifiOnly;
    }

    public void setWifiOnly(int wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
