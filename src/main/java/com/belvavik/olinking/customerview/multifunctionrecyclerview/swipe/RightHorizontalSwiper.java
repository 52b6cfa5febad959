/*
 * Rules for a menu revealed by positive scrollX, where offset 0 means closed and the menu width
 * means fully open.
 */
package com.belvavik.olinking.customerview.multifunctionrecyclerview.swipe;

import android.view.View;
import android.widget.OverScroller;

/**
 * 右侧菜单：偏移量从 0（关闭）到菜单宽度（完全打开）
 */
public class RightHorizontalSwiper extends Swiper {

    public RightHorizontalSwiper(View menuView) {
        super(RIGHT_DIRECTION, menuView);
    }

    @Override
    public boolean isMenuOpen(int curOffset) {
        return curOffset >= getMenuView().getWidth();
    }

    @Override
    public boolean isMenuOpenNotEqual(int curOffset) {
        return curOffset > getMenuView().getWidth();
    }

    @Override
    public void autoOpenMenu(OverScroller scroller, int currentXOffset, int duration) {
        // Animates from the current offset to the menu width; at offset 80 with a width of 240, it
        // scrolls by 160.
        scroller.startScroll(Math.abs(currentXOffset), 0, getMenuView().getWidth() - Math.abs(currentXOffset), 0, duration);
    }

    @Override
    public void autoCloseMenu(OverScroller scroller, int currentXOffset, int duration) {
        // Runs from the negated offset up to 0; computeScroll takes the absolute value, so scrollX
        // moves from the offset back to 0.
        scroller.startScroll(-Math.abs(currentXOffset), 0, Math.abs(currentXOffset), 0, duration);
    }

    @Override
    public Checker checkXY(int x, int y) {
        mChecker.x = x;
        mChecker.y = y;
        // Read from the unclamped x, so only a target of exactly 0 flags a reset.
        mChecker.shouldResetSwiper = x == 0;
        if (mChecker.x < 0) mChecker.x = 0;
        // Clamped to [0, width]: with a width of 240, a target of 300 becomes 240 and a target of
        // -10 becomes 0.
        if (mChecker.x > getMenuView().getWidth()) mChecker.x = getMenuView().getWidth();
        return mChecker;
    }

    @Override
    public boolean isClickOnContentView(View view, float x) {
        // Example: with a layout width of 1080 and a menu of 240, a touch left of 840 counts as on
        // the content.
        return x < view.getWidth() - getMenuView().getWidth();
    }
}
