/*
 * Draws a square focus frame: the outline is inset by half the stroke width, with four short tick
 * marks pointing inward from the middle of each edge. It draws with a 2dp stroke.
 */
package com.belvavik.olinking.application.customcamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 点击对焦时显示的对焦框
 */
public class FocusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#0190DE"));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the outer half of the line from being clipped at the
        // view bounds.
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
        // Tick length is one eighth of the width, for example 27 pixels for a 216-pixel frame. The
        // vertical ticks also use this width-based length.
        float mark = getWidth() / 8f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawLine(cx, half, cx, mark, paint);
        canvas.drawLine(cx, getHeight() - mark, cx, getHeight() - half, paint);
        canvas.drawLine(half, cy, mark, cy, paint);
        canvas.drawLine(getWidth() - mark, cy, getWidth() - half, cy, paint);
    }
}
