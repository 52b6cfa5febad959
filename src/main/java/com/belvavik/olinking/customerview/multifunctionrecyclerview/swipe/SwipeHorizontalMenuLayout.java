/*
 * Turns horizontal drags into this layout's scrollX, so that a menu laid out past the left or
 * right edge slides into view. onInterceptTouchEvent claims a drag once it passes the slop and is
 * more horizontal than vertical. onTouchEvent then scrolls by the finger's movement through
 * scrollMenu, and on release settle chooses open or close from fling speed or distance.
 * mCurrentSwiper, picked by the first drag direction from a closed state, decides clamping,
 * animation direction and callbacks; animations run in mScroller and are applied in computeScroll.
 */
package com.belvavik.olinking.customerview.multifunctionrecyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.belvavik.olinking.R;

/**
 * 横向侧滑菜单：内容视图 smContentView，右侧菜单 smMenuViewRight，左侧菜单 smMenuViewLeft（可选）
 */
public class SwipeHorizontalMenuLayout extends SwipeMenuLayout {

    /**
     * These are shared by intercept and touch handling; mLastX is the point each scroll step is
     * measured from.
     */
    private int mDownX;
    private int mDownY;
    private int mLastX;
    /**
     * True once the current gesture has been claimed as a horizontal drag.
     */
    private boolean mDragging;
    /**
     * Obtained on the first touch event and recycled on UP or CANCEL.
     */
    private VelocityTracker mVelocityTracker;

