package com.belvavik.olinking.bean.vo;

import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.bean.vo.AttachItem;
import java.io.Serializable;

/** The answer of the attachment upload: its data is the attachment as JSON text, read here as an AttachItem. */
public class AttachmentVo implements Serializable {
    private String data;

    public AttachItem getData() {
        return GsonUtils.Json2Java(data, AttachItem.class);
    }

    public void setData(String data) {
        this.data = data;
    }
}
