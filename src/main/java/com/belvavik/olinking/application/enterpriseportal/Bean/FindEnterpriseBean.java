/*
 * Serializable search result for one enterprise. It holds id, name, icon, an integer
 * authentication value and two integer counts. A nested company object repeats the same six
 * fields. Both levels are filled independently through setters, so they can hold different values,
 * and nothing copies one into the other. The int fields read as 0 until set, while the string
 * fields and the nested company stay null.
 */
package com.belvavik.olinking.application.enterpriseportal.Bean;

import java.io.Serializable;

public class FindEnterpriseBean implements Serializable {
    private CompanyBean company;
    private String id;
    private String name;
    /**
     * An int here, whereas MyConcernBean stores the same-named field as a String.
     */
    private int authentication;
    private int contactCount;
    private String icon;
    /**
     * Defaults to 0, so an unset count cannot be told apart from a real count of zero.
     */
    private int servicesCount;

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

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

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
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

    /**
     * Nested copy of the top-level fields; it must also be Serializable for the outer bean to
     * serialise.
     */
    public static class CompanyBean implements Serializable {
        private String id;
        private String icon;
        private String name;
        private int authentication;
        private int servicesCount;
        private int contactCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAuthentication() {
            return authentication;
        }

        public void setAuthentication(int authentication) {
            this.authentication = authentication;
        }

        public int getServicesCount() {
            return servicesCount;
        }

        public void setServicesCount(int servicesCount) {
            this.servicesCount = servicesCount;
        }

        public int getContactCount() {
            return contactCount;
        }

        public void setContactCount(int contactCount) {
            this.contactCount = contactCount;
        }
    }
}
