package com.belvavik.jcsealsdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvavik.jcsealsdk.R;

/**
 * 签章界面的标题栏：左边返回，中间标题（布局的 android:text 或 setTitleText），右边关闭（设置了关闭事件才显示）
 */
public class SealTitleView extends FrameLayout {

    private final TextView mBack;
    private final TextView mTitle;
    private final TextView mClear;

    public SealTitleView(Context context) {
        this(context, null);
    }

    public SealTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.color_title_background));
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        int padding = height / 4;
        setMinimumHeight(height);

        mBack = new TextView(context);
        mBack.setText("\u2039");
        mBack.setTextColor(Color.WHITE);
        mBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        mBack.setGravity(Gravity.CENTER);
        mBack.setPadding(padding, 0, padding, 0);
        addView(mBack, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setSingleLine(true);
        mTitle.setGravity(Gravity.CENTER);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mTitle.setText(a.getText(0));
        a.recycle();

        mClear = new TextView(context);
        mClear.setText("\u00d7");
        mClear.setTextColor(Color.WHITE);
        mClear.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        mClear.setGravity(Gravity.CENTER);
        mClear.setPadding(padding, 0, padding, 0);
        mClear.setVisibility(GONE);
        addView(mClear, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void setBackClickListener(OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }

    public void setClearClickListener(OnClickListener listener) {
        mClear.setOnClickListener(listener);
        mClear.setVisibility(listener == null ? GONE : VISIBLE);
    }
}
