/*
 * Builds a fixed horizontal settings row in code: an optional left icon, an optional portrait, a
 * title with an optional subtitle beneath it, a stretching right-hand text, an optional checkbox
 * and a trailing arrow. The constructor sets the row padding and a white fallback background,
 * creates all the children, then applies XML attributes. Those attributes only fill in text and
 * toggle visibility on children that already exist. Setters change the texts afterwards, and
 * checkbox changes go to a single OnCbChangedListener slot.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavik.olinking.R;

/**
 * 横向的一行设置项：左图标 / 头像 / 左侧标题(下方副标题) …… 右侧文字 / 勾选框 / 箭头
 */
public class HorizontalItemsView extends LinearLayout {

    private ImageView mLeftIcon;
    private PortraitView mPortraitView;
    private TextView mLeftText;
    private TextView mViceText;
    private TextView mRightText;
    private CheckBox mCheckBox;
    private ImageView mArrow;
    private OnCbChangedListener mCbChangedListener;

    public HorizontalItemsView(Context context) {
        this(context, null);
    }

    public HorizontalItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A background supplied through XML or a style is kept; white is only the fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        int padding = dp(15);
        setPadding(padding, dp(12), padding, dp(12));
        setMinimumHeight(dp(50));
        // initViews must run before initAttrs, because the attribute setters write into the child
        // views that initViews creates.
        initViews(context);
        initAttrs(context, attrs);
    }

    private void initViews(Context context) {
        mLeftIcon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
        iconParams.rightMargin = dp(10);
        // Children are added left to right, and hidden ones are GONE so they take no space in the
        // row.
        mLeftIcon.setVisibility(GONE);
        addView(mLeftIcon, iconParams);

        mPortraitView = new PortraitView(context);
        LayoutParams portraitParams = new LayoutParams(dp(56), dp(56));
        portraitParams.rightMargin = dp(12);
        mPortraitView.setVisibility(GONE);
        addView(mPortraitView, portraitParams);

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        mLeftText = new TextView(context);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mLeftText.setTextColor(Color.parseColor("#333333"));
        mLeftText.setSingleLine(true);
        textLayout.addView(mLeftText);
        mViceText = new TextView(context);
        mViceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mViceText.setTextColor(Color.parseColor("#999999"));
        mViceText.setVisibility(GONE);
        textLayout.addView(mViceText);
        addView(textLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mRightText = new TextView(context);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightText.setTextColor(Color.parseColor("#999999"));
        mRightText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mRightText.setSingleLine(true);
        mRightText.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the right text all the leftover width. This pushes the
        // checkbox and arrow to the far edge and ellipsizes long values at the end.
        LayoutParams rightParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        rightParams.leftMargin = dp(10);
        addView(mRightText, rightParams);

        mCheckBox = new CheckBox(context);
        mCheckBox.setVisibility(GONE);
        // 勾选状态一变就回调，代码里 setCbChecked 也回调（聊天设置的整行点击经它切换）
        mCheckBox.setOnCheckedChangeListener((v, checked) -> {
            if (mCbChangedListener != null) {
                mCbChangedListener.onCbChanged(checked);
            }
        });
        addView(mCheckBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mArrow = new ImageView(context);
        mArrow.setImageResource(R.mipmap.next_pag_c_3x);
        LayoutParams arrowParams = new LayoutParams(dp(16), dp(16));
        arrowParams.leftMargin = dp(8);
        addView(mArrow, arrowParams);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Views built in code keep the defaults from initViews: the icon, portrait, checkbox and
        // subtitle are hidden, and the arrow is shown.
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalItemsView);
        setLeftText(array.getString(R.styleable.HorizontalItemsView_left_text));
        setRightText(array.getString(R.styleable.HorizontalItemsView_right_text));
        setViceText(array.getString(R.styleable.HorizontalItemsView_vice_text));
        Drawable icon = array.getDrawable(R.styleable.HorizontalItemsView_left_icon);
        if (icon != null) {
            mLeftIcon.setImageDrawable(icon);
            mLeftIcon.setVisibility(VISIBLE);
        }
        mPortraitView.setVisibility(array.getBoolean(R.styleable.HorizontalItemsView_show_portrait, false) ? VISIBLE : GONE);
        mCheckBox.setVisibility(array.getBoolean(R.styleable.HorizontalItemsView_show_checkbox, false) ? VISIBLE : GONE);
        // The arrow defaults to shown when the attribute is absent, unlike the portrait and
        // checkbox, which default to hidden.
        mArrow.setVisibility(array.getBoolean(R.styleable.HorizontalItemsView_show_arrow, true) ? VISIBLE : GONE);
        array.recycle();
    }

    /**
     * Rounds to the nearest pixel: 15dp at density 1.5 is 22.5, and adding 0.5 before truncating
     * gives 23.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLeftText(String text) {
        mLeftText.setText(text == null ? "" : text);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    /**
     * 左侧标题下方的副标题，空时隐藏
     */
    public void setViceText(String text) {
        mViceText.setText(text);
        mViceText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightText(String text) {
        mRightText.setText(text == null ? "" : text);
    }

    /**
     * text 为空时显示 defaultText
     */
    public void setRightText(String text, String defaultText) {
        // Null or empty text selects defaultText, so ("", "none") shows "none". If defaultText is
        // also null, the one-argument setter shows an empty string.
        setRightText(TextUtils.isEmpty(text) ? defaultText : text);
    }

    public void setCbChecked(boolean checked) {
        mCheckBox.setChecked(checked);
    }

    public boolean isCbChecked() {
        return mCheckBox.isChecked();
    }

    /**
     * Holds only one listener: each call replaces the previous one, and passing null stops the
     * callbacks.
     */
    public void addCbChangedListener(OnCbChangedListener listener) {
        mCbChangedListener = listener;
    }

    /**
     * Exposes the portrait so callers can load an image into it; within this class its visibility
     * is set only from the show_portrait attribute.
     */
    public PortraitView getPortraitView() {
        return mPortraitView;
    }

    public interface OnCbChangedListener {
        void onCbChanged(boolean isChecked);
    }
}
