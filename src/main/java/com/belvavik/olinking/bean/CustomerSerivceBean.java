/*
 * Holds a customer service contact as a name and a phone string, with plain accessors. Both stay
 * null until set.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class CustomerSerivceBean implements Serializable {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
