/*
 * Keeps a small record of one person: name, avatar, a user id, an id used as the storage key, an
 * int type, company id, position name and an int pLevel. Both constructors only store values, so
 * nothing is checked or defaulted beyond Java's null and 0. switchToPickBean is the one behaviour,
 * copying the identity fields into a fresh PickBean for the person picker.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "SIMPLE_UER_INFO" (SimpleUerInfoDao), keyed by id.
 */
public class SimpleUerInfo implements Serializable {
    private String name;
    private String avatar;
    private String userId;
    /**
     * Storage key; switchToPickBean passes it on as the picker's empId, while userId stays userId.
     */
    private String id;
    private int type;
    private String companyId;
    private String positionName;
    private int pLevel;

    public SimpleUerInfo() {
    }

    /**
     * Argument order puts id first, ahead of the field order; every value is stored as given,
     * nulls included.
     */
    public SimpleUerInfo(String id, String name, String avatar, String userId, int type, String companyId, String positionName, int pLevel) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.userId = userId;
        this.type = type;
        this.companyId = companyId;
        this.positionName = positionName;
        this.pLevel = pLevel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public int getpLevel() {
        return pLevel;
    }

    public void setpLevel(int pLevel) {
        this.pLevel = pLevel;
    }

    /**
     * Turns this item into the bean the person picker keeps.
     */
    public PickBean switchToPickBean() {
        PickBean bean = new PickBean();
        bean.setUserId(userId);
        bean.setEmpId(id);
        bean.setName(name);
        bean.setAvatar(avatar);
        bean.setCompanyId(companyId);
        // Type is always set to 1 whatever this record's own type holds, and positionName and
        // pLevel are not carried over.
        bean.setType(1);
        return bean;
    }
}
