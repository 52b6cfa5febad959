/*
 * Carries one service list entry (id, image, name and summary) as Strings with plain accessors and
 * no checks, and is Serializable so entries can be written with Java serialization.
 */
package com.belvavik.olinking.application.enterpriseportal.Bean;

import java.io.Serializable;

public class ServiceListBean implements Serializable {
    private String id;
    private String image;
    private String name;
    private String summary;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
