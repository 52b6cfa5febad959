/*
 * Records one user's membership in one group, with an optional attached UserInfo, and can turn
 * itself into a PickBean.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.bean.UserInfo;
import java.io.Serializable;

/**
 * Stored by greenDAO in table "GROUP_MEMBER" (GroupMemberDao), keyed by id.
 */
public class GroupMember implements Serializable {
    /**
     * Not a constructor argument, so it stays null unless setUserInfo is called; switchToPickBean
     * allows for that.
     */
    private UserInfo userInfo;
    private String userId;
    private String groupId;
    private int type;
    private String id;

    public GroupMember() {
    }

    /**
     * Sets every field except userInfo.
     */
    public GroupMember(String id, String userId, String groupId, int type) {
        this.id = id;
        this.userId = userId;
        this.groupId = groupId;
        this.type = type;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Turns this item into the bean the person picker keeps.
     */
    public PickBean switchToPickBean() {
        PickBean bean = new PickBean();
        bean.setUserId(userId);
        // With no attached UserInfo, name and avatar are set to null instead of failing.
        bean.setName(userInfo != null ? userInfo.getRealName() : null);
        bean.setAvatar(userInfo != null ? userInfo.getIcon() : null);
        // Size and type are fixed at 1 for every member, whatever this member's own type field
        // holds.
        bean.setSize(1);
        bean.setType(1);
        return bean;
    }
}
