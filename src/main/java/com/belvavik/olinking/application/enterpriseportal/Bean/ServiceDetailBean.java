/*
 * Holds one service detail, with its name, simpleName, summary, updateDate, user id, name and
 * icon, a showTel text, an image map and a nested company record. Every accessor reads or replaces
 * its field directly, with no copying or checks. The outer class and its nested CompanyBean are
 * both Serializable, so a whole detail object can be written with Java serialization.
 */
package com.belvavik.olinking.application.enterpriseportal.Bean;

import java.io.Serializable;
import java.util.HashMap;

public class ServiceDetailBean implements Serializable {
    private String showTel;
    private String userName;
    private CompanyBean company;
    /**
     * Serializing this bean succeeds only if every value put in this map is itself Serializable,
     * because the values are typed as Object. The map is held by reference, so changes a caller
     * makes after setHashImages show through getHashImages.
     */
    private HashMap<String, Object> hashImages;
    private String name;
    private String simpleName;
    private String summary;
    private String updateDate;
    private String userIcon;
    private String userId;

    public String getShowTel() {
        return showTel;
    }

    public void setShowTel(String showTel) {
        this.showTel = showTel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public HashMap<String, Object> getHashImages() {
        return hashImages;
    }

    public void setHashImages(HashMap<String, Object> hashImages) {
        this.hashImages = hashImages;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Static, so it carries no reference to an enclosing ServiceDetailBean and can be created and
     * serialized on its own.
     */
    public static class CompanyBean implements Serializable {
        private String id;
        private String name;
        private String icon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
