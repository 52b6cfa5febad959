/*
 * The outer object holds a long createDate and a String content, and the nested static Content
 * holds content and employeeName. Because the outer content is a string, not a Content, reading
 * the inner fields needs a second parse of that string into Content. Both classes are Serializable
 * through BaseModel.
 */
package com.belvavik.app.common.beans;

/**
 * 小秘书消息（类型13）：外层带创建时间，content是Content的JSON字符串
 */
public class SSecretaryBean extends BaseModel {

    private long createDate;
    private String content;

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static class Content extends BaseModel {
        private String content;
        private String employeeName;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }
    }
}
