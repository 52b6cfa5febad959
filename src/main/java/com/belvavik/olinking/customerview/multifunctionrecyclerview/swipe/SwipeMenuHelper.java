/*
 * Keeps at most one row's swipe menu open in a list. The list calls handleListDownTouchEvent on
 * each down. It finds the row under the finger through the Callback and closes the previously
 * tracked layout if a different row is touched while that layout is open or partly open. It then
 * tracks the touched row's SwipeMenuLayout. setScrollEnable and closeMenu act on the tracked
 * layout.
 */
package com.belvavik.olinking.customerview.multifunctionrecyclerview.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表里的侧滑菜单管理：同一时间只开一个，按下别的条目时关闭已打开的菜单
 */
public class SwipeMenuHelper {

    private final Callback mCallback;
    private SwipeMenuLayout mOldSwipedLayout;
    /**
     * -1 means no row has been tracked yet.
     */
    private int mOldTouchedPosition = -1;
    private boolean mScrollEnable = true;

    public SwipeMenuHelper(Context context, Callback callback) {
        mCallback = callback;
    }

    /**
     * 列表收到 ACTION_DOWN 时调用，返回是否拦截
     */
    public boolean handleListDownTouchEvent(MotionEvent ev, boolean defaultIntercepted) {
        boolean intercepted = defaultIntercepted;
        View touchingView = findChildViewUnder((int) ev.getX(), (int) ev.getY());
        int touchingPosition = touchingView == null ? -1 : mCallback.getPositionForView(touchingView);
        // Intercepting keeps this down from reaching the new row, so the first tap elsewhere only
        // closes the open menu.
        if (touchingPosition != mOldTouchedPosition && mOldSwipedLayout != null
                && (mOldSwipedLayout.isMenuOpen() || mOldSwipedLayout.isNotInPlace())) {
            mOldSwipedLayout.smoothCloseMenu();
            intercepted = true;
        }
        if (touchingView != null) {
            // The callback may substitute a different view for this position before the search.
            touchingView = mCallback.transformTouchingView(touchingPosition, touchingView);
            SwipeMenuLayout swipeLayout = findSwipeMenuLayout(touchingView);
            if (swipeLayout != null) {
                // Each newly touched layout receives the current swipe setting.
                swipeLayout.setSwipeEnable(mScrollEnable);
                mOldSwipedLayout = swipeLayout;
                mOldTouchedPosition = touchingPosition;
            }
        }
        return intercepted;
    }

    public void closeMenu() {
        if (mOldSwipedLayout != null && (mOldSwipedLayout.isMenuOpen() || mOldSwipedLayout.isNotInPlace())) {
            mOldSwipedLayout.smoothCloseMenu();
        }
    }

    /**
     * 是否允许条目侧滑
     */
    public void setScrollEnable(boolean scrollEnable) {
        mScrollEnable = scrollEnable;
        if (mOldSwipedLayout != null) {
            mOldSwipedLayout.setSwipeEnable(scrollEnable);
        }
    }

    private View findChildViewUnder(int x, int y) {
        // Searched from last to first so the topmost child wins where rows overlap; translation is
        // included so that animating rows match where they are drawn.
        for (int i = mCallback.getRealChildCount() - 1; i >= 0; i--) {
            View child = mCallback.getRealChildAt(i);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx
                    && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    private SwipeMenuLayout findSwipeMenuLayout(View view) {
        // Depth-first search that returns the first SwipeMenuLayout found, including the view
        // itself.
        if (view instanceof SwipeMenuLayout) {
            return (SwipeMenuLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeMenuLayout found = findSwipeMenuLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Supplies list positions and the children searched for touches.
     */
    public interface Callback {
        int getPositionForView(View view);

        int getRealChildCount();

        View getRealChildAt(int index);

        View transformTouchingView(int touchingPosition, View touchingView);
    }
}
