/*
 * Serializable holder for a verification outcome with the fields ret, errorCode, errorMessage,
 * randstr and ticket. It has only accessors, so unset ints read as 0 and unset strings as null.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class MachineVerBean implements Serializable {
    private String errorMessage;
    /**
     * ret and errorCode are independent ints; nothing here ties one to the other, so callers must
     * check each as their protocol needs.
     */
    private int ret;
    private int errorCode;
    private String randstr;
    private String ticket;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getRandstr() {
        return randstr;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
