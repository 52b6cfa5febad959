/*
 * Keeps one person entry with ids, name, icon, position, company, a pid, an int type and a
 * separate idAndPid string that serves as the storage key. Entries sort by name through compareTo
 * and convert to the picker's PickBean through switchToPickBean, which maps the same fields as
 * SimpleUerInfo does but reads the avatar from icon.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "SIMPLE_WORKMATE" (SimpleWorkmateDao), keyed by idAndPid.
 */
public class SimpleWorkmate implements Comparable<SimpleWorkmate>, Serializable {
    private String id;
    private String name;
    private String icon;
    private String userId;
    private String positionName;
    private String companyId;
    private String pid;
    private int type;
    /**
     * Set on its own; nothing here builds it from id and pid or keeps it in step when either
     * changes.
     */
    private String idAndPid;

    public SimpleWorkmate() {
    }

    public SimpleWorkmate(String idAndPid, String id, String name, String icon, String userId, String positionName, String companyId, String pid, int type) {
        this.idAndPid = idAndPid;
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.userId = userId;
        this.positionName = positionName;
        this.companyId = companyId;
        this.pid = pid;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIdAndPid() {
        return idAndPid;
    }

    public void setIdAndPid(String idAndPid) {
        this.idAndPid = idAndPid;
    }

    /**
     * Turns this item into the bean the person picker keeps.
     */
    public PickBean switchToPickBean() {
        PickBean bean = new PickBean();
        bean.setUserId(userId);
        bean.setEmpId(id);
        bean.setName(name);
        bean.setAvatar(icon);
        bean.setCompanyId(companyId);
        // Type is fixed at 1; pid, positionName, idAndPid and this entry's type are dropped.
        bean.setType(1);
        return bean;
    }

    /**
     * Orders by name.
     */
    @Override
    public int compareTo(SimpleWorkmate o) {
        // A null name on either side counts as empty, so unnamed entries sort ahead of named ones
        // instead of throwing; a null o still throws.
        String a = name == null ? "" : name;
        String b = o.name == null ? "" : o.name;
        // String.compareTo works on UTF-16 code units, so the order is case-sensitive and ignores
        // locale: "Zoe" sorts before "adam" because 'Z' is 90 and 'a' is 97.
        return a.compareTo(b);
    }
}
