/*
 * Carries the parts needed to show one status: a key fixed at construction, status, middle and end
 * texts, int values for icon color, icon status and text color, and two SpannableStringBuilder
 * fields for styled text. The only constructor takes the key, so every instance has one while all
 * other fields start null or 0 until their setters run.
 */
package com.belvavik.olinking.bean;

import android.text.SpannableStringBuilder;
import java.io.Serializable;

public class StatusBean implements Serializable {
    private String statusText;
    private int iconColor;
    private int iconStatus;
    private int textColor;
    /**
     * Holds the caller's builder object itself, so later edits to that builder show through this
     * bean.
     */
    private SpannableStringBuilder stringBuilder;
    private String endText;
    private String key;
    private String middleText;
    /**
     * A second styled text, set and read independently of stringBuilder.
     */
    private SpannableStringBuilder stringBuilder2;

    /**
     * The key can still be replaced afterwards through setKey.
     */
    public StatusBean(String key) {
        this.key = key;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getIconColor() {
        return iconColor;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    public int getIconStatus() {
        return iconStatus;
    }

    public void setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public SpannableStringBuilder getStringBuilder() {
        return stringBuilder;
    }

    public void setStringBuilder(SpannableStringBuilder stringBuilder) {
        this.stringBuilder = stringBuilder;
    }

    public String getEndText() {
        return endText;
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMiddleText() {
        return middleText;
    }

    public void setMiddleText(String middleText) {
        this.middleText = middleText;
    }

    public SpannableStringBuilder getStringBuilder2() {
        return stringBuilder2;
    }

    public void setStringBuilder2(SpannableStringBuilder stringBuilder2) {
        this.stringBuilder2 = stringBuilder2;
    }
}
