/*
 * Holds one friend as an id, a name, an icon and an int friendship status code, and can turn
 * itself into a person picker bean.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "FRIEND" (FriendDao), keyed by friendId.
 */
public class Friend implements Serializable {
    private String name;
    private String friendId;
    private String icon;
    private int friendStatus;

    public Friend() {
    }

    /**
     * friendId, the key, comes first, then name, icon and status.
     */
    public Friend(String friendId, String name, String icon, int friendStatus) {
        this.friendId = friendId;
        this.name = name;
        this.icon = icon;
        this.friendStatus = friendStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    /**
     * Turns this item into the bean the person picker keeps.
     */
    public PickBean switchToPickBean() {
        PickBean bean = new PickBean();
        // Only the id, name and icon carry over, with type 1. No company id or employee id is set,
        // since this record has neither, and friendStatus is not passed on.
        bean.setUserId(friendId);
        bean.setName(name);
        bean.setAvatar(icon);
        bean.setType(1);
        return bean;
    }
}
