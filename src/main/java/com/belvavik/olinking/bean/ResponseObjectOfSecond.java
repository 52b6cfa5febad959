/*
 * Generic response envelope: a code and message at the top and a nested DataMapBean holding the
 * typed payload with its own status and success flag. isSucceessed checks only the top-level code,
 * so a caller that also needs the inner success flag or status must read dataMap separately.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class ResponseObjectOfSecond<T> implements Serializable {
    private DataMapBean<T> dataMap;
    private String message;
    private String code;

    public DataMapBean<T> getDataMap() {
        return dataMap;
    }

    public void setDataMap(DataMapBean<T> dataMap) {
        this.dataMap = dataMap;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The platform answers code "000000" on success.
     */
    public boolean isSucceessed() {
        // Calling equals on the literal makes a null code give false instead of a
        // NullPointerException.
        return "000000".equals(code);
    }

    /**
     * Static nested type, so it can be built without an outer instance; its T is its own
     * parameter, tied to the outer T only through the dataMap field type.
     */
    public static class DataMapBean<T> implements Serializable {
        private T data;
        private int status;
        private boolean success;

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
