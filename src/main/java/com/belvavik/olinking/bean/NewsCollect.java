/*
 * Serializable holder for one collected news item: title, news id, publisher, publishTime, cover
 * image, labels and several counts, plus a collect id and a collect date string. compareTo orders
 * items newest first by that string. The class does not declare Comparable, so that method must be
 * called directly or wrapped in a Comparator.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.List;

public class NewsCollect implements Serializable {
    private List<NewsLabel> labelList;
    private String title;
    private String newsId;
    /**
     * publishTime is a long while collectDateString is text, and compareTo uses only the text.
     */
    private long publishTime;
    private String publisher;
    /**
     * The counts are Strings, so they are kept as given, and any numeric comparison needs parsing
     * first.
     */
    private String collectCount;
    private String collectDateString;
    private String collectId;
    private String commentCount;
    private String coverImage;
    private String readCount;

    public List<NewsLabel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<NewsLabel> labelList) {
        this.labelList = labelList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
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

    public String getCollectDateString() {
        return collectDateString;
    }

    public void setCollectDateString(String collectDateString) {
        this.collectDateString = collectDateString;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    /**
     * Most recently collected first.
     */
    public int compareTo(NewsCollect o) {
        // A null date string is treated as empty, so null never throws here. An item with no date
        // sorts after every item that has one, because any non-empty b compared with an empty a is
        // positive.
        String a = collectDateString == null ? "" : collectDateString;
        String b = o.collectDateString == null ? "" : o.collectDateString;
        // Comparison is lexicographic by character, with b and a swapped to give descending order:
        // "b" sorts before "a", and "9" sorts before "10" because '9' exceeds '1'.
        return b.compareTo(a);
    }
}
