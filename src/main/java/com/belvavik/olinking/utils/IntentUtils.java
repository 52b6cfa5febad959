/*
 * Maps entrance strings sent by the server to Activity classes and wraps the common ways to start
 * screens and system apps. transformActivity looks up a table, filled once in the static block,
 * that maps names to class names, and loads the class by reflection; it returns null when nothing
 * matches. The class it returns can be passed to the start helpers. Those helpers add
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android requires that flag
 * to start an activity from a non-Activity context.
 */
package com.belvavik.olinking.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面跳转
 */
public class IntentUtils {

    /**
     * 应用入口与页面的对应：服务端下发的入口为 "01"（在线混合应用）、"02"（web 应用）、http 地址，
     * 或原生页面的类名（可带包名）。页面按类名加载，某个模块的页面缺失时只影响该模块
     */
    private static final Map<String, String> ENTRANCES = new HashMap<>();

    static {
        // Full class names of the screens reachable by entrance. Each one is stored under its
        // simple name, the text after the last dot.
        String[] screens = {
                "ionic.starter.MainActivity",
                "com.belvavik.olinking.application.WebActivity",
                "com.belvavik.olinking.application.TitleWebActivity",
                "com.belvavik.olinking.application.attendance.AttendanceMainActivity",
                "com.belvavik.olinking.application.mobileapproval.impl.MobileApprovalActivity",
                "com.belvavik.olinking.application.mobileapproval.impl.SelectFormActivity",
                "com.belvavik.olinking.application.mobileapproval.impl.ApprovalDetailActivity",
                "com.belvavik.olinking.application.mobileapproval.impl.LookApprovalDetailActivity",
                "com.belvavik.olinking.application.circulation.activity.CirculationMainActivity",
                "com.belvavik.olinking.application.circulation.activity.CirculationDetailActivity",
                "com.belvavik.olinking.application.circulation.activity.SendOutCirculationActivity",
                "com.belvavik.olinking.schedule.ScheduleActivity",
                "com.belvavik.olinking.schedule.NewScheduleActivity",
                "com.belvavik.olinking.schedule.ScheduleDetailActivity",
                "com.belvavik.olinking.application.teamdynamic.activity.TeamDynamicActivity",
                "com.belvavik.olinking.application.enterpirsenews.impl.NewsMainActivity",
                "com.belvavik.olinking.application.enterpirsenews.impl.NewsDetailActivity",
                "com.belvavik.olinking.application.invoice.InvoiceListActivity",
                "com.belvavik.olinking.application.invoice.NewlyAddInvoiceActivity",
                "com.belvavik.olinking.application.enterpriseportal.EnterprisePortalActivity",
                "com.belvavik.olinking.application.meeting.MyMeetingsActivity",
                "com.belvavik.olinking.application.feedback.FeedbackActivity",
                "com.belvavik.olinking.contact.impl.ScanActivity",
        };
        for (String screen : screens) {
            // Two screens with the same simple name would overwrite each other, and the later one
            // would win.
            ENTRANCES.put(screen.substring(screen.lastIndexOf('.') + 1), screen);
        }
        // The numeric codes are added after the loop and point at class names already in the list.
        ENTRANCES.put("01", "ionic.starter.MainActivity");
        ENTRANCES.put("02", "com.belvavik.olinking.application.TitleWebActivity");
    }

    /**
     * 把应用入口转换成页面，没有对应页面时返回 null
     */
    public static Class<?> transformActivity(String entrance) {
        if (TextUtils.isEmpty(entrance)) {
            return null;
        }
        String key = entrance.trim();
        // Any http or https address opens the generic web screen; the URL itself is not part of
        // the result.
        if (key.startsWith("http://") || key.startsWith("https://")) {
            key = "WebActivity";
        }
        String className = ENTRANCES.get(key);
        // A full class name that is not in the table falls back to its simple name. Example:
        // com.other.ScheduleActivity resolves to the registered ScheduleActivity.
        if (className == null && key.contains(".")) {
            className = ENTRANCES.get(key.substring(key.lastIndexOf('.') + 1));
        }
        if (className == null) {
            return null;
        }
        try {
            // Class.forName fails when the named class is absent from the app. The failure is
            // logged and returns null, just like an unknown entrance.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            LogUtils.e("IntentUtils", "no screen for entrance " + entrance);
            return null;
        }
    }

    public static void startActivity(Context context, Class<?> clazz) {
        startActivity(context, clazz, null);
    }

    public static void startActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode) {
        startActivityForResult(activity, clazz, requestCode, null);
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // This needs an Activity, because only an Activity can receive the result.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityWithAnimation(Activity activity, Class<?> clazz) {
        startActivityWithAnimation(activity, clazz, null);
    }

    /**
     * 淡入淡出切换页面
     */
    public static void startActivityWithAnimation(Activity activity, Class<?> clazz, Bundle bundle) {
        startActivity(activity, clazz, bundle);
        // This has to run right after startActivity for the fade transition to apply to this
        // launch.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 回到桌面
     */
    public static void redirectToHome(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK is always set, because the home screen runs in its own task and the context may
        // not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开拨号界面
     */
    public static void dialNumber(Context context, String phone) {
        // Only opens the dialer with the number filled in. No call is placed, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开短信界面
     */
    public static void sendSMS(Context context, String phone) {
        // smsto opens a messaging app addressed to the number without sending anything.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 安装下载的 apk
     */
    public static void installApk(Context context, File apkFile) {
        // A null or missing file is silently ignored.
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        // The package installer reads the APK through a FileProvider URI with a temporary read
        // grant. NEW_TASK is set because the context may be any Context.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
