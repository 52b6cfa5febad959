/*
 * Single-line text footer that shows either the loading text or the no-more-data text, styled in
 * code by its constructor.
 */
package com.belvavik.olinking.customerview.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 经典上拉加载尾部：显示在内容底部的一行文字
 */
public class ClassicsFooter extends AppCompatTextView {

    /**
     * Static and not final, so reassigning it changes the text of any footer whose text is set
     * afterwards, in the constructor or in setNoMoreData.
     */
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#666666"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        // Converts 16 dp to pixels; at a density of 2.0, the top and bottom padding is 32 px each.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText(REFRESH_FOOTER_LOADING);
    }

    /**
     * 切换 加载中 / 没有更多数据 的提示
     */
    public void setNoMoreData(boolean noMoreData) {
        setText(noMoreData ? REFRESH_FOOTER_NOTHING : REFRESH_FOOTER_LOADING);
    }
}
