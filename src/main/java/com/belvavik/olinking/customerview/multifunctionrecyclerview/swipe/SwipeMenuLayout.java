/*
 * Shared state for swipe menu layouts: the content view, the two side swipers, the active one, an
 * OverScroller that slows toward its end, and the system touch and fling thresholds. Subclasses
 * implement opening, closing and the open checks.
 */
package com.belvavik.olinking.customerview.multifunctionrecyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * 侧滑菜单布局的公共部分：内容视图、两侧的 Swiper、自动打开/关闭的滚动器
 */
public abstract class SwipeMenuLayout extends FrameLayout {

    /**
     * Animation length in milliseconds used by the no-argument open and close calls.
     */
    protected static final int DEFAULT_SCROLLER_DURATION = 250;
    /**
     * Fraction of the menu width that a slow release must pass for the menu to open.
     */
    protected static final float AUTO_OPEN_PERCENT = 0.5f;

    protected View mContentView;
    protected Swiper mBeginSwiper;
    protected Swiper mEndSwiper;
    /**
     * The side currently being swiped or animated; null until one is chosen.
     */
    protected Swiper mCurrentSwiper;
    protected OverScroller mScroller;
    protected int mScaledTouchSlop;
    protected int mScaledMinFlingVelocity;
    protected int mScaledMaxFlingVelocity;
    protected boolean swipeEnable = true;
    protected SwipeFractionListener mSwipeFractionListener;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mScaledTouchSlop = configuration.getScaledTouchSlop();
        mScaledMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mScaledMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // DecelerateInterpolator makes open and close animations slow down near their end.
        mScroller = new OverScroller(context, new DecelerateInterpolator());
    }

    public abstract boolean isMenuOpen();

    public abstract boolean isMenuOpenNotEqual();

    public abstract void smoothOpenMenu(int duration);

    public abstract void smoothCloseMenu(int duration);

    public void smoothOpenMenu() {
        smoothOpenMenu(DEFAULT_SCROLLER_DURATION);
    }

    public void smoothCloseMenu() {
        smoothCloseMenu(DEFAULT_SCROLLER_DURATION);
    }

    /**
     * 菜单既没完全打开也没完全关闭
     */
    public boolean isNotInPlace() {
        // True when scrolled partway, for example scrollX 100 with a menu 240 wide.
        return mCurrentSwiper != null && getScrollX() != 0 && !isMenuOpen();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void setSwipeFractionListener(SwipeFractionListener listener) {
        mSwipeFractionListener = listener;
    }

    public View getContentView() {
        return mContentView;
    }
}
