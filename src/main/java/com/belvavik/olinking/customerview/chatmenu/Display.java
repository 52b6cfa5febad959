/*
 * Static helpers that read the screen size in pixels and convert dp to pixels from the context's
 * display metrics.
 */
package com.belvavik.olinking.customerview.chatmenu;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸、dp 换算
 */
public class Display {

    /**
     * 屏幕宽高（像素）
     */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values: 4dp at
        // density 2.625 is 10.5, plus 0.5 gives 11.
        return (int) (dpValue * scale + 0.5f);
    }
}
