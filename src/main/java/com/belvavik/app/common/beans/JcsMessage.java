/*
 * Holds one instant message as a mutable bean: every field is private with a plain getter and
 * setter and no checks, so any value given is stored unchanged. Being a BaseModel it is
 * Serializable. TempMessage rebuilds one from stored JSON text each time getJcsMessage is called.
 */
package com.belvavik.app.common.beans;

/**
 * 即时消息，服务端和客户端之间以它的JSON传递
 */
public class JcsMessage extends BaseModel {

    /**
     * No default is generated; id stays null until set.
     */
    private String id;//消息id
    /**
     * type and contentType are separate ints with no named constants here; an unset value reads as
     * 0.
     */
    private int type;//消息类别
    private int contentType;//内容类型
    private String content;//内容
    private String fromId;//发送者id
    private String fromName;//发送者名称
    private String fromIcon;//发送者头像
    /**
     * Uses the same 1 versus 2–4 split as the type argument described for send in IMessageAccess;
     * values outside it are stored as given.
     */
    private int fromType;//发送方式，1个人，2、3、4群
    private String toId;//接收者id
    private String toName;//接收者名称
    private String toIcon;//接收者头像
    /**
     * stamp and createDate are independent longs, and the class fixes no unit for either; both
     * read 0 when never set.
     */
    private long stamp;//时间戳
    private long createDate;//创建时间
    /**
     * A freshly created message reads 0 here, which by the listed codes means still sending.
     */
    private int sendStatus;//发送状态，0发送中，1成功，2失败
    /**
     * Only 1 is given a meaning, so the default 0 stands for not yet read or played.
     */
    private int status;//状态，1已读/已播放
    private String title;//标题
    private String thumb;//缩略图
    private String thumbUrl;//缩略图地址
    private String originalUrl;//原图地址
    private String localData;//本地文件路径
    private String deleteUserId;//撤回/删除消息的用户id
    private String joinId;//加入者id
    private String offlineMark;//离线回执标识

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromIcon() {
        return fromIcon;
    }

    public void setFromIcon(String fromIcon) {
        this.fromIcon = fromIcon;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToIcon() {
        return toIcon;
    }

    public void setToIcon(String toIcon) {
        this.toIcon = toIcon;
    }

    public long getStamp() {
        return stamp;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getLocalData() {
        return localData;
    }

    public void setLocalData(String localData) {
        this.localData = localData;
    }

    public String getDeleteUserId() {
        return deleteUserId;
    }

    public void setDeleteUserId(String deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public String getJoinId() {
        return joinId;
    }

    public void setJoinId(String joinId) {
        this.joinId = joinId;
    }

    public String getOfflineMark() {
        return offlineMark;
    }

    public void setOfflineMark(String offlineMark) {
        this.offlineMark = offlineMark;
    }
}
