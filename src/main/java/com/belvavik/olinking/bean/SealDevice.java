/*
 * Serializable record of one device: a deviceId beside a separate id, company and employee ids, a
 * string deviceMode, and int state and deviceType. It is a plain holder filled by setters, with no
 * constructor arguments and no checks, and its int fields are 0 until set.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class SealDevice implements Serializable {
    /**
     * deviceId and id are separate fields and neither is derived from the other, so code matching
     * devices must choose the right one.
     */
    private String deviceId;
    private String id;
    private int state;
    private String companyId;
    private String deviceMode;
    private int deviceType;
    private String employeeId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
