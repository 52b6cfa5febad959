/*
 * Serializable list of departments, each a DeptListBean with an id and a name that can convert
 * itself into a PickBean.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.List;

public class SearchOrgBean implements Serializable {
    private List<DeptListBean> deptList;

    public List<DeptListBean> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<DeptListBean> deptList) {
        this.deptList = deptList;
    }

    public static class DeptListBean implements Serializable {
        private String id;
        private String name;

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

        /**
         * Turns this item into the bean the person picker keeps.
         */
        public PickBean switchToPickBean() {
            // Each call builds a new PickBean: the department id goes into empId, name into name,
            // and type is set to 2. Nothing else is set here, so the remaining PickBean fields
            // keep whatever its no-argument constructor gives them.
            PickBean bean = new PickBean();
            bean.setEmpId(id);
            bean.setName(name);
            bean.setType(2);
            return bean;
        }
    }
}
