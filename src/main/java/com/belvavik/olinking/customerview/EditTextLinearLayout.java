/*
 * LinearLayout whose own click focuses the first EditText found inside it and asks for the soft
 * keyboard. findEditText searches depth-first in child order, so with several fields the earliest
 * one in that order wins. A child that handles its own clicks keeps them, and another click
 * listener set on this layout replaces the focusing one.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 包着输入框的搜索栏：点在栏内任意位置都让里面的输入框获得焦点并弹出键盘
 */
public class EditTextLinearLayout extends LinearLayout {

    public EditTextLinearLayout(Context context) {
        this(context, null);
    }

    public EditTextLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            EditText editText = findEditText(EditTextLinearLayout.this);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    private EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        // With no EditText anywhere below, the click does nothing.
        return null;
    }
}
