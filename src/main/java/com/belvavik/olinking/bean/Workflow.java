/*
 * One named workflow entry carrying a version id, a full and a short name and an icon string, read
 * and written through plain getters and setters.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "WORKFLOW" (WorkflowDao), keyed by versionId.
 */
public class Workflow implements Serializable {
    private String name;
    private String simpleName;
    private String icon;
    private String versionId;

    public Workflow() {
    }

    /**
     * Arguments come versionId first, unlike the field order, and all four are strings, so
     * swapping name and simpleName still compiles.
     */
    public Workflow(String versionId, String name, String simpleName, String icon) {
        this.versionId = versionId;
        this.name = name;
        this.simpleName = simpleName;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }
}
