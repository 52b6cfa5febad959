/*
 * Groups a list of workflows with one WorkflowType. Both stay null until their setters run, and
 * nothing here checks that they match.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.Workflow;
import java.io.Serializable;
import java.util.List;

public class WorkflowTypeVo implements Serializable {
    private List<Workflow> list;
    private WorkflowType workflowType;

    public List<Workflow> getList() {
        return list;
    }

    public void setList(List<Workflow> list) {
        this.list = list;
    }

    public WorkflowType getWorkflowType() {
        return workflowType;
    }

    public void setWorkflowType(WorkflowType workflowType) {
        this.workflowType = workflowType;
    }
}
