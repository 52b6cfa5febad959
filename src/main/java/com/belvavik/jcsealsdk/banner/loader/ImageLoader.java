/*
 * Banner calls this once for each page it creates, to fill the page's ImageView from one entry of
 * its list.
 */
package com.belvavik.jcsealsdk.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图每一页图片的加载方式，由使用方实现（网络地址、资源id 等）
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
