/*
 * Serializable search result with two lists, inner and outer, both holding InnerBean entries; each
 * entry has an id, name, icon, orgName and userId and can be converted into a PickBean. Either
 * list is null until its setter runs, so callers must check before iterating.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.List;

public class SelectorSearchEmpBean implements Serializable {
    private List<InnerBean> inner;
    private List<InnerBean> outer;

    public List<InnerBean> getInner() {
        return inner;
    }

    public void setInner(List<InnerBean> inner) {
        this.inner = inner;
    }

    public List<InnerBean> getOuter() {
        return outer;
    }

    public void setOuter(List<InnerBean> outer) {
        this.outer = outer;
    }

    public static class InnerBean implements Serializable {
        private String id;
        private String name;
        private String icon;
        private String orgName;
        private String userId;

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

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Turns this item into the bean the person picker keeps.
         */
        public PickBean switchToPickBean() {
            // Each call builds a new PickBean: userId goes to userId, id to empId, name to name
            // and icon to avatar, while size and type are both set to 1. orgName is not copied, so
            // it is lost after conversion.
            PickBean bean = new PickBean();
            bean.setUserId(userId);
            bean.setEmpId(id);
            bean.setName(name);
            bean.setAvatar(icon);
            bean.setSize(1);
            bean.setType(1);
            return bean;
        }
    }
}
