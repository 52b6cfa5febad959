/*
 * Serializable row for a conversation list. It holds the peer's name, id and icon, the latest
 * content and its contentType, a date, the int fields top, isFromMe, noDisturbance and unreadNum,
 * and an optional WorkNoticeData. Besides its accessors, it implements Comparable so that a list
 * of these sorts by date, newest first, for example through Collections.sort.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class MessageListItem implements Comparable<MessageListItem>, Serializable {
    private int type;
    private String name;
    private String userId;
    private String icon;
    private String content;
    private int top;
    private int contentType;
    /**
     * Stays null unless setData is called and is returned exactly as stored.
     */
    private WorkNoticeData data;
    /**
     * compareTo reads only this field, so two items with equal dates compare as 0 whatever their
     * other fields hold.
     */
    private long date;
    private String extraName;
    private int isFromMe;
    private int noDisturbance;
    private int unreadNum;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public WorkNoticeData getData() {
        return data;
    }

    public void setData(WorkNoticeData data) {
        this.data = data;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getExtraName() {
        return extraName;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
    }

    public int getIsFromMe() {
        return isFromMe;
    }

    public void setIsFromMe(int isFromMe) {
        this.isFromMe = isFromMe;
    }

    public int getNoDisturbance() {
        return noDisturbance;
    }

    public void setNoDisturbance(int noDisturbance) {
        this.noDisturbance = noDisturbance;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    /**
     * Latest conversation first.
     */
    @Override
    public int compareTo(MessageListItem o) {
        // The arguments are swapped so that larger dates come first. With this.date 100 and o.date
        // 200, Long.compare(200, 100) is positive, so this item sorts after o. Long.compare also
        // avoids the overflow that subtracting two longs could cause.
        return Long.compare(o.date, date);
    }
}
