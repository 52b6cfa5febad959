/*
 * A plain holder of userId, messageKey, status and content, with getters and setters.
 * getJcsMessage hands content to GsonUtils.Json2Java with JcsMessage.class on every call and
 * caches nothing, so edits to a returned message never change content. It does not extend
 * BaseModel.
 */
package com.belvavik.app.common.beans;

import com.belvavik.app.common.utils.GsonUtils;

/**
 * 消息服务暂存的消息：所属用户、消息标识、状态（0未取走，1已取走）和消息的JSON内容
 */
public class TempMessage {

    private String userId;
    private String messageKey;
    private int status;
    private String content;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessageKey() {
        return messageKey;
    }

    public void setMessageKey(String messageKey) {
        this.messageKey = messageKey;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** 把content解析成消息对象，每次调用都重新解析 */
    public JcsMessage getJcsMessage() {
        return GsonUtils.Json2Java(content, JcsMessage.class);
    }
}
