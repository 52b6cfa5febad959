/*
 * Wraps an update reply in layers: code and message strings next to dataMap, whose only field
 * holds a Version. Each layer is null until set, so reaching the Version means getDataMap() then
 * getData(), checking for null at each step.
 */
package com.belvavik.olinking.bean;

import com.belvavik.olinking.bean.Version;
import java.io.Serializable;

public class UpdateResponse implements Serializable {
    private DataMapBean dataMap;
    private String code;
    private String message;

    public DataMapBean getDataMap() {
        return dataMap;
    }

    public void setDataMap(DataMapBean dataMap) {
        this.dataMap = dataMap;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataMapBean implements Serializable {
        private Version data;

        public Version getData() {
            return data;
        }

        public void setData(Version data) {
            this.data = data;
        }
    }
}
