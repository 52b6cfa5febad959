/*
 * Holds shared constants: a projection of four MediaStore image columns, a list of lowercase path
 * keywords, and an HTML prefix and suffix that enclose a body fragment.
 */
package com.belvavik.olinking.core;

import android.provider.MediaStore;

/**
 * 公共常量
 */
public class Constants {

    /**
     * 截屏监听读取媒体库时的列
     */
    public static final String[] MEDIA_PROJECTIONS = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.DATE_MODIFIED,
    };

    /**
     * 截屏图片路径中的关键字（小写）
     */
    public static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap", "截屏"
    };

    /**
     * 传阅正文（富文本）外层的 html，图片和表格按屏幕宽度显示
     */
    public static final String htmlFirstStr = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">"
            + "<style>body{margin:0;padding:8px;word-wrap:break-word;font-size:15px;color:#333333;}"
            + "img{max-width:100%;height:auto;}table{max-width:100%;}</style></head><body>";

    /**
     * Closes the body and html elements opened by htmlFirstStr. Content goes between the two
     * strings, so they must be used together.
     */
    public static final String htmlEndStr = "</body></html>";
}
