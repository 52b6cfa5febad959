/*
 * Holds a person's name, phone, id, email and an int isFriend, plus a linked UserInfo. The
 * five-argument constructor fills the five scalar fields only, so userInfo stays null until
 * setUserInfo runs; the no-argument constructor leaves every field null or 0.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "USER" (UserDao), keyed by id.
 */
public class User implements Serializable {
    private UserInfo userInfo;
    private String name;
    private String phone;
    private String id;
    private String email;
    /**
     * An int rather than a boolean; this class gives its values no meaning.
     */
    private int isFriend;

    public User() {
    }

    /**
     * Order is id, name, phone, email, isFriend, which differs from the field order.
     */
    public User(String id, String name, String phone, String email, int isFriend) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.isFriend = isFriend;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }
}
