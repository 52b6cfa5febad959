/*
 * Swiper with direction 1 whose offsets run from minus the menu width up to zero. It tests whether
 * the menu is open, clamps drag offsets into that range and starts the scroller to open or close
 * the menu fully.
 */
package com.belvavik.olinking.customerview.multifunctionrecyclerview.swipe;

import android.view.View;
import android.widget.OverScroller;

public class LeftHorizontalSwiper extends Swiper {

    public LeftHorizontalSwiper(View mMenuView) {
        super(1, mMenuView);
    }

    @Override
    public boolean isMenuOpen(int curOffset) {
        // Open once the offset reaches minus the menu width: with width 200, -200 or below;
        // isMenuOpenNotEqual excludes -200 itself.
        return curOffset <= -getMenuView().getWidth() * getDirection();
    }

    @Override
    public boolean isMenuOpenNotEqual(int curOffset) {
        return curOffset < -getMenuView().getWidth() * getDirection();
    }

    @Override
    public void autoOpenMenu(OverScroller scroller, int currentXOffset, int duration) {
        // Scrolls from the absolute offset up to the menu width: width 200, offset -50 starts at
        // 50 and moves 150 to end at 200.
        scroller.startScroll(Math.abs(currentXOffset), 0, getMenuView().getWidth() - Math.abs(currentXOffset), 0, duration);
    }

    @Override
    public void autoCloseMenu(OverScroller scroller, int currentXOffset, int duration) {
        // Starts at minus the absolute offset and moves back by the same amount, ending at 0.
        scroller.startScroll(-Math.abs(currentXOffset), 0, Math.abs(currentXOffset), 0, duration);
    }

    @Override
    public Checker checkXY(int x, int y) {
        mChecker.x = x;
        mChecker.y = y;
        // The reset flag uses the raw x before clamping, so only an exact 0 sets it; x is then
        // clamped into [-width, 0], e.g. width 200 turns 30 into 0 and -250 into -200.
        mChecker.shouldResetSwiper = x == 0;
        if (mChecker.x >= 0) mChecker.x = 0;
        if (mChecker.x <= -getMenuView().getWidth())
            mChecker.x = -getMenuView().getWidth();
        return mChecker;
    }

    @Override
    public boolean isClickOnContentView(View view, float x) {
        // Touches at x beyond the menu width count as content.
        return x > getMenuView().getWidth();
    }
}
