/*
 * Declares the contract for showing a network image in an ImageView with error and placeholder
 * resources, and for clearing a memory cache.
 */
package com.belvavik.olinking.utils;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    /**
     * 显示网络图片
     *
     * @param url 图片网络地址
     */
    void displayImage(Activity activity, String url, ImageView imageView, int errorResId,
            int placeRes);

    /**
     * 清除缓存
     */
    void clearMemoryCache();
}
