/*
 * Holds an incoming number together with a name, a tel string and an int actionType, all set and
 * read through plain accessors with no checks.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class IncomingBean implements Serializable {
    private String incomingNumber;
    private String name;
    private String tel;
    /**
     * An int code passed through as given. It is 0 until set.
     */
    private int actionType;

    public String getIncomingNumber() {
        return incomingNumber;
    }

    public void setIncomingNumber(String incomingNumber) {
        this.incomingNumber = incomingNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
