/*
 * Settings row built in code: a weighted title TextView beside a SwitchCompat, with padding, a
 * minimum height and a white background unless XML set one. The switch's own listener forwards
 * changes to OnCheckChangedListener except while setCheck raises mSilent. Only changes not made
 * through setCheck reach the listener. The title comes from the civ_title attribute or from
 * setTitle.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.belvavik.olinking.R;

/**
 * 带开关的设置行：左侧标题（属性 civ_title），右侧开关；只有用户拨动开关才回调
 */
public class CheckItemView extends LinearLayout {

    private final TextView mTitle;
    private final SwitchCompat mSwitch;
    private OnCheckChangedListener mListener;
    /**
     * True only for the duration of setCheck; it suppresses the forwarded callback.
     */
    private boolean mSilent;

    public CheckItemView(Context context) {
        this(context, null);
    }

    public CheckItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are dp values multiplied by the display density; for example, density 3 gives 45
        // px horizontal padding, 30 px vertical padding and a 150 px minimum height.
        float density = getResources().getDisplayMetrics().density;
        setPadding((int) (15 * density), (int) (10 * density), (int) (15 * density), (int) (10 * density));
        setMinimumHeight((int) (50 * density));
        // A background from XML attributes has already been applied by super and is kept.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setTextColor(Color.parseColor("#333333"));
        // Zero width with weight 1 lets the title take all the space the switch leaves.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSwitch = new SwitchCompat(context);
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The lambda reads mSilent and mListener when it fires, so a listener set later still
        // receives changes.
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!mSilent && mListener != null) {
                mListener.onCheckChanged(buttonView, isChecked);
            }
        });
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CheckItemView);
            // getString returns null when the attribute is absent, which leaves the title empty.
            mTitle.setText(array.getString(R.styleable.CheckItemView_civ_title));
            array.recycle();
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * 代码设置状态，不触发回调
     */
    public void setCheck(boolean checked) {
        // setChecked runs the switch listener synchronously when the state changes, so raising the
        // flag around the call is enough to hide it; setting the current state fires nothing.
        mSilent = true;
        mSwitch.setChecked(checked);
        mSilent = false;
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    public void setOnCheckChangedListener(OnCheckChangedListener listener) {
        mListener = listener;
    }

    public interface OnCheckChangedListener {
        void onCheckChanged(CompoundButton buttonView, boolean isChecked);
    }
}
