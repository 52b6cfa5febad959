/*
 * Serializable holder for six string values (after, before, issuer, serialNumber, subject,
 * thumbprint), each with a plain getter and setter. No field is parsed, checked or derived from
 * another, so any formatting of these values is left to the code that fills and reads them.
 */
package com.belvavik.olinking.application.invoice.bean;

import java.io.Serializable;

public class SignatureBean implements Serializable {
    /**
     * after and before are kept as raw strings; no date conversion or ordering check happens here.
     */
    private String after;
    private String before;
    private String issuer;
    private String serialNumber;
    private String subject;
    private String thumbprint;

    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public String getBefore() {
        return before;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getThumbprint() {
        return thumbprint;
    }

    public void setThumbprint(String thumbprint) {
        this.thumbprint = thumbprint;
    }
}
