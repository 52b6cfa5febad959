/*
 * Wraps a login result with a code string and a message string in a serializable envelope. It has
 * no success check of its own, so callers compare code themselves.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.LoginResult;
import java.io.Serializable;

public class LoginResultVo implements Serializable {
    private LoginResult data;
    private String code;
    private String msg;

    public LoginResult getData() {
        return data;
    }

    public void setData(LoginResult data) {
        this.data = data;
    }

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
}
