/*
 * Keeps static lists of activities. One is ordered by when each activity last came to the
 * foreground. Three more hold the pages of particular flows, which are finished together when the
 * flow ends. Each public method that touches the lists is synchronized on the class.
 * isExistActivity reads the system task list instead and takes no lock.
 */
package com.belvavik.olinking.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面管理：前台页面（onResume 加入、onPause 移除），以及分享、扫码、重置审批密码流程中打开的页面，
 * 流程结束时一起关闭
 */
public class ActivityManagers {

    /**
     * The lists hold strong references, so an activity stays reachable until it is removed or its
     * flow is finished.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private static final List<Activity> shareActivities = new ArrayList<>();
    private static final List<Activity> scanActivities = new ArrayList<>();
    private static final List<Activity> resetApprovalPswActivities = new ArrayList<>();

    public static synchronized void addActivity(Context context) {
        if (context instanceof Activity) {
            // Removing first moves an activity that is already present to the end, so there are no
            // duplicates and the last element is the most recent.
            activities.remove(context);
            activities.add((Activity) context);
        }
    }

    public static synchronized void removeActivity(Context context) {
        activities.remove(context);
    }

    /**
     * 最后一个进入前台的页面，没有时返回 null
     */
    public static synchronized Activity getTop() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 该页面是否在本应用的任务栈中
     */
    public static boolean isExistActivity(Context context, Class<?> clazz) {
        // Matches the class only as the root or top activity of one of this app's tasks. An
        // activity in the middle of a task is not found.
        ComponentName componentName = new ComponentName(context, clazz);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (componentName.equals(info.baseActivity) || componentName.equals(info.topActivity)) {
                return true;
            }
        }
        return false;
    }

    public static synchronized void addShareActivity(Context context) {
        add(shareActivities, context);
    }

    public static synchronized void finishShareActivity() {
        finishAll(shareActivities);
    }

    public static synchronized void addScanActivity(Context context) {
        add(scanActivities, context);
    }

    public static synchronized void finishScanActivity() {
        finishAll(scanActivities);
    }

    public static synchronized void addResetApprovalPswActivity(Context context) {
        add(resetApprovalPswActivities, context);
    }

    public static synchronized void finishResetApprovalPsw() {
        finishAll(resetApprovalPswActivities);
    }

    private static void add(List<Activity> list, Context context) {
        // Non-Activity contexts and repeats are ignored, so each page is finished at most once per
        // flow.
        if (context instanceof Activity && !list.contains(context)) {
            list.add((Activity) context);
        }
    }

    /**
     * isFinishing skips pages that are already closing. The list is cleared afterwards so the next
     * flow starts empty.
     */
    private static void finishAll(List<Activity> list) {
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        list.clear();
    }
}
