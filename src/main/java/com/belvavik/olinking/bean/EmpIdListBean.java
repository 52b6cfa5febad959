package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class EmpIdListBean implements Serializable {
    private String empList;
    private ArrayList<PickBean> pickBeanList;

    public String getEmpList() {
        return empList;
    }

    public void setEmpList(String empList) {
        this.empList = empList;
    }

    public ArrayList<PickBean> getPickBeanList() {
        return pickBeanList;
    }

    public void setPickBeanList(ArrayList<PickBean> pickBeanList) {
        this.pickBeanList = pickBeanList;
    }
}
