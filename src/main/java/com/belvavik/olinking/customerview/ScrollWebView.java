/*
 * A WebView for use inside a swiping parent such as a ViewPager. It keeps the touch gesture while
 * its content scrolls and hands the gesture back to the parent once vertical scrolling hits an
 * edge.
 */
package com.belvavik.olinking.customerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 解决与ViewPager滑动冲突问题
 * 当webview 向下滚动到最下面时候，viewpager可以切换到下一个项
 */

public class ScrollWebView extends WebView {

    public ScrollWebView(Context context) {
        super(context);
        init();
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    @SuppressLint("ClickableViewAccessibility")
    void init() {
        setOnTouchListener((v, event) -> {
            // Parents may not intercept until the finger lifts. Returning false lets the WebView
            // still handle the event itself.
            requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
            return false;
        });
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedY means the vertical scroll was stopped at the top or bottom edge.
        if (clampedY)
            requestDisallowInterceptTouchEvent(false);
    }
}
