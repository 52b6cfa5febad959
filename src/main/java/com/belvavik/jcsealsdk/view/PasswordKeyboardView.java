package com.belvavik.jcsealsdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 密码数字键盘：1-9、0 和删除键，按键转给 OnKeyboardListener
 */
public class PasswordKeyboardView extends LinearLayout {

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    private OnKeyboardListener mListener;

    public PasswordKeyboardView(Context context) {
        this(context, null);
    }

    public PasswordKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52,
                getResources().getDisplayMetrics());
        int gap = (int) getResources().getDisplayMetrics().density;
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final String key = KEYS[i];
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextColor(Color.BLACK);
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == KEYS.length - 1 ? 16 : 22);
            keyView.setBackgroundColor(key.isEmpty() ? Color.parseColor("#DDDDDD") : Color.WHITE);
            LayoutParams lp = new LayoutParams(0, keyHeight, 1);
            lp.setMargins(gap, gap, gap, 0);
            row.addView(keyView, lp);
            if (key.isEmpty()) {
                continue;
            }
            final boolean isDelete = i == KEYS.length - 1;
            keyView.setOnClickListener(v -> {
                if (mListener == null) {
                    return;
                }
                if (isDelete) {
                    mListener.onDeleteKeyEvent();
                } else {
                    mListener.onInsertKeyEvent(key);
                }
            });
        }
    }

    public void setIOnKeyboardListener(OnKeyboardListener listener) {
        this.mListener = listener;
    }

    public interface OnKeyboardListener {

        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();
    }

    /**
     * 与 OnKeyboardListener 相同，旧的调用方使用这个名字
     */
    public interface IOnKeyboardListener extends OnKeyboardListener {
    }
}
