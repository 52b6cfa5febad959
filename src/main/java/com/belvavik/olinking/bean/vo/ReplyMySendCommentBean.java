/*
 * Holds one comment entry from the list of comments the user sent and replies the user received,
 * as plain fields filled by either constructor or by setters. Besides the server fields it keeps a
 * local sending status, turns the numeric source into a display label, and orders entries newest
 * first through compareTo. Sorting a list of these beans therefore puts the largest time value at
 * the front.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.app.common.beans.BaseModel;

/**
 * 回复我的和我发送的评论队列
 * <p>
 * Description：ReplyMySendCommentBean
 */
public class ReplyMySendCommentBean extends BaseModel implements Comparable<ReplyMySendCommentBean> {

    /**
     * id : 1
     * moduleId : 11
     * businessId : 321874569
     * replyUser : 12345
     * personIcon : dghjdgs
     * replyUserName : kdkdj
     * time : 123456
     * source : 0  web  1 android 2ios
     * beReplyId : 0 回复别人的  设置为0
     * companyId : 1
     * mine : true  true 是我发出去的 false是回复我的
     * content : kdjjd
     * strTime : kdjf
     */

    private String id;
    private int moduleId;
    private String businessId;
    private String replyUser;
    private String personIcon;
    private String replyUserName;
    /**
     * Sort key for compareTo: a larger value sorts earlier.
     */
    private long time;
    /**
     * Only 0, 1 and 2 get a label in getSourceName; any other value gets an empty label.
     */
    private int source;
    private String beReplyId;
    private String companyId;
    private boolean mine;
    private String content;
    private String strTime;

    /**
     * 本地使用状态
     * 0 发送中  1 发送成功    2 重新发送
     */

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * This constructor leaves status at its default of 0, which the status comment lists as
     * sending. Use the 14-argument constructor to start in another state.
     */
    public ReplyMySendCommentBean(String id, int moduleId, String businessId, String replyUser, String personIcon, String replyUserName, long time, int source, String beReplyId, String companyId, boolean mine, String content, String strTime) {
        this.id = id;
        this.moduleId = moduleId;
        this.businessId = businessId;
        this.replyUser = replyUser;
        this.personIcon = personIcon;
        this.replyUserName = replyUserName;
        this.time = time;
        this.source = source;
        this.beReplyId = beReplyId;
        this.companyId = companyId;
        this.mine = mine;
        this.content = content;
        this.strTime = strTime;
    }

    /**
     * Leaves every field at its default (null strings, 0, false) so setters can fill it.
     */
    public ReplyMySendCommentBean() {
    }

    public ReplyMySendCommentBean(String id, int moduleId, String businessId, String replyUser, String personIcon, String replyUserName, long time, int source, String beReplyId, String companyId, boolean mine, String content, String strTime, int status) {
        this.id = id;
        this.moduleId = moduleId;
        this.businessId = businessId;
        this.replyUser = replyUser;
        this.personIcon = personIcon;
        this.replyUserName = replyUserName;
        this.time = time;
        this.source = source;
        this.beReplyId = beReplyId;
        this.companyId = companyId;
        this.mine = mine;
        this.content = content;
        this.strTime = strTime;
        this.status = status;
    }

    /**
     * Starts from an empty string and switches on source: 0 gives the web label, 1 the android
     * label and 2 the ios label. Any other value falls through the switch, so the result is the
     * empty string and never null.
     */
    public String getSourceName() {
        String str = "";
        switch (source) {
            case 0:
                str = "来自web";
                break;
            case 1:
                str = "来自android";
                break;
            case 2:
                str = "来自ios";
                break;
        }
        return str;
    }

    /**
     * Returns the raw source code unchanged, the same value as getSource.
     */
    public int getImageLevel() {
        return source;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser;
    }

    public String getPersonIcon() {
        return personIcon;
    }

    public void setPersonIcon(String personIcon) {
        this.personIcon = personIcon;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getBeReplyId() {
        return beReplyId;
    }

    public void setBeReplyId(String beReplyId) {
        this.beReplyId = beReplyId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public boolean getMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }


    /**
     * Compares the other entry's time with this one's, which reverses the natural order. With
     * this.time = 200 and o.time = 100, Long.compare(100, 200) gives -1, so the entry at 200 sorts
     * before the one at 100. Equal times give 0. Long.compare avoids the overflow that subtracting
     * two longs could cause.
     */
    @Override
    public int compareTo(ReplyMySendCommentBean o) {
        return Long.compare(o.getTime(), time);
    }
}
