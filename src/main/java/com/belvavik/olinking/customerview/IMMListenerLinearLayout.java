/*
 * Reports soft-keyboard show and hide events to one InputWindowListener by comparing this layout's
 * height before and after each size change. This only detects the keyboard when the window resizes
 * to make room for it.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 监听软键盘弹出/收起的 LinearLayout（依据布局高度的变化判断）
 */
public class IMMListenerLinearLayout extends LinearLayout {

    private InputWindowListener listener;

    public IMMListenerLinearLayout(Context context) {
        super(context);
    }

    public IMMListenerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(InputWindowListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skips the first layout, where the old height is 0, and any change where the width also
        // changed, such as a rotation.
        if (listener == null || oldh == 0 || w != oldw) {
            return;
        }
        // 高度变化超过屏幕的 1/4 视为键盘弹出或收起
        int threshold = getResources().getDisplayMetrics().heightPixels / 4;
        // With a 1920px screen the threshold is 480. Shrinking from 1700 to 1000 calls show,
        // growing back calls hidden, and smaller changes call neither.
        if (oldh - h > threshold) {
            listener.show();
        } else if (h - oldh > threshold) {
            listener.hidden();
        }
    }

    public interface InputWindowListener {
        void show();

        void hidden();
    }
}
