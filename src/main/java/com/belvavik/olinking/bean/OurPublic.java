/*
 * Serializable holder that pairs a name with a userId through accessors only; unset fields read as
 * null.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class OurPublic implements Serializable {
    private String name;
    private String userId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
