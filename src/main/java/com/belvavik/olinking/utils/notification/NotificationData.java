/*
 * Plain holder for one notification's title, body text and source id, set and read through getters
 * and setters that do no checks.
 */
package com.belvavik.olinking.utils.notification;

/**
 * 通知栏显示的内容
 */
public class NotificationData {
    private String title;
    private String content;
    /**
     * 消息来源的 id（用户、群组或工作通知）
     */
    private String uId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }
}
