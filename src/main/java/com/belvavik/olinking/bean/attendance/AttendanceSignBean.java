/*
 * Carries two int enable values plus a code and msg for one response; unset ints read as 0.
 */
package com.belvavik.olinking.bean.attendance;

import java.io.Serializable;

public class AttendanceSignBean implements Serializable {
    /**
     * Each value is an int, not a boolean, so any number can arrive, not only 0 and 1; the bean
     * does not narrow them.
     */
    private int locationEnable;
    private int wifiEnable;
    private String code;
    private String msg;

    public int getLocationEnable() {
        return locationEnable;
    }

    public void setLocationEnable(int locationEnable) {
        this.locationEnable = locationEnable;
    }

    public int getWifiEnable() {
        return wifiEnable;
    }

    public void setWifiEnable(int wifiEnable) {
        this.wifiEnable = wifiEnable;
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
