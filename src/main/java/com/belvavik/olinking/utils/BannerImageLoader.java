/*
 * Banner image loader that passes any path object to Glide, showing one image while loading and
 * another on failure.
 */
package com.belvavik.olinking.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belvavik.olinking.R;

/**
 * 轮播图加载网络图片（地址或文件）
 */
public class BannerImageLoader extends com.belvavik.jcsealsdk.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is an Object, so any source type Glide accepts, such as a URL string, File or Uri,
        // works.
        Glide.with(context).load(path)
                .placeholder(R.mipmap.icon_image)
                .error(R.mipmap.no_img_3x).into(imageView);
    }
}
