/*
 * Carries a single businessId string with a getter and setter. It stays null until set.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class IonicUploadEvenBusDataBean implements Serializable {
    private String businessId;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
