/*
 * Holds two boolean admin flags. Each is false until its setter is called and is read back through
 * a plain getter with no checks or derived logic.
 */
package com.belvavik.olinking.application.enterpriseportal.Bean;

public class AdminInfoBean {

    private boolean ifsuperAdmin;//是否是超级管理员
    private boolean ifMainPageAdmin;//是否是主页管理员

    public boolean isIfsuperAdmin() {
        return ifsuperAdmin;
    }

    public void setIfsuperAdmin(boolean ifsuperAdmin) {
        this.ifsuperAdmin = ifsuperAdmin;
    }

    public boolean isIfMainPageAdmin() {
        return ifMainPageAdmin;
    }

    public void setIfMainPageAdmin(boolean ifMainPageAdmin) {
        this.ifMainPageAdmin = ifMainPageAdmin;
    }
}
