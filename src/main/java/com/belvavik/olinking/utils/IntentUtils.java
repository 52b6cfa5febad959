package com.belvavik.olinking.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.belvavik.olinking.application.TitleWebActivity;
import com.belvavik.olinking.application.WebActivity;
import com.belvavik.olinking.application.attendance.AttendanceMainActivity;
import com.belvavik.olinking.application.circulation.activity.CirculationDetailActivity;
import com.belvavik.olinking.application.circulation.activity.CirculationMainActivity;
import com.belvavik.olinking.application.circulation.activity.SendOutCirculationActivity;
import com.belvavik.olinking.application.enterpirsenews.impl.NewsDetailActivity;
import com.belvavik.olinking.application.enterpirsenews.impl.NewsMainActivity;
import com.belvavik.olinking.application.enterpriseportal.EnterprisePortalActivity;
import com.belvavik.olinking.application.feedback.FeedbackActivity;
import com.belvavik.olinking.application.invoice.InvoiceListActivity;
import com.belvavik.olinking.application.invoice.NewlyAddInvoiceActivity;
import com.belvavik.olinking.application.meeting.MyMeetingsActivity;
import com.belvavik.olinking.application.mobileapproval.impl.ApprovalDetailActivity;
import com.belvavik.olinking.application.mobileapproval.impl.LookApprovalDetailActivity;
import com.belvavik.olinking.application.mobileapproval.impl.MobileApprovalActivity;
import com.belvavik.olinking.application.mobileapproval.impl.SelectFormActivity;
import com.belvavik.olinking.application.teamdynamic.activity.TeamDynamicActivity;
import com.belvavik.olinking.contact.impl.ScanActivity;
import com.belvavik.olinking.schedule.NewScheduleActivity;
import com.belvavik.olinking.schedule.ScheduleActivity;
import com.belvavik.olinking.schedule.ScheduleDetailActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面跳转
 */
public class IntentUtils {

    /**
     * 应用入口与页面的对应：服务端下发的入口为 "01"（在线混合应用）、"02"（web 应用）、http 地址，
     * 或原生页面的类名（可带包名）
     */
    private static final Map<String, Class<?>> ENTRANCES = new HashMap<>();

    static {
        ENTRANCES.put("01", ionic.starter.MainActivity.class);
        ENTRANCES.put("02", TitleWebActivity.class);
        Class<?>[] screens = {
                ionic.starter.MainActivity.class,
                WebActivity.class,
                TitleWebActivity.class,
                AttendanceMainActivity.class,
                MobileApprovalActivity.class,
                SelectFormActivity.class,
                ApprovalDetailActivity.class,
                LookApprovalDetailActivity.class,
                CirculationMainActivity.class,
                CirculationDetailActivity.class,
                SendOutCirculationActivity.class,
                ScheduleActivity.class,
                NewScheduleActivity.class,
                ScheduleDetailActivity.class,
                TeamDynamicActivity.class,
                NewsMainActivity.class,
                NewsDetailActivity.class,
                InvoiceListActivity.class,
                NewlyAddInvoiceActivity.class,
                EnterprisePortalActivity.class,
                MyMeetingsActivity.class,
                FeedbackActivity.class,
                ScanActivity.class,
        };
        for (Class<?> screen : screens) {
            ENTRANCES.put(screen.getSimpleName(), screen);
        }
    }

    /**
     * 把应用入口转换成页面，没有对应页面时返回 null
     */
    public static Class<?> transformActivity(String entrance) {
        if (TextUtils.isEmpty(entrance)) {
            return null;
        }
        String key = entrance.trim();
        if (key.startsWith("http://") || key.startsWith("https://")) {
            return WebActivity.class;
        }
        Class<?> clazz = ENTRANCES.get(key);
        if (clazz == null && key.contains(".")) {
            clazz = ENTRANCES.get(key.substring(key.lastIndexOf('.') + 1));
        }
        return clazz;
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
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 回到桌面
     */
    public static void redirectToHome(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开拨号界面
     */
    public static void dialNumber(Context context, String phone) {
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
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
