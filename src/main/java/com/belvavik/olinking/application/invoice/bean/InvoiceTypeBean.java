/*
 * Describes one invoice template type from a template list: its id, name and short code, its check
 * state, its category, two upload-support flags and an OCR address. It implements Serializable,
 * and every field is a String or an int, so instances can go through Java serialization whole.
 * Accessors store and return values unchanged.
 */
package com.belvavik.olinking.application.invoice.bean;

import java.io.Serializable;

/**
 * 模板列表内容
 */
public class InvoiceTypeBean implements Serializable {
    String id; // 发票类型id
    String typeName; // 发票类型名称
    String typeNo;  // 发票种类简码
    int checkState;  // 发票查验状态
    int belong; // 模板类别
    /**
     * Kept as an int flag rather than a boolean, so callers compare its value, and an unset flag
     * reads 0.
     */
    int supportUploadWeb; // 支持web端上传
    int supportUploadApp; // 支持移动客户端上传
    String ocrUrl;      //ocr识别

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeNo() {
        return typeNo;
    }

    public void setTypeNo(String typeNo) {
        this.typeNo = typeNo;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public int getBelong() {
        return belong;
    }

    public void setBelong(int belong) {
        this.belong = belong;
    }

    public int getSupportUploadWeb() {
        return supportUploadWeb;
    }

    public void setSupportUploadWeb(int supportUploadWeb) {
        this.supportUploadWeb = supportUploadWeb;
    }

    public int getSupportUploadApp() {
        return supportUploadApp;
    }

    public void setSupportUploadApp(int supportUploadApp) {
        this.supportUploadApp = supportUploadApp;
    }

    public String getOcrUrl() {
        return ocrUrl;
    }

    public void setOcrUrl(String ocrUrl) {
        this.ocrUrl = ocrUrl;
    }
}
