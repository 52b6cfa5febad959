package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.vo.AttachItem;
import java.io.Serializable;

public class AttachmentVo implements Serializable {
    private AttachItem data;

    public AttachItem getData() {
        return data;
    }

    public void setData(AttachItem data) {
        this.data = data;
    }
}
