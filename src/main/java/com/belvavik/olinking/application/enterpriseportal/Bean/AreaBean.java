/*
 * Serializable area entry: a name and its list of city entries, each city holding only a name.
 */
package com.belvavik.olinking.application.enterpriseportal.Bean;

import java.io.Serializable;
import java.util.List;

public class AreaBean implements Serializable {
    private String name;
    /**
     * Stays null unless set; the getter returns the stored list itself, not a copy.
     */
    private List<CityBean> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getItems() {
        return items;
    }

    public void setItems(List<CityBean> items) {
        this.items = items;
    }

    /**
     * Nested entry holding only a name.
     */
    public static class CityBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
