/*
 * Serializable list item carrying image, title, summary, id and two separate time strings. It also
 * holds a nested company reference that has its own id and name.
 */
package com.belvavik.olinking.application.enterpriseportal.Bean;

import java.io.Serializable;

public class EnterprisePlazaListBean implements Serializable {
    private String image;
    private String title;
    /**
     * Null until set; callers reading the company name must check it first.
     */
    private CompanyBean company;
    /**
     * Stored separately from time; the setters never derive one from the other.
     */
    private String createTime;
    private String id;
    private String summary;
    private String time;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Serialisation of the outer bean also writes this nested object, which is why it implements
     * Serializable too.
     */
    public static class CompanyBean implements Serializable {
        /**
         * The id field is named idX here, unlike the id field of the outer bean.
         */
        private String idX;
        private String name;

        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
