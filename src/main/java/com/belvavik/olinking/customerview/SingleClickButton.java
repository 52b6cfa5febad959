/*
 * Throttles clicks by wrapping each listener passed to setOnClickListener. A click runs the
 * listener only when at least one second of elapsed realtime has passed since the last accepted
 * click.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 防重复点击的按钮：两次点击间隔小于 MIN_CLICK_DELAY_TIME 时忽略后一次
 */
public class SingleClickButton extends AppCompatButton {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Long.MIN_VALUE / 2 lets the first click pass: now minus this value stays a huge positive
     * number, whereas subtracting Long.MIN_VALUE itself would overflow to a negative.
     */
    private long lastClickTime = Long.MIN_VALUE / 2;

    public SingleClickButton(Context context) {
        this(context, null);
    }

    public SingleClickButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public SingleClickButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        if (l == null) {
            super.setOnClickListener(null);
            return;
        }
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                    // Only accepted clicks move the timestamp. With clicks at 5000, 5600 and 6100
                    // ms, the first and third run, because 6100 is 1100 ms after 5000.
                    lastClickTime = now;
                    l.onClick(v);
                }
            }
        });
    }
}
