/*
 * Keeps one chat message in local storage form, built either from a JcsMessage or field by field,
 * and orders messages by their time stamp. The JcsMessage constructor copies the message's fields
 * and ties the row to the signed-in user through ownerId and the localId key. The all-argument
 * constructor takes every stored field back in one call. compareTo sorts by stamp, and toString
 * prints a short summary.
 */
package com.belvavik.olinking.bean;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.olinking.core.GlobalInfoOA;
import java.io.Serializable;

/**
 * Stored by greenDAO in table "LOCAL_MESSAGE" (LocalMessageDao), keyed by localId.
 */
public class LocalMessage implements Comparable<LocalMessage>, Serializable {
    private int fromType;
    /**
     * Message time as a long, copied from JcsMessage.getStamp. compareTo orders rows by this value
     * alone.
     */
    private long stamp;
    private String toId;
    private String fromName;
    private String fromId;
    private String toName;
    /**
     * The message content, taken from JcsMessage.getContent.
     */
    private String data;
    private int contentType;
    private String id;
    private String fromIcon;
    private int sendStatus;
    private int status;
    private String thumb;
    private String thumbUrl;
    private String toIcon;
    private String localId;
    /**
     * Copied from JcsMessage.getLocalData and kept apart from data, which holds the message
     * content.
     */
    private String localData;
    /**
     * The JcsMessage constructor does not set this field, so it stays null until setOriginalUrl is
     * called.
     */
    private String originalUrl;
    private String ownerId;

    /**
     * Copies a chat message for the local store. The row belongs to the signed-in user; its key (localId)
     * is that user's id followed by the message id.
     */
    public LocalMessage(JcsMessage message) {
        // ownerId is read first because localId below is built from it. If the two lines were
        // swapped, the key would start with the text "null", since Java joins a null string as
        // "null".
        this.ownerId = GlobalInfoOA.getInstance().getUserId();
        this.id = message.getId();
        // For example, owner "u1" and message "m9" give the key "u1m9". The same message saved for
        // two users yields two rows, while saving it again for the same user yields the same key.
        this.localId = ownerId + message.getId();
        this.stamp = message.getStamp();
        this.fromId = message.getFromId();
        this.fromName = message.getFromName();
        this.fromType = message.getFromType();
        this.fromIcon = message.getFromIcon();
        this.toId = message.getToId();
        this.toName = message.getToName();
        this.toIcon = message.getToIcon();
        this.contentType = message.getContentType();
        this.data = message.getContent();
        this.status = message.getStatus();
        this.thumb = message.getThumb();
        this.thumbUrl = message.getThumbUrl();
        this.sendStatus = message.getSendStatus();
        this.localData = message.getLocalData();
    }

    public LocalMessage() {
    }

    /**
     * localId, the key, comes first and ownerId comes last. The other arguments follow this order,
     * not the field order above, so callers passing them by position must match it.
     */
    public LocalMessage(String localId, int fromType, long stamp, String toId, String fromName, String fromId, String toName, String data, int contentType, String id, String fromIcon, int sendStatus, int status, String thumb, String thumbUrl, String toIcon, String localData, String originalUrl, String ownerId) {
        this.localId = localId;
        this.fromType = fromType;
        this.stamp = stamp;
        this.toId = toId;
        this.fromName = fromName;
        this.fromId = fromId;
        this.toName = toName;
        this.data = data;
        this.contentType = contentType;
        this.id = id;
        this.fromIcon = fromIcon;
        this.sendStatus = sendStatus;
        this.status = status;
        this.thumb = thumb;
        this.thumbUrl = thumbUrl;
        this.toIcon = toIcon;
        this.localData = localData;
        this.originalUrl = originalUrl;
        this.ownerId = ownerId;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public long getStamp() {
        return stamp;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromIcon() {
        return fromIcon;
    }

    public void setFromIcon(String fromIcon) {
        this.fromIcon = fromIcon;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getToIcon() {
        return toIcon;
    }

    public void setToIcon(String toIcon) {
        this.toIcon = toIcon;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getLocalData() {
        return localData;
    }

    public void setLocalData(String localData) {
        this.localData = localData;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Newest first; the callers reverse the sorted list to show the oldest on top.
     */
    @Override
    public int compareTo(LocalMessage o) {
        // The arguments are swapped to give descending order. A row with stamp 200 compared with
        // one of stamp 100 returns Long.compare(100, 200), a negative value, so it sorts first;
        // equal stamps return 0.
        return Long.compare(o.stamp, stamp);
    }

    @Override
    public String toString() {
        // Lists the ids, content type, stamp and both statuses, and leaves out names, icons,
        // content and URLs.
        return "LocalMessage{localId=" + localId + ", id=" + id + ", fromId=" + fromId + ", toId=" + toId
                + ", contentType=" + contentType + ", stamp=" + stamp + ", status=" + status + ", sendStatus=" + sendStatus + "}";
    }
}
