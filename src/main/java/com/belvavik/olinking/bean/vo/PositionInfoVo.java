/*
 * Groups a company's id and name with a list of PositionInfo entries. UserInfoVo holds a list of
 * these in its data field.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.PositionInfo;
import java.io.Serializable;
import java.util.List;

public class PositionInfoVo implements Serializable {
    /**
     * Null until setList is called; the class never creates an empty list.
     */
    private List<PositionInfo> list;
    private String companyName;
    private String companyId;

    public List<PositionInfo> getList() {
        return list;
    }

    public void setList(List<PositionInfo> list) {
        this.list = list;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
