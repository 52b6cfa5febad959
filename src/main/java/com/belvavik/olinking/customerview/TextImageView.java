package com.belvavik.olinking.customerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字头像：圆形彩色底，显示名字的最后两个字，底色按名字固定取一种
 */
public class TextImageView extends AppCompatTextView {

    private static final String[] COLORS = {"#5AB8F1", "#F0A048", "#6CCB8A", "#F17B6F", "#9C8CE8", "#4DC6C1"};

    public TextImageView(Context context) {
        this(context, null);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setSingleLine(true);
    }

    public void setText(String name) {
        String text = name == null ? "" : name.trim();
        if (text.length() > 2) {
            text = text.substring(text.length() - 2);
        }
        super.setText(text);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        int index = TextUtils.isEmpty(name) ? 0 : Math.abs(name.hashCode() % COLORS.length);
        drawable.setColor(Color.parseColor(COLORS[index]));
        setBackground(drawable);
    }
}
