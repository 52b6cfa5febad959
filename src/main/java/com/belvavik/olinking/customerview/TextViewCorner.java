/*
 * Text view centered on a solid colored background that is either a 6dp-rounded rectangle or an
 * oval. Each change to the shape type or color rebuilds the background drawable at once. The view
 * defaults to white text unless the layout tag sets a text color.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带彩色底的图标文字（常配合 iconfont 字体使用）。shapeType 0 为圆角矩形，1 为圆形；底色由 setBorderColor 设置
 */
public class TextViewCorner extends AppCompatTextView {

    public static final int SHAPE_ROUND_RECT = 0;
    public static final int SHAPE_OVAL = 1;

    private int mShapeType = SHAPE_ROUND_RECT;
    private int mBorderColor = Color.parseColor("#0190DE");

    public TextViewCorner(Context context) {
        this(context, null);
    }

    public TextViewCorner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 布局里没写 textColor 时默认白字
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(Color.WHITE);
        }
        // Applies the default blue fill and rounded rectangle before any setter is called.
        updateBackground();
    }

    public void setShapeType(int shapeType) {
        mShapeType = shapeType;
        updateBackground();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        updateBackground();
    }

    /**
     * Builds a fresh drawable each time. Any shape type other than SHAPE_OVAL gets 6dp corners in
     * pixels, e.g. 18px at density 3.
     */
    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(mBorderColor);
        if (mShapeType == SHAPE_OVAL) {
            drawable.setShape(GradientDrawable.OVAL);
        } else {
            drawable.setCornerRadius(6 * getResources().getDisplayMetrics().density);
        }
        setBackground(drawable);
    }
}
