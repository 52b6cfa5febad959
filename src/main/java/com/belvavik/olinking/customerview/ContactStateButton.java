/*
 * Button that shows one of five fixed states, each a label from string resources, a background
 * color, a text color and whether it can be pressed, and remembers the last state applied.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.belvavik.olinking.R;

public class ContactStateButton extends AppCompatButton {
    /**
     * Starts at 0 without any styling; getState returns 0 until setButton applies a valid state.
     */
    private int mState = 0;
    /**
     * Kept for resolving label strings in setButton.
     */
    private Context context;


    public ContactStateButton(Context context) {
        super(context);
        this.context = context;
    }

    public ContactStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    /**
     * 按状态（0~4）设置按钮文字、颜色及是否可点击，超出范围时不做处理
     */
    public void setButton(int state) {
        String btnText = null;
        String backColor = null;
        String textColor = null;
        boolean btnEnable = false;
        // An invalid call also leaves mState alone: setButton(5) after setButton(2) keeps getState
        // at 2.
        if (state < 0 || state > 4) {
            return;
        }
        mState = state;
        switch (state) {
            case 0:
                btnText = context.getString(R.string.common_add);
                backColor = "#63ce14";
                textColor = "#ffffff";
                btnEnable = true;
                break;
            case 1:
                btnText = context.getString(R.string.common_invite);
                backColor = "#6699ff";
                textColor = "#ffffff";
                btnEnable = true;
                break;
            case 2:
                btnText = context.getString(R.string.common_agree);
                backColor = "#63ce14";
                textColor = "#ffffff";
                btnEnable = true;
                break;
            case 3:
                btnText = context.getString(R.string.string_refuse);
                backColor = "#ff6666";
                textColor = "#ffffff";
                btnEnable = true;
                break;
            // The only state that disables the button: white background, grey text, neither
            // clickable nor enabled.
            case 4:
                btnText = context.getString(R.string.common_already_added);
                backColor = "#ffffff";
                textColor = "#bbbbbb";
                btnEnable = false;
                break;
            default:
                break;
        }
        // Clickable and enabled follow the same flag; the colors are #rrggbb strings parsed on
        // each call.
        setClickable(btnEnable);
        setEnabled(btnEnable);
        setText(btnText);
        setBackgroundColor(Color.parseColor(backColor));
        setTextColor(Color.parseColor(textColor));
    }

    public int getState() {
        return mState;
    }
}
