/*
 * Gathers a list of seal devices, the company, employee and code strings that go with it, and an
 * integer flag into one serializable object. Each getter and setter only stores or returns its
 * field, with no checks and no copying.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.SealDevice;
import java.io.Serializable;
import java.util.ArrayList;

public class ComSealDeviceVo implements Serializable {
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that class or its
     * subclasses.
     */
    private ArrayList<SealDevice> deviceList;
    private String code;
    private String companyId;
    private String bundEmpName;
    private String employeeId;
    private String companyName;
    /**
     * A primitive int, so it reads 0 until set; nothing here limits its values.
     */
    private int flag;

    public ArrayList<SealDevice> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(ArrayList<SealDevice> deviceList) {
        this.deviceList = deviceList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getBundEmpName() {
        return bundEmpName;
    }

    public void setBundEmpName(String bundEmpName) {
        this.bundEmpName = bundEmpName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
