/*
 * Variant of TagLayout that starts with a 12sp text size and gives each tag grey text on a light
 * grey 2dp-rounded fill with no outline. It takes the parent's tag view, keeping its padding, and
 * swaps only the text color and background. A background resource set with setTextBackground still
 * replaces this fill when the tag is added.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 企业主页的标签：浅底色小标签
 */
public class TagLayoutOfEnterprise extends TagLayout {

    public TagLayoutOfEnterprise(Context context) {
        this(context, null);
    }

    public TagLayoutOfEnterprise(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(12);
    }

    @Override
    protected TextView createTagView(String text) {
        TextView textView = super.createTagView(text);
        textView.setTextColor(Color.parseColor("#666666"));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F2F2F2"));
        background.setCornerRadius(dp(2));
        textView.setBackground(background);
        return textView;
    }
}
