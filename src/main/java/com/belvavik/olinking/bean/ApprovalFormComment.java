/*
 * Serializable record for one entry in an approval's opinion trail. It holds the acting user's
 * name and icon, the task name, the opinion text, two int status codes, device and delegation
 * details, a ready-made time string and optional signature data. All values pass through getters
 * and setters unchanged. lastItem is the only boolean and stays false until set.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class ApprovalFormComment implements Serializable {
    private String opinion;
    private String taskName;
    private String applUserName;
    private boolean lastItem;
    /**
     * status and appStatus are two separate int codes, and nothing here links one to the other.
     */
    private int status;
    private String applIcon;
    private String id;
    private int appStatus;
    private int device;
    /**
     * entrust is an int code kept apart from entrustEmpName. Nothing enforces a pairing, so the
     * name may be null while entrust is non-zero.
     */
    private int entrust;
    private String entrustEmpName;
    /**
     * Held as one String and not parsed in this class.
     */
    private String operateButton;
    /**
     * The time arrives as text, so this class does no date parsing or formatting.
     */
    private String outcomeTimeString;
    /**
     * Null when no signature was set, so callers must null-check before reading its content or
     * position.
     */
    private ApproveCommentSignData signatureData;

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getApplUserName() {
        return applUserName;
    }

    public void setApplUserName(String applUserName) {
        this.applUserName = applUserName;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApplIcon() {
        return applIcon;
    }

    public void setApplIcon(String applIcon) {
        this.applIcon = applIcon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public int getEntrust() {
        return entrust;
    }

    public void setEntrust(int entrust) {
        this.entrust = entrust;
    }

    public String getEntrustEmpName() {
        return entrustEmpName;
    }

    public void setEntrustEmpName(String entrustEmpName) {
        this.entrustEmpName = entrustEmpName;
    }

    public String getOperateButton() {
        return operateButton;
    }

    public void setOperateButton(String operateButton) {
        this.operateButton = operateButton;
    }

    public String getOutcomeTimeString() {
        return outcomeTimeString;
    }

    public void setOutcomeTimeString(String outcomeTimeString) {
        this.outcomeTimeString = outcomeTimeString;
    }

    public ApproveCommentSignData getSignatureData() {
        return signatureData;
    }

    public void setSignatureData(ApproveCommentSignData signatureData) {
        this.signatureData = signatureData;
    }
}
