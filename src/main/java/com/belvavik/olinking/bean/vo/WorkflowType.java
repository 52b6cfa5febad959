package com.belvavik.olinking.bean.vo;

import java.io.Serializable;

public class WorkflowType implements Serializable {
    private String id;
    private String varName;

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
