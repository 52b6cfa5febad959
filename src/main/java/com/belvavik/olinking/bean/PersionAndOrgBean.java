/*
 * Serializable result that holds a department name with two lists, department entries as
 * DepListBean and employee entries as EmpListBean. Each nested entry carries a check flag and
 * converts itself into a PickBean. Both kinds therefore end up as one type, told apart by
 * PickBean.type: 2 for a department and 1 for a person.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.List;

public class PersionAndOrgBean implements Serializable {
    /**
     * Both lists are stored and returned by reference and stay null until set.
     */
    private List<DepListBean> depList;
    private String deptName;
    private List<EmpListBean> empList;

    public List<DepListBean> getDepList() {
        return depList;
    }

    public void setDepList(List<DepListBean> depList) {
        this.depList = depList;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public List<EmpListBean> getEmpList() {
        return empList;
    }

    public void setEmpList(List<EmpListBean> empList) {
        this.empList = empList;
    }

    public static class DepListBean implements Serializable {
        /**
         * Kept on the entry only; switchToPickBean does not copy it, and the same holds for
         * EmpListBean.
         */
        private boolean check;
        private String id;
        private String companyId;
        private String name;
        /**
         * This count becomes PickBean.size, so a department's size reflects it rather than 1.
         */
        private int empNum;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getEmpNum() {
            return empNum;
        }

        public void setEmpNum(int empNum) {
            this.empNum = empNum;
        }

        /**
         * Turns this item into the bean the person picker keeps.
         */
        public PickBean switchToPickBean() {
            PickBean bean = new PickBean();
            // The department id goes into empId because PickBean has no separate department field;
            // readers must check type 2 to tell it apart from an employee's empId.
            bean.setEmpId(id);
            bean.setName(name);
            bean.setCompanyId(companyId);
            // For example, a department with empNum 12 yields size 12 and type 2, whereas each
            // person yields size 1 and type 1.
            bean.setSize(empNum);
            bean.setType(2);
            return bean;
        }
    }

    public static class EmpListBean implements Serializable {
        private boolean check;
        private String id;
        private String name;
        private String userId;
        private String icon;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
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

        /**
         * Turns this item into the bean the person picker keeps.
         */
        public PickBean switchToPickBean() {
            PickBean bean = new PickBean();
            bean.setUserId(userId);
            // Here id is the employee id and userId is copied separately. Unlike PartnerContacts,
            // no phone is set, so the PickBean's phone stays null.
            bean.setEmpId(id);
            bean.setName(name);
            bean.setAvatar(icon);
            bean.setSize(1);
            bean.setType(1);
            return bean;
        }
    }
}
