/*
 * Serializable followed-enterprise entry with id, name, icon, an authentication string and two
 * integer counts.
 */
package com.belvavik.olinking.application.enterpriseportal.Bean;

import java.io.Serializable;

public class MyConcernBean implements Serializable {
    private String id;
    private String name;
    /**
     * A String here, unlike the int authentication field in FindEnterpriseBean and
     * ProfileDetailBean.
     */
    private String authentication;
    /**
     * Both counts default to 0 until set.
     */
    private int contactCount;
    private String icon;
    private int servicesCount;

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

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public int getContactCount() {
        return contactCount;
    }

    public void setContactCount(int contactCount) {
        this.contactCount = contactCount;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getServicesCount() {
        return servicesCount;
    }

    public void setServicesCount(int servicesCount) {
        this.servicesCount = servicesCount;
    }
}
