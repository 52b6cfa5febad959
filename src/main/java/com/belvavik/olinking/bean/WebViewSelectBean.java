/*
 * Holds the options of a selection request as plain fields with getters and setters. Nothing is
 * computed, and unset values read as null, 0 or false.
 */
package com.belvavik.olinking.bean;

/**
 * H5选择的类
 */

public class WebViewSelectBean {
    /**
     * The fields have package access, so other classes in this package can read or change them
     * directly without going through the accessors.
     */
    String action;
    int mode;
    int selectType;
    int isEmpOrOrgSelector;
    /**
     * The accessors are isSingleSlection and setSingleSlection, so under JavaBeans naming the
     * property is singleSlection. isMustChoice follows the same pattern and gives a mustChoice
     * property.
     */
    boolean isSingleSlection;
    /**
     * 是否要选择相关成员
     */
    boolean isMustChoice;
    String orgId;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public boolean isSingleSlection() {
        return isSingleSlection;
    }

    public void setSingleSlection(boolean singleSlection) {
        isSingleSlection = singleSlection;
    }

    public int getIsEmpOrOrgSelector() {
        return isEmpOrOrgSelector;
    }

    public void setIsEmpOrOrgSelector(int isEmpOrOrgSelector) {
        this.isEmpOrOrgSelector = isEmpOrOrgSelector;
    }

    public boolean isMustChoice() {
        return isMustChoice;
    }

    public void setMustChoice(boolean mustChoice) {
        isMustChoice = mustChoice;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
