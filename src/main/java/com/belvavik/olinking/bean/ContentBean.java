/*
 * Carries the content of a work notice: the company, app and employee it concerns, who receives
 * it, where it leads (url, structured urlParams and a raw params string) and how it is shown
 * (message icon, message type and redirection code). All members are plain accessors with no
 * checks or derived values. Every field is therefore null, or 0 for the int codes, until it is
 * set.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class ContentBean implements Serializable {
    /**
     * Structured URL parameters, typed as the nested bean of WorkNoticeData. The string field
     * params below is a separate value and is not kept in step with this one.
     */
    private WorkNoticeData.UrlParamsBean urlParams;
    private String companyId;
    private String receiverId;
    private String appId;
    private String data;
    /**
     * applName and appName are two distinct fields with their own accessors. Neither is copied
     * from the other, so a reader must pick the one its source fills.
     */
    private String applName;
    private String employeeId;
    private String employeeName;
    private String url;
    private String appName;
    /**
     * appType and redirection are int codes passed through as given. Their meaning is decided by
     * the code that reads them, not here.
     */
    private int appType;
    private String companyName;
    private String messageIcon;
    private String messageType;
    private String params;
    private int redirection;

    public WorkNoticeData.UrlParamsBean getUrlParams() {
        return urlParams;
    }

    public void setUrlParams(WorkNoticeData.UrlParamsBean urlParams) {
        this.urlParams = urlParams;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getApplName() {
        return applName;
    }

    public void setApplName(String applName) {
        this.applName = applName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMessageIcon() {
        return messageIcon;
    }

    public void setMessageIcon(String messageIcon) {
        this.messageIcon = messageIcon;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getRedirection() {
        return redirection;
    }

    public void setRedirection(int redirection) {
        this.redirection = redirection;
    }
}
