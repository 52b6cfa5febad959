/*
 * Holds a reply that carries an app id and an app key, nested as dataMap, then data, then appId
 * and appKey, next to a code string and a message string.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class IdKeyBean implements Serializable {
    /**
     * Any level may be null, so a reader reaching appKey must check dataMap and then getData
     * before calling the last getter.
     */
    private DataMapBean dataMap;
    /**
     * code is a string, so comparing it with an expected code needs equals, not ==.
     */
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
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {
            private String appId;
            private String appKey;

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getAppKey() {
                return appKey;
            }

            public void setAppKey(String appKey) {
                this.appKey = appKey;
            }
        }
    }
}
