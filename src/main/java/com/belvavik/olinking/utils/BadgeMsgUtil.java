/*
 * Sets the app icon's unread badge by trying two launcher mechanisms in turn: a Huawei launcher
 * content-provider call, then a broadcast that some other launchers listen for. Both need the
 * class name of the launcher activity. Each attempt swallows its own exception, so a failure in
 * one does not stop the other.
 */
package com.belvavik.olinking.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;

/**
 * 桌面图标角标：支持的桌面（华为/荣耀、三星/LG 等通用广播）显示未读数，其余桌面忽略
 */
public class BadgeMsgUtil {

    public static void setBadgeCount(Context context, int count) {
        // Clamps to 0..99: -3 gives 0, 150 gives 99.
        int badge = Math.max(0, Math.min(count, 99));
        String launcher = getLauncherClassName(context);
        // Without a launch intent there is no class to name, so nothing is sent.
        if (launcher == null) {
            return;
        }
        try {
            // 华为、荣耀桌面
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", launcher);
            extra.putInt("badgenumber", badge);
            // On launchers without this provider the call throws, and the exception is ignored.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception ignored) {
        }
        try {
            // 通用广播（三星、LG 等桌面）
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", badge);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcher);
            context.sendBroadcast(intent);
        } catch (Exception ignored) {
        }
    }

    private static String getLauncherClassName(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
