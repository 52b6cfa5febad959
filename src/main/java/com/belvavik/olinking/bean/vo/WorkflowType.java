/*
 * Pairs an id with a varName string in a small serializable record.
 */
package com.belvavik.olinking.bean.vo;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "WORKFLOW_TYPE" (WorkflowTypeDao), keyed by id.
 */
public class WorkflowType implements Serializable {
    private String id;
    private String varName;

    /**
     * The no-argument form leaves both fields null, to be filled later through setters.
     */
    public WorkflowType() {
    }

    public WorkflowType(String id, String varName) {
        this.id = id;
        this.varName = varName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVarName() {
        return varName;
    }

    public void setVarName(String varName) {
        this.varName = varName;
    }
}
