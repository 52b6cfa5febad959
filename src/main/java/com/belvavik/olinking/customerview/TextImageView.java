/*
 * Avatar view that shows its image when one is set and otherwise draws a colored circle with up to
 * two characters of a name. setText keeps the last two characters of the trimmed name, picks the
 * circle color from the name's hash and clears the image. Setting a non-null image clears the
 * text. onDraw falls back to normal image drawing whenever the text is null or an image is
 * present.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 头像：有图片时显示图片；setText 后显示文字头像（圆形彩色底上显示名字的最后两个字，底色按名字固定取一种）
 */
public class TextImageView extends AppCompatImageView {

    private static final String[] COLORS = {"#5AB8F1", "#F0A048", "#6CCB8A", "#F17B6F", "#9C8CE8", "#4DC6C1"};

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText;

    public TextImageView(Context context) {
        this(context, null);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String name) {
        String text = name == null ? "" : name.trim();
        if (text.length() > 2) {
            text = text.substring(text.length() - 2);
        }
        mText = text;
        // The untrimmed name's hash picks the color: the remainder lies in -5..5 and abs maps it
        // to 0..5, so the index is always valid. Null or empty names use the first color, and the
        // same name always gets the same color.
        int index = TextUtils.isEmpty(name) ? 0 : Math.abs(name.hashCode() % COLORS.length);
        mBgPaint.setColor(Color.parseColor(COLORS[index]));
        // Calls the parent directly so the override below does not clear the text just set.
        super.setImageDrawable(null);
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // 设置了图片就不再显示文字
        if (drawable != null) {
            mText = null;
        }
        super.setImageDrawable(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText == null || getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        // The circle fits the shorter side and the text height is a third of it: a 120x90 view
        // gets a 45px radius and 30px text.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, size / 2f, mBgPaint);
        mTextPaint.setTextSize(size / 3f);
        // Shifts the baseline by half of ascent plus descent so the glyphs are centered vertically
        // on cy.
        float y = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(mText, cx, y, mTextPaint);
    }
}
