package com.belvavik.jcsealsdk.bean;

import java.io.Serializable;

/**
 * 设备可用的一个签章（印模）：id、图片 key、是否默认（1 为默认）
 */
public class SignModel implements Serializable {
    private String id;
    private String icon;
    private int isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
