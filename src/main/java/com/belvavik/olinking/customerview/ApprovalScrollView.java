/*
 * ScrollView that tells one listener when the scroll position reaches the bottom or the top of its
 * content. The check runs on every scroll change, so each step that ends at an edge calls the
 * listener again.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 审批详情的 ScrollView：滚动到顶部或底部时回调
 */
public class ApprovalScrollView extends ScrollView {

    private IApprovalScrollChangedListener mListener;

    public ApprovalScrollView(Context context) {
        super(context);
    }

    public ApprovalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScrollChangedListener(IApprovalScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener or a child there is nothing to notify or measure.
        if (mListener == null || getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        // The bottom is reached when the scroll offset plus the viewport height covers the child
        // plus vertical padding; for example, with view height 800, child 1500 and no padding,
        // this fires once t is at least 700.
        if (t + getHeight() >= child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom()) {
            mListener.onScrolledToBottom();
        } else if (t <= 0) {
            mListener.onScrolledToTop();
        }
    }

    public interface IApprovalScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }
}
