/*
 * Holds the fields of one news item: cover, title, summary, body, publisher, attachments, a
 * collect id, two integer codes, and the publish time in two forms. All accessors store or return
 * their fields as given.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.vo.AttachItem;
import java.io.Serializable;
import java.util.List;

public class NewsDetailVo implements Serializable {
    private String coverImage;
    private String title;
    private String summary;
    /**
     * AttachItem comes from this same package; the list is null until set.
     */
    private List<AttachItem> attachments;
    private String publisher;
    /**
     * Kept separately from publishTime. Nothing here formats the long into this string or parses
     * it back, so the two can disagree if only one is set.
     */
    private String publishTimeString;
    private String content;
    private String collectId;
    /**
     * Both integer codes default to 0 when unset, and their values are not checked here.
     */
    private int isScopeType;
    private int commentType;
    /**
     * A long rather than an int, defaulting to 0 until set.
     */
    private long publishTime;

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<AttachItem> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachItem> attachments) {
        this.attachments = attachments;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getPublishTimeString() {
        return publishTimeString;
    }

    public void setPublishTimeString(String publishTimeString) {
        this.publishTimeString = publishTimeString;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public int getIsScopeType() {
        return isScopeType;
    }

    public void setIsScopeType(int isScopeType) {
        this.isScopeType = isScopeType;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }
}
