/*
 * Holds a paged list response in three levels. The top object has a code and message string, and a
 * DataMapBean that holds the current page number and a list of DataBean rows, each made of strings
 * plus one int. Every class here is a mutable bean whose getters return exactly what the setters
 * stored, with no checks or copies. All three levels implement Serializable, and writing the top
 * object works only if the list held in DataMapBean is itself serializable.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.List;

public class WorkOrderListBean implements Serializable {
    private String code;
    private String message;
    private DataMapBean dataMap;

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

    public DataMapBean getDataMap() {
        return dataMap;
    }

    public void setDataMap(DataMapBean dataMap) {
        this.dataMap = dataMap;
    }

    /**
     * Static nested, so it can be built and serialized without an enclosing WorkOrderListBean. It
     * must stay Serializable or writing the outer object fails.
     */
    public static class DataMapBean implements Serializable {
        private List<DataBean> data;
        /**
         * An int, so a page that was never set reads as 0 rather than null.
         */
        private int currPage;

        public List<DataBean> getData() {
            // Returns the stored list itself, so changes made by the caller show through to this
            // bean; it is null until set.
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public int getCurrPage() {
            return currPage;
        }

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        public static class DataBean implements Serializable {
            private String attachments;
            private String handleDate;
            private String name;
            private String result;
            private String submitDate;
            private String content;
            /**
             * Unset reads as 0, so a zero status cannot be told apart from a missing one.
             */
            private int operateStatus;

            public String getAttachments() {
                return attachments;
            }

            public void setAttachments(String attachments) {
                this.attachments = attachments;
            }

            public String getHandleDate() {
                return handleDate;
            }

            public void setHandleDate(String handleDate) {
                this.handleDate = handleDate;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getSubmitDate() {
                return submitDate;
            }

            public void setSubmitDate(String submitDate) {
                this.submitDate = submitDate;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getOperateStatus() {
                return operateStatus;
            }

            public void setOperateStatus(int operateStatus) {
                this.operateStatus = operateStatus;
            }
        }
    }
}
