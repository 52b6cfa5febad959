/*
 * EditText whose right compound drawable serves as a clear button. The icon shows only while the
 * field has focus and holds text; a focus listener and a text watcher both drive
 * setClearIconVisible. An ACTION_UP whose x falls in the right drawable area empties the text.
 * init installs its own focus listener, so a later setOnFocusChangeListener call replaces it.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.belvavik.olinking.R;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * The icon is kept here because the right slot is set to null while it is hidden.
     */
    private Drawable mClearDrawable;
    /**
     * Mirrors the focus state so the text watcher only shows the icon while the field is focused.
     */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 优先使用布局里设置的右侧图标
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.input_cancel_logol);
        }
        if (mClearDrawable != null) {
            // setCompoundDrawables needs explicit bounds; the icon is 18 dp square, for example 54
            // px at density 3.
            int size = (int) (18 * getResources().getDisplayMetrics().density);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        // The icon starts hidden; the focus and text listeners reveal it.
        setClearIconVisible(false);
        setOnFocusChangeListener((v, focus) -> {
            hasFocus = focus;
            setClearIconVisible(focus && length() > 0);
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Without focus, text changes such as setText from code leave the icon as it is.
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 抬起位置落在清除图标上时清空输入
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reading the current right drawable means taps do nothing while the icon is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area runs from where the total right padding (drawable included) begins to
            // the inner edge of the plain right padding; for example, width 600, total right
            // padding 80 and right padding 20 give x between 520 and 580.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                setText("");
            }
        }
        // The event still reaches super, so normal touch handling continues after clearing.
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
