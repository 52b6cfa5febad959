/*
 * Per-side rules for a swipe menu: open checks, clamping, open and close animations, and content
 * hit tests, implemented by a subclass for each side.
 */
package com.belvavik.olinking.customerview.multifunctionrecyclerview.swipe;

import android.view.View;
import android.widget.OverScroller;

/**
 * 一侧菜单的滑动规则。direction 为 1 表示左侧菜单，-1 表示右侧菜单；偏移量即所在布局的 scrollX。
 */
public abstract class Swiper {

    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private final int mDirection;
    private final View mMenuView;
    /**
     * One instance per swiper, returned by every checkXY call, so its values must be read before
     * the next call.
     */
    protected final Checker mChecker = new Checker();

    public Swiper(int direction, View menuView) {
        mDirection = direction;
        mMenuView = menuView;
    }

    public abstract boolean isMenuOpen(int curOffset);

    public abstract boolean isMenuOpenNotEqual(int curOffset);

    public abstract void autoOpenMenu(OverScroller scroller, int currentXOffset, int duration);

    public abstract void autoCloseMenu(OverScroller scroller, int currentXOffset, int duration);

    public abstract Checker checkXY(int x, int y);

    public abstract boolean isClickOnContentView(View view, float x);

    public View getMenuView() {
        return mMenuView;
    }

    public int getDirection() {
        return mDirection;
    }

    /**
     * Width from the last layout pass, which is 0 before the menu has been laid out.
     */
    public int getMenuWidth() {
        return mMenuView.getWidth();
    }
}
