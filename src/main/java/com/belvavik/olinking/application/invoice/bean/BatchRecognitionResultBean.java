/*
 * Holds a batch check's id and its total, with the total kept as a String, unlike the int total in
 * BatchRecognitionBean.
 */
package com.belvavik.olinking.application.invoice.bean;

public class BatchRecognitionResultBean {
    private String checkId;
    private String total;

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
