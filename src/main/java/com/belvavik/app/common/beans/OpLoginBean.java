/*
 * Carries four strings, device, password, token and brand, each with a plain getter and setter and
 * no checks. It is Serializable through BaseModel and holds no logic, so its field names are the
 * whole shape it offers.
 */
package com.belvavik.app.common.beans;

/**
 * 登录openfire时作为密码发送的JSON：设备类型、登录令牌、推送token和手机品牌
 */
public class OpLoginBean extends BaseModel {

    private String device;
    private String password;
    private String token;
    private String brand;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
