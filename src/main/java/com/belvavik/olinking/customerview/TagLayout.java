/*
 * Flow-wrapping row of text tags that callers add and remove by their text, each tag reporting its
 * own text to a single click listener when tapped. Spacing is set to 8dp both ways at
 * construction. Each tag comes from createTagView, which subclasses can restyle, and addChild then
 * applies the current text size and optional background resource on top. Changing those settings
 * therefore affects only tags added afterwards.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * 标签布局：按文字添加/删除标签，点击标签回调其文字
 */
public class TagLayout extends Flowlayout {

    /**
     * Size in sp applied to each tag as it is added; tags already present keep the size they were
     * given.
     */
    private int mTextSize = 13;
    /**
     * Drawable resource id; 0 means keep the outlined background built in createTagView.
     */
    private int mTextBackground = 0;
    private OnTagClickListener mOnTagClickListener;

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHorizontalSpacing = dp(8);
        mVerticalSpacing = dp(8);
    }

    public void setTextSize(int sp) {
        mTextSize = sp;
    }

    /**
     * 标签背景的 drawable 资源
     */
    public void setTextBackground(int resId) {
        mTextBackground = resId;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void addChild(String tag) {
        addChild(tag, -1);
    }

    /**
     * index 为插入位置，-1 加在最后
     */
    public void addChild(final String tag, int index) {
        // Null or empty text adds nothing.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        TextView textView = createTagView(tag);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        if (mTextBackground != 0) {
            // Runs after createTagView, so a resource set here replaces the background built
            // there.
            textView.setBackgroundResource(mTextBackground);
        }
        // The lambda captures this call's text, so the callback gets the string passed in here
        // rather than reading the view.
        textView.setOnClickListener(v -> {
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick(tag);
            }
        });
        // An out-of-range index falls back to -1, which appends. With 3 children, index 5 or -2
        // appends, index 3 also appends, and index 0 puts the tag first.
        addView(textView, index < 0 || index > getChildCount() ? -1 : index);
    }

    public void removeChild(String tag) {
        // Scans from the last child backwards and removes only the first match found, so with
        // duplicate tags the one nearest the end goes; EditText children are never matched.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof TextView && !(child instanceof android.widget.EditText)
                    && TextUtils.equals(((TextView) child).getText(), tag)) {
                removeViewAt(i);
                return;
            }
        }
    }

    @Override
    protected TextView createTagView(String text) {
        TextView textView = super.createTagView(text);
        // Blue text on a white rounded box with a blue outline of at least one pixel, even when
        // the dp conversion of 0.5 gives 0.
        textView.setTextColor(Color.parseColor("#0190DE"));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke(Math.max(1, dp(0.5f)), Color.parseColor("#0190DE"));
        background.setCornerRadius(dp(4));
        textView.setBackground(background);
        textView.setPadding(dp(8), dp(3), dp(8), dp(3));
        return textView;
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}