    public SwipeHorizontalMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = findViewById(R.id.smContentView);
        // If no child has the content id, the first child is used as the content.
        if (mContentView == null && getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
        View left = findViewById(R.id.smMenuViewLeft);
        if (left != null) {
            mBeginSwiper = new LeftHorizontalSwiper(left);
        }
        View right = findViewById(R.id.smMenuViewRight);
        if (right != null) {
            mEndSwiper = new RightHorizontalSwiper(right);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = y;
                mDragging = false;
                // 菜单打开时点在内容上，拦截下来用于关闭菜单
                return isMenuOpen() && mCurrentSwiper.isClickOnContentView(this, x);
            case MotionEvent.ACTION_MOVE:
                int dx = x - mDownX;
                int dy = y - mDownY;
                // Needs swiping enabled and a horizontal move past the slop that is larger than
                // the vertical one, for example dx 30 and dy 10 with a slop of 24.
                if (swipeEnable && Math.abs(dx) > mScaledTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    // Scrolling starts from this point, so the slop distance already moved does
                    // not make the content jump.
                    mLastX = x;
                    disallowParentIntercept();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        int x = (int) ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = (int) ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!swipeEnable) {
                    break;
                }
                // Also covers gestures that reach here without interception, such as a down on
                // this view itself.
                if (!mDragging && Math.abs(x - mDownX) > mScaledTouchSlop) {
                    mDragging = true;
                    disallowParentIntercept();
                }
                if (mDragging) {
                    // A finger moving left gives a positive step, raising scrollX toward the right
                    // menu; for example, mLastX 500 and x 480 scroll by 20.
                    scrollMenu(mLastX - x);
                    mLastX = x;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Velocity in pixels per second, capped at the system's maximum fling speed.
                    mVelocityTracker.computeCurrentVelocity(1000, mScaledMaxFlingVelocity);
                    settle((int) mVelocityTracker.getXVelocity());
                } else if (isMenuOpen() && mCurrentSwiper.isClickOnContentView(this, x)) {
                    smoothCloseMenu();
                }
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void scrollMenu(int dis) {
        int target = getScrollX() + dis;
        // A side is picked only while closed, so a single drag cannot cross through 0 to the other
        // menu; if no menu exists on that side, the step is dropped.
        if (mCurrentSwiper == null || getScrollX() == 0) {
            if (target > 0 && mEndSwiper != null) {
                mCurrentSwiper = mEndSwiper;
            } else if (target < 0 && mBeginSwiper != null) {
                mCurrentSwiper = mBeginSwiper;
            } else {
                return;
            }
        }
        // The swiper clamps the target to its own range, and scrollY is forced to 0.
        Checker checker = mCurrentSwiper.checkXY(target, getScrollY());
        scrollTo(checker.x, 0);
    }

    /**
     * 手指抬起：快速滑动按方向决定，否则超过一半就打开
     */
    private void settle(int velocityX) {
        if (mCurrentSwiper == null) {
            return;
        }
        boolean open;
        // Only speeds above the system's minimum fling speed count as flings.
        if (Math.abs(velocityX) > mScaledMinFlingVelocity) {
            // 右侧菜单向左滑打开，左侧菜单向右滑打开
            open = mCurrentSwiper == mEndSwiper ? velocityX < 0 : velocityX > 0;
        } else {
            // Example: with a menu 200 wide and |scrollX| at 110, 110 >= 100, so the menu opens.
            open = Math.abs(getScrollX()) >= mCurrentSwiper.getMenuWidth() * AUTO_OPEN_PERCENT;
        }
        if (open) {
            smoothOpenMenu();
        } else {
            smoothCloseMenu();
        }
    }

    @Override
    public boolean isMenuOpen() {
        // A scrollX of 0 counts as closed even if a swiper is still selected.
        return mCurrentSwiper != null && getScrollX() != 0 && mCurrentSwiper.isMenuOpen(getScrollX());
    }

    @Override
    public boolean isMenuOpenNotEqual() {
        return mCurrentSwiper != null && mCurrentSwiper.isMenuOpenNotEqual(getScrollX());
    }

    @Override
    public void smoothOpenMenu(int duration) {
        if (mCurrentSwiper == null) {
            // If no drag has happened yet, the right menu is preferred, then the left.
            mCurrentSwiper = mEndSwiper != null ? mEndSwiper : mBeginSwiper;
        }
        if (mCurrentSwiper != null) {
            // Stops any running animation so the new one starts from the current scrollX.
            mScroller.abortAnimation();
            mCurrentSwiper.autoOpenMenu(mScroller, getScrollX(), duration);
            invalidate();
        }
    }

    @Override
    public void smoothCloseMenu(int duration) {
        if (mCurrentSwiper != null) {
            mScroller.abortAnimation();
            mCurrentSwiper.autoCloseMenu(mScroller, getScrollX(), duration);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset() && mCurrentSwiper != null) {
            int currX = Math.abs(mScroller.getCurrX());
            // The scroller value's magnitude is the offset; it is applied as positive for the
            // right menu and negative for the left.
            scrollTo(mCurrentSwiper == mEndSwiper ? currX : -currX, 0);
            postInvalidate();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mSwipeFractionListener != null && mCurrentSwiper != null && mCurrentSwiper.getMenuWidth() > 0) {
            // Example: l of -60 with a left menu 240 wide reports 0.25.
            float fraction = Math.abs(l) / (float) mCurrentSwiper.getMenuWidth();
            if (mCurrentSwiper == mBeginSwiper) {
                mSwipeFractionListener.beginMenuSwipeFraction(this, fraction);
            } else {
                mSwipeFractionListener.endMenuSwipeFraction(this, fraction);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Replaces the frame layout pass: the content fills this view, the right menu sits just
        // past the right edge and the left menu just before 0, so positive scrollX reveals the
        // right menu and negative scrollX the left.
        int width = right - left;
        int height = bottom - top;
        if (mContentView != null) {
            mContentView.layout(0, 0, width, height);
        }
        if (mEndSwiper != null) {
            View menu = mEndSwiper.getMenuView();
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
        if (mBeginSwiper != null) {
            View menu = mBeginSwiper.getMenuView();
            menu.layout(-menu.getMeasuredWidth(), 0, 0, height);
        }
    }
}
