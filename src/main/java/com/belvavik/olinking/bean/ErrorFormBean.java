/*
 * Groups three lists of string ids that describe form errors: moreForkList, ohterList and
 * writeFormIdList. The setters store the given list itself, without copying it, and the getters
 * return it as is. Each list may be null when not set.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.List;

public class ErrorFormBean implements Serializable {
    private List<String> moreForkList;
    private List<String> ohterList;
    private List<String> writeFormIdList;

    public List<String> getMoreForkList() {
        return moreForkList;
    }

    public void setMoreForkList(List<String> moreForkList) {
        this.moreForkList = moreForkList;
    }

    public List<String> getOhterList() {
        return ohterList;
    }

    public void setOhterList(List<String> ohterList) {
        this.ohterList = ohterList;
    }

    public List<String> getWriteFormIdList() {
        return writeFormIdList;
    }

    public void setWriteFormIdList(List<String> writeFormIdList) {
        this.writeFormIdList = writeFormIdList;
    }
}
