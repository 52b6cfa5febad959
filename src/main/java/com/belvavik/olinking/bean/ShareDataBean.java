/*
 * Serializable holder pairing an int share type with either a single item or a list of items of
 * the same type T. Nothing ties the three fields together, and the type defaults to 0.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing succeeds only when the T values and the list are themselves serializable.
 */
public class ShareDataBean<T> implements Serializable{
    private int shareType;
    private T shareData;
    private List<T> shareDataList;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public T getShareData() {
        return shareData;
    }

    public void setShareData(T shareData) {
        this.shareData = shareData;
    }

    public List<T> getShareDataList() {
        return shareDataList;
    }

    public void setShareDataList(List<T> shareDataList) {
        this.shareDataList = shareDataList;
    }
}
