/*
 * Checks runtime permissions against the application context and reports each result through a
 * PermissionPerformance callback. Every check method returns at once when the callback is null.
 * Otherwise it asks checkPermission and calls highAPIAllowance when the permission is granted or
 * highAPIForbidden when it is not. No method here calls the low-API callbacks or requests a
 * permission; each check only reads the current grant state, synchronously.
 */
package com.belvavik.olinking.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.belvavik.olinking.core.TApplication;

public class PermissionCheckUtils {

    public static final String RESULT_OK = "result_ok";

    /**
     * 检查相机权限
     *
     * @param performance 性能回调接口
     */
    public static void checkCameraPermission(PermissionPerformance performance) {

        if (performance == null) {
            return;
        }

        // Only the CAMERA grant is tested, and the callback runs on the caller's thread before
        // this method returns.
        if (checkPermission(Manifest.permission.CAMERA)) {
            performance.highAPIAllowance();
        } else {
            performance.highAPIForbidden();
        }

    }

    /**
     * 检查录音权限
     *
     * @param performance 性能回调函数
     */
    public static void checkRecordPermission(PermissionPerformance performance) {

        if (performance == null) {
            return;
        }

        if (checkPermission(Manifest.permission.RECORD_AUDIO)) {
            performance.highAPIAllowance();
        } else {
            performance.highAPIForbidden();
        }

    }

    /**
     * 检查相册权限
     *
     * @param performance 性能回调函数
     */
    public static void checkGalleryPermission(PermissionPerformance performance){
        if (performance == null){
            return;
        }

        // READ_EXTERNAL_STORAGE stands in for gallery access here; no other storage permission is
        // consulted.
        if (checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)){
            performance.highAPIAllowance();
        }else {
            performance.highAPIForbidden();
        }
    }

    //检查读取通讯录权限
    public static void checkReadContactsPermission(PermissionPerformance performance){
        if (performance == null){
            return ;
        }

        if (checkPermission(Manifest.permission.READ_CONTACTS)){
            performance.highAPIAllowance();
        }else {
            performance.highAPIForbidden();
        }
    }

    public static void checkLocationPermission(PermissionPerformance performance){
        if (performance == null){
            return ;
        }

        // Both coarse and fine location must be granted; if either one is missing,
        // highAPIForbidden is called.
        if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)){
            performance.highAPIAllowance();
        }else {
            performance.highAPIForbidden();
        }
    }

    /**
     * Returns true only for PERMISSION_GRANTED and false for any other result. The application
     * context is used, so no Activity is needed.
     */
    public static boolean checkPermission(String permission) {

        //使用ActivityCompat.checkSelfPermission进行适配
        int result = ActivityCompat.checkSelfPermission(TApplication.getApplication(), permission);
        if (result == PackageManager.PERMISSION_GRANTED) {
            //判断是否已有相关权限
            return true;
        } else {
            return false;
        }
    }

    /**
     * Implementers must supply all four methods, although the checks in this class only ever
     * invoke highAPIAllowance and highAPIForbidden.
     */
    public interface PermissionPerformance {
        /**
         * 高版本api 允许通过时 的回调函数
         */
        void highAPIAllowance();

        /**
         * 低版本api 允许通过时 的回调函数
         */
        void lowAPIAllowance();

        /**
         * 高版本api 拒绝通过时 的回调函数
         */
        void highAPIForbidden();

        /**
         * 低版本api 拒绝通过时 的回调函数
         */
        void lowAPIForbidden();
    }
}
