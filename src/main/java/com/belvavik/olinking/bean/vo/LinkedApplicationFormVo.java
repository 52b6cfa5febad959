/*
 * Wraps one list of LinkedApplicationForm entries, null until set; the field has package access,
 * so same-package code can bypass the accessors.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.LinkedApplicationForm;

import java.util.List;

public class LinkedApplicationFormVo {
    List<LinkedApplicationForm> list;

    public List<LinkedApplicationForm> getList() {
        return list;
    }

    public void setList(List<LinkedApplicationForm> list) {
        this.list = list;
    }
}
