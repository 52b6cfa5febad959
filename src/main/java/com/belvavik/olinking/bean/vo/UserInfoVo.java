/*
 * Copies a UserInfo into a smaller serializable view, renaming some fields. It can also carry a
 * list of PositionInfoVo, which the copying constructor never fills.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.QueryTime;
import com.belvavik.olinking.bean.UserInfo;
import java.io.Serializable;
import java.util.List;

public class UserInfoVo implements Serializable {
    private String userId;
    private String userName;
    private String avatar;
    /**
     * Set only through setData; the UserInfo constructor leaves it null.
     */
    private List<PositionInfoVo> data;
    private String email;
    private String phone;
    private String account;
    private String queryTime;

    /**
     * userInfo must not be null: every field is read from it at once, and a null argument throws
     * NullPointerException.
     */
    public UserInfoVo(UserInfo userInfo) {
        this.userId = userInfo.getUserId();
        // The source names differ: realName becomes userName, icon becomes avatar, and phoneNumber
        // becomes phone.
        this.userName = userInfo.getRealName();
        this.avatar = userInfo.getIcon();
        this.email = userInfo.getEmail();
        this.phone = userInfo.getPhoneNumber();
        this.account = userInfo.getAccount();
        this.queryTime = userInfo.getQueryTime();
    }

    /**
     * Leaves every field null, for filling through setters.
     */
    public UserInfoVo() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<PositionInfoVo> getData() {
        return data;
    }

    public void setData(List<PositionInfoVo> data) {
        this.data = data;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }
}
