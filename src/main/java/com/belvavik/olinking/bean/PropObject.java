/*
 * Binds a value to one field key of one control in a custom approval form. strValue is typed
 * Object, but its only setter takes a String, so values set through it come back from getStrValue
 * as Strings.
 */
package com.belvavik.olinking.bean;

public class PropObject {

    private String applicationFormId;// 自定义审批ID
    private String controlId;// 控件ID
    private String propKey;// 字段Key
    private Object strValue;


    public PropObject() {
    }

    public String getApplicationFormId() {
        return applicationFormId;
    }

    public void setApplicationFormId(String applicationFormId) {
        this.applicationFormId = applicationFormId;
    }

    public String getControlId() {
        return controlId;
    }

    public void setControlId(String controlId) {
        this.controlId = controlId;
    }

    public String getPropKey() {
        return propKey;
    }

    public void setPropKey(String propKey) {
        this.propKey = propKey;
    }

    public Object getStrValue() {
        return strValue;
    }

    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }

}
