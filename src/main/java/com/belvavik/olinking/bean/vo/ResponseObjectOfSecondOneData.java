/*
 * A generic response envelope: a code and a message at the top, and a nested DataMapBean carrying
 * a typed list with a total, a current page and a success flag. isSucceessed looks only at the
 * top-level code.
 */
package com.belvavik.olinking.bean.vo;

import java.io.Serializable;
import java.util.List;

public class ResponseObjectOfSecondOneData<T> implements Serializable {
    private DataMapBean<T> dataMap;
    private String code;
    private String message;

    public DataMapBean<T> getDataMap() {
        return dataMap;
    }

    public void setDataMap(DataMapBean<T> dataMap) {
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

    /**
     * Calls equals on the literal, so a null code returns false instead of throwing; any other
     * code, even one with extra spaces, also returns false.
     */
    public boolean isSucceessed() {
        return "000000".equals(code);
    }

    public static class DataMapBean<T> implements Serializable {
        private List<T> data;
        private int total;
        private int currentPage;
        /**
         * Separate from the outer code; isSucceessed never reads it, so the two can disagree.
         */
        private boolean success;

        public List<T> getData() {
            return data;
        }

        public void setData(List<T> data) {
            this.data = data;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
