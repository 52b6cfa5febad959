/*
 * Draws an upload-progress overlay on top of the normal image: a translucent mask and a centred
 * percentage appear while progress is below 100. setProgress clamps the value and requests a
 * redraw, and onDraw paints the image first and the overlay after it.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 显示上传进度的图片：进度未满 100 时盖一层半透明遮罩并显示百分比
 */
public class ProgressImageView extends AppCompatImageView {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 100, so a new view shows the plain image with no overlay.
     */
    private int mProgress = 100;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(Color.parseColor("#80000000"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Clamped to 0–100: -5 becomes 0 and 150 becomes 100.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mProgress < 100) {
            // 遮罩从上往下随进度收起
            float top = getHeight() * mProgress / 100f;
            canvas.drawRect(0, top, getWidth(), getHeight(), mMaskPaint);
            // Subtracting the average of descent and ascent centres the glyphs vertically on the
            // view's middle line.
            float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(mProgress + "%", getWidth() / 2f, y, mTextPaint);
        }
    }
}
