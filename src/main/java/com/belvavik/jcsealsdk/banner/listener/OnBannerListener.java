package com.belvavik.jcsealsdk.banner.listener;

/**
 * 轮播图点击回调，position 从 0 开始
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
