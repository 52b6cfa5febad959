/*
 * Reused result holding the clamped scroll offsets and a reset flag.
 */
package com.belvavik.olinking.customerview.multifunctionrecyclerview.swipe;

/**
 * 滑动位置检查结果：校正后的偏移量，以及是否应清除当前 Swiper
 */
public class Checker {
    public int x;
    public int y;
    public boolean shouldResetSwiper;
}
