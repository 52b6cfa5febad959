/*
 * Holds a list of employees and turns it into the person picker's beans. The nested EmpListBean
 * carries each employee's id, name, user id, icon and company id. getPickBeanList maps those onto
 * PickBean fields one by one.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmpIdListBean implements Serializable {
    private List<EmpListBean> empList;

    public List<EmpListBean> getEmpList() {
        return empList;
    }

    public void setEmpList(List<EmpListBean> empList) {
        this.empList = empList;
    }

    /**
     * The people of the chosen departments and persons, as the person picker keeps them.
     */
    public ArrayList<PickBean> getPickBeanList() {
        // A fresh list is built on every call, so changes to it do not touch empList. A null
        // empList yields an empty list rather than null.
        ArrayList<PickBean> list = new ArrayList<>();
        if (empList != null) {
            for (EmpListBean emp : empList) {
                PickBean bean = new PickBean();
                // The employee id goes to empId and the icon to avatar, while userId, name and
                // companyId keep their names. Every entry gets type 1.
                bean.setEmpId(emp.getId());
                bean.setUserId(emp.getUserId());
                bean.setName(emp.getName());
                bean.setAvatar(emp.getIcon());
                bean.setCompanyId(emp.getCompanyId());
                bean.setType(1);
                list.add(bean);
            }
        }
        return list;
    }

    public static class EmpListBean implements Serializable {
        private String id;
        private String name;
        private String userId;
        private String icon;
        private String companyId;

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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }
    }
}
