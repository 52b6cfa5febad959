/*
 * Plain serializable holder for one login entry (a user id, a login count and a password), built
 * either through the all-fields constructor or through the no-argument constructor plus setters.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "LOGIN_RECORD" (LoginRecordDao), keyed by userId.
 */
public class LoginRecord implements Serializable {
    private int loginCount;
    private String password;
    private String userId;

    public LoginRecord() {
    }

    /**
     * Parameters run userId, loginCount, password, which is not the field declaration order, so
     * positional callers must follow this signature.
     */
    public LoginRecord(String userId, int loginCount, String password) {
        this.userId = userId;
        this.loginCount = loginCount;
        this.password = password;
    }

    public int getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
