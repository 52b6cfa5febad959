/*
 * Wraps a single ApprovalForm under the name applicationForm, with a plain getter and setter. It
 * stays null until set.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class ConcentrationInfo implements Serializable {
    private ApprovalForm applicationForm;

    public ApprovalForm getApplicationForm() {
        return applicationForm;
    }

    public void setApplicationForm(ApprovalForm applicationForm) {
        this.applicationForm = applicationForm;
    }
}
