/*
 * Draws a solid #cccccc bar that fills the view's width and is always 2dp high, whatever height
 * the layout asks for.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.belvavik.olinking.utils.ScreenUtils;

/**
 * 分割线
 */

public class HorizontalDividerLineView extends View{

    /**
     * Pixel height derived once in the constructor from 2dp and the screen density.
     */
    private int dividerHeight;

    public HorizontalDividerLineView(Context context) {
        this(context,null);
    }

    public HorizontalDividerLineView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HorizontalDividerLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 2dp converted to pixels is used as the pixel height.
        dividerHeight = ScreenUtils.dp2px(context , 2.0F);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the height chosen by the superclass, so layout height attributes have no effect
        // on this view.
        setMeasuredDimension(widthMeasureSpec , dividerHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.parseColor("#cccccc"));
    }
}
