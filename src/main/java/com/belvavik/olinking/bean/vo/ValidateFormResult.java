/*
 * Reports the outcome of checking a form before save or submit: whether it passed, the post data
 * to send, which action was attempted, and a tip for a repeated list that failed. Nothing links
 * the fields together, because each setter assigns its own field independently.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.AppFormPostData;

/**
 * Description : 校验的结果
 */

public class ValidateFormResult {
    /**
     * 是否提交成功
     */
    private boolean isSuccess;

    /**
     * 提交成功的post集合
     */
    private AppFormPostData postData;

    /**
     * 状态名字  保存/提交
     */
    private String statusName;

    /**
     * 保存/提交失败的循环列表提示
     */
    private String tip;


    /**
     * 列循环有问题的布局都有addview  计算高度然后跳转  属于多余属性
     */
    private int height;

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Uses the JavaBean boolean pair isSuccess/setSuccess. The parameter is named success, so the
     * unqualified assignment writes the field.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public AppFormPostData getPostData() {
        return postData;
    }

    public void setPostData(AppFormPostData postData) {
        this.postData = postData;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
