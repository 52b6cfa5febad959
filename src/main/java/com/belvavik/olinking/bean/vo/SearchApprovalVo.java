package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.ApprovalForm;
import java.io.Serializable;
import java.util.List;

public class SearchApprovalVo implements Serializable {
    private List<ApprovalForm> list;

    public List<ApprovalForm> getList() {
        return list;
    }

    public void setList(List<ApprovalForm> list) {
        this.list = list;
    }
}
