/*
 * A static, process-wide list of activities that finishAll closes together. The list holds strong
 * references until finishAll clears it.
 */
package com.belvavik.jcsealsdk.Utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录签章流程中打开的界面，签章结束时一起关闭
 */
public class ActivityCletion {

    private static final List<Activity> activities = new ArrayList<>();

    public static void putActivity(Context context) {
        // Contexts that are not activities, and activities already listed, are ignored.
        if (context instanceof Activity && !activities.contains(context)) {
            activities.add((Activity) context);
        }
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            // Activities already finishing are skipped, not finished again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing after the loop drops every reference, including those skipped as already
        // finishing.
        activities.clear();
    }
}
