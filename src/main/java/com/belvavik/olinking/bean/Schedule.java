/*
 * Serializable full record of one schedule entry: theme, content, address, start and end times,
 * importance, urgency, repeat and warn settings, int fields app, email, sms and web, a creator
 * flag, the owning company and the participant list. The all-argument constructor fills every
 * field except peoples, which stays null until setPeoples is called. No field is computed from
 * another, so startTime and startTimeString, or the other time fields, agree only when the caller
 * sets them together.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Stored by greenDAO in table "SCHEDULE" (ScheduleDao), keyed by id.
 */
public class Schedule implements Serializable {
    /**
     * Participants; SchedulePerson equality depends only on scheduleUser, so List.contains,
     * indexOf or remove on this list match by that field alone.
     */
    private List<SchedulePerson> peoples;
    private String fileKey;
    private String address;
    /**
     * The field is spelled wran, as are its accessors and wranTimeString; renaming any of them
     * changes the property name.
     */
    private int wranType;
    private String content;
    private String id;
    /**
     * Nothing here relates startTime to endTime, so an end before the start is stored as given.
     */
    private long startTime;
    private int app;
    /**
     * app, email, sms and web are plain ints with no range enforced; the class stores whatever
     * value is given.
     */
    private int email;
    private long endTime;
    private int importance;
    private int repeatType;
    private int urgency;
    private int web;
    /**
     * Plain boolean whose getter is getCreator rather than isCreator.
     */
    private boolean creator;
    /**
     * An int rather than a boolean, which is why its getter is getIsShow; any value is accepted.
     */
    private int isShow;
    /**
     * pureDateStr, repeatTimeStr and the other string time fields are kept exactly as given; this
     * class never parses them.
     */
    private String pureDateStr;
    private int sms;
    private String startTimeString;
    private String theme;
    /**
     * Also an int with no range check, so values other than 0 and 1 are stored unchanged.
     */
    private int wholeDay;
    private String createUser;
    private String repeatTimeStr;
    private String wranTimeString;
    /**
     * Set per entry and not taken from the participants' own companyId fields.
     */
    private String companyId;

    public Schedule() {
    }

    /**
     * The 24 arguments do not follow the field order: id comes first although it is declared
     * sixth, and peoples is not among them. Because several int and String arguments stand side by
     * side, swapping two of them still compiles, so check each position when adding or removing a
     * field.
     */
    public Schedule(String id, String fileKey, String address, int wranType, String content, long startTime, int app, int email, long endTime, int importance, int repeatType, int urgency, int web, boolean creator, int isShow, String pureDateStr, int sms, String startTimeString, String theme, int wholeDay, String createUser, String repeatTimeStr, String wranTimeString, String companyId) {
        this.id = id;
        this.fileKey = fileKey;
        this.address = address;
        this.wranType = wranType;
        this.content = content;
        this.startTime = startTime;
        this.app = app;
        this.email = email;
        this.endTime = endTime;
        this.importance = importance;
        this.repeatType = repeatType;
        this.urgency = urgency;
        this.web = web;
        this.creator = creator;
        this.isShow = isShow;
        this.pureDateStr = pureDateStr;
        this.sms = sms;
        this.startTimeString = startTimeString;
        this.theme = theme;
        this.wholeDay = wholeDay;
        this.createUser = createUser;
        this.repeatTimeStr = repeatTimeStr;
        this.wranTimeString = wranTimeString;
        this.companyId = companyId;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes by the caller also change this
     * schedule.
     */
    public List<SchedulePerson> getPeoples() {
        return peoples;
    }

    public void setPeoples(List<SchedulePerson> peoples) {
        this.peoples = peoples;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getWranType() {
        return wranType;
    }

    public void setWranType(int wranType) {
        this.wranType = wranType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getApp() {
        return app;
    }

    public void setApp(int app) {
        this.app = app;
    }

    public int getEmail() {
        return email;
    }

    public void setEmail(int email) {
        this.email = email;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getImportance() {
        return importance;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public int getUrgency() {
        return urgency;
    }

    public void setUrgency(int urgency) {
        this.urgency = urgency;
    }

    public int getWeb() {
        return web;
    }

    public void setWeb(int web) {
        this.web = web;
    }

    public boolean getCreator() {
        return creator;
    }

    public void setCreator(boolean creator) {
        this.creator = creator;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getPureDateStr() {
        return pureDateStr;
    }

    public void setPureDateStr(String pureDateStr) {
        this.pureDateStr = pureDateStr;
    }

    public int getSms() {
        return sms;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }

    public String getStartTimeString() {
        return startTimeString;
    }

    public void setStartTimeString(String startTimeString) {
        this.startTimeString = startTimeString;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public int getWholeDay() {
        return wholeDay;
    }

    public void setWholeDay(int wholeDay) {
        this.wholeDay = wholeDay;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getRepeatTimeStr() {
        return repeatTimeStr;
    }

    public void setRepeatTimeStr(String repeatTimeStr) {
        this.repeatTimeStr = repeatTimeStr;
    }

    public String getWranTimeString() {
        return wranTimeString;
    }

    public void setWranTimeString(String wranTimeString) {
        this.wranTimeString = wranTimeString;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
