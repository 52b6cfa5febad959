/*
 * Holds code, msg and a nested DataBean whose only field is token, so the new token is read as
 * getData().getToken(), which needs data to be non-null. Unlike ResponseObject it offers no
 * success check, so callers compare code themselves.
 */
package com.belvavik.app.common.beans;

/**
 * 刷新token接口的返回：{"code":"000000","msg":"...","data":{"token":"..."}}
 */
public class TokenBean extends BaseModel {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends BaseModel {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
