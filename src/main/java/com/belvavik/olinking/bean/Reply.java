/*
 * Serializable record of one reply: its id, content, the replying user's name and id, an avatar, a
 * mine flag, an int source, and the time both as a long and as a preformatted string. It is filled
 * by the all-argument constructor or by setters. Nothing keeps time and strTime in step, so
 * whoever sets one must set the other.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "REPLY" (ReplyDao), keyed by id.
 */
public class Reply implements Serializable {
    private String id;
    private String content;
    private String replyUserName;
    private boolean mine;
    /**
     * Any int is accepted here; the class neither checks nor interprets the value.
     */
    private int source;
    private String strTime;
    private String personIcon;
    private String replyUser;
    private long time;

    public Reply() {
    }

    /**
     * Argument order matches the field order, id first and time last.
     */
    public Reply(String id, String content, String replyUserName, boolean mine, int source, String strTime, String personIcon, String replyUser, long time) {
        this.id = id;
        this.content = content;
        this.replyUserName = replyUserName;
        this.mine = mine;
        this.source = source;
        this.strTime = strTime;
        this.personIcon = personIcon;
        this.replyUser = replyUser;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    /**
     * The boolean getter is named getMine rather than isMine, so the property is reached under
     * that name.
     */
    public boolean getMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    public String getPersonIcon() {
        return personIcon;
    }

    public void setPersonIcon(String personIcon) {
        this.personIcon = personIcon;
    }

    public String getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser;
    }

    /**
     * A long with no unit fixed by this class; it is stored and returned exactly as given.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
