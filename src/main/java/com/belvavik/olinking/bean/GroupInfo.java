/*
 * Holds a group's name and its member count, both as strings. The count is stored as given and
 * never parsed or checked here.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class GroupInfo implements Serializable {
    private String groupName;
    private String groupMemberCount;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupMemberCount() {
        return groupMemberCount;
    }

    public void setGroupMemberCount(String groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }
}
