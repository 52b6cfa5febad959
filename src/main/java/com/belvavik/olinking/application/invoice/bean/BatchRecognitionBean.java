/*
 * Holds the progress and outcome counts of one batch invoice check, plus the invoice details and
 * messages it returned. Every accessor stores or returns its field as is. The counters keep
 * whatever the caller set and start at 0, while the two lists and the description strings stay
 * null until set. Nothing here checks that success, checkFail, checkNoPass and failure add up to
 * total.
 */
package com.belvavik.olinking.application.invoice.bean;

import java.util.List;

public class BatchRecognitionBean {
    private int total;//总数量
    /**
     * No setter clamps this value, so it accepts any int.
     */
    private int count;//查验操作进度，0~100 连接的发票总数
    private int invoiceNum;
    /**
     * Holds a negative status code compared as an int, and an unset bean reports the default 0.
     */
    private int checkStatus;//-2201是已查验，-2204不许查验
    private int success;//发票查验成功数
    private int checkFail;//发票查验失败数
    private String checkFailDesc;//-2001-验证码错误
    private int checkNoPass;//发票查验不通过数
    private String checkNoPassDesc;
    private int failure;
    private String  failureDesc;
    /**
     * The getter returns the same list reference that was set, so a caller that changes it changes
     * this bean's state.
     */
    private List<String> msgs;
    /**
     * Null until setInvoices is called, so callers must check before iterating.
     */
    private List<InvoiceDetailBean> invoices;

    public int getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(int invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }


    public int getCheckFail() {
        return checkFail;
    }

    public void setCheckFail(int checkFail) {
        this.checkFail = checkFail;
    }

    public String getCheckFailDesc() {
        return checkFailDesc;
    }

    public void setCheckFailDesc(String checkFailDesc) {
        this.checkFailDesc = checkFailDesc;
    }

    public int getCheckNoPass() {
        return checkNoPass;
    }

    public void setCheckNoPass(int checkNoPass) {
        this.checkNoPass = checkNoPass;
    }

    public String getCheckNoPassDesc() {
        return checkNoPassDesc;
    }

    public void setCheckNoPassDesc(String checkNoPassDesc) {
        this.checkNoPassDesc = checkNoPassDesc;
    }

    public int getFailure() {
        return failure;
    }

    public void setFailure(int failure) {
        this.failure = failure;
    }

    public String getFailureDesc() {
        return failureDesc;
    }

    public void setFailureDesc(String failureDesc) {
        this.failureDesc = failureDesc;
    }

    public List<String> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<String> msgs) {
        this.msgs = msgs;
    }

    public List<InvoiceDetailBean> getInvoices() {
        return invoices;
    }

    public void setInvoices(List<InvoiceDetailBean> invoices) {
        this.invoices = invoices;
    }
}
