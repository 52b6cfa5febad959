/*
 * Checks whether the app may draw overlay windows and, if it may not, opens the system page where
 * the user can grant it. The single shared instance keeps no state. applyOrShowFloatWindow returns
 * false right after opening that page, so a later grant is only seen by checking again.
 */
package com.belvavik.olinking.permision;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 悬浮窗权限：检查是否已授权，没有授权时打开系统设置页申请
 */
public class FloatWindowManager {

    private static final FloatWindowManager instance = new FloatWindowManager();

    private FloatWindowManager() {
    }

    public static FloatWindowManager getInstance() {
        return instance;
    }

    public boolean isHaveFloatWindowPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * 已有权限返回 true；否则打开授权页面并返回 false
     */
    public boolean applyOrShowFloatWindow(Context context) {
        if (isHaveFloatWindowPermission(context)) {
            return true;
        }
        // The package: URI opens the overlay setting for this app itself rather than the list of
        // all apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // The flag is needed because context may not be an Activity, and starting an activity from
        // a non-Activity context without a new task fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }
}
