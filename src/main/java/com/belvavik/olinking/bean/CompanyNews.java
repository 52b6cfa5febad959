/*
 * Holds one company news item for the news list: title, cover image, publisher, counters, a type
 * code and the publish time kept two ways, as epoch milliseconds and as a ready string.
 * getRealPublicTime picks between those two and prefers the numeric time. A row can be built empty
 * and filled by setters, or built in one call with the all-argument constructor.
 */
package com.belvavik.olinking.bean;

import android.content.Context;
import com.belvavik.app.common.utils.TimeUtils;
import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Stored by greenDAO in table "COMPANY_NEWS" (CompanyNewsDao), keyed by id.
 */
public class CompanyNews implements Serializable {
    private String title;
    private String coverImage;
    private String id;
    private String publishTimeString;
    private String publisher;
    /**
     * The collect, comment and read counts are kept as strings, as given, and are never parsed or
     * checked here.
     */
    private String collectCount;
    private String commentCount;
    private String readCount;
    private int type;
    /**
     * Epoch milliseconds. A value of 0, as left by the no-argument constructor, means there is no
     * numeric time, and getRealPublicTime then uses publishTimeString.
     */
    private long publishTime;

    public CompanyNews() {
    }

    /**
     * The id comes first and the other fields follow in this order, which differs from the field
     * order above, so callers passing arguments by position must match this list.
     */
    public CompanyNews(String id, String title, String coverImage, String publishTimeString, String publisher, String collectCount, String commentCount, String readCount, int type, long publishTime) {
        this.id = id;
        this.title = title;
        this.coverImage = coverImage;
        this.publishTimeString = publishTimeString;
        this.publisher = publisher;
        this.collectCount = collectCount;
        this.commentCount = commentCount;
        this.readCount = readCount;
        this.type = type;
        this.publishTime = publishTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPublishTimeString() {
        return publishTimeString;
    }

    public void setPublishTimeString(String publishTimeString) {
        this.publishTimeString = publishTimeString;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * The time shown in the news list: the chat-style time of publishTime, or the server's string when no time came.
     */
    public String getRealPublicTime(Context context) {
        // Only a positive value counts. For example, publishTime 1000 becomes a Timestamp one
        // second after the epoch, because Timestamp takes milliseconds, while 0 or any negative
        // value falls through to the string.
        if (publishTime > 0) {
            return TimeUtils.getChatTimeString(new Timestamp(publishTime));
        }
        return publishTimeString == null ? "" : publishTimeString;
    }
}
