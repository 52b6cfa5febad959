/*
 * Callback pair through which a permission request reports its outcome.
 */
package com.belvavik.olinking.permision.listener;

public interface PermissionListener {

    /**
     * 请求权限成功
     */
    void havePermission();

    /**
     * 请求权限失败
     */
    void requestPermissionFail();

}
