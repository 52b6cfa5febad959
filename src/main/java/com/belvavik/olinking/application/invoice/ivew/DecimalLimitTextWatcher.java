/*
 * Keeps an EditText to a decimal amount by rewriting the field from onTextChanged whenever new
 * text breaks a rule. A lone "." becomes "0.", and fraction digits past the limit are cut. A
 * leading "0" must be followed by ".". When a maximum length is set, input that pushes the integer
 * part past it is undone.
 */
package com.belvavik.olinking.application.invoice.ivew;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public class DecimalLimitTextWatcher implements TextWatcher {
    private final EditText editText;
    /**
     * Number of digits allowed after the point; it also takes room out of maxLength in the length
     * checks.
     */
    private int digits = 2;//小数位数
    /**
     * Zero, as the one-argument constructor leaves it, turns the length check off.
     */
    private int maxLength;

    public DecimalLimitTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public DecimalLimitTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    public DecimalLimitTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //删除等特殊字符，直接返回
        if (TextUtils.isEmpty(s)) {
            return;
        }
        //如果第一个输入的是“.”，则需要在前面补上“0”
        if (s.toString().trim().equals(".")) {
            String text = "0" + s;
            editText.setText(text);
            editText.setSelection(2);
        }

        //验证输入金额的规范性
        if (s.toString().contains(".")) {
            // With digits 2, "3.456" has 5 - 1 - 1 = 3 fraction digits, so it is cut to
            // subSequence(0, 4), which is "3.45".
            if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                CharSequence truncated = s.subSequence(0, s.toString().indexOf(".") + digits + 1);
                editText.setText(truncated);
                editText.setSelection(truncated.length());
            }
        }
        //不允许输入多个“0”，第一位是“0”的话，保证第二位是“.”
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // For example "05" is reset to "0", while "0.5" is kept.
            if (s.toString().charAt(1) != '.') {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
        //验证输入长度规范性
        if (maxLength > 0) {
            if (s.toString().contains(".")) {
                // The integer part may hold maxLength - digits - 1 characters. With maxLength 10
                // and digits 2 that is 7, so a point at index 8 fails and the just-inserted range
                // start..start+count is removed.
                if ((s.toString().indexOf(".")) > (maxLength - digits - 1)) {
                    CharSequence onChange = s.subSequence(count + start, s.length());
                    CharSequence beforeChange = s.subSequence(0, start);
                    CharSequence finalText = beforeChange.toString() + onChange;
                    editText.setText(finalText);
                    editText.setSelection(finalText.length());
                }
            } else {
                if ((s.length()) > (maxLength - digits - 1)) {
                    // Without a dot, likewise only the just-typed range is dropped.
                    CharSequence text = s.subSequence(0, start).toString()
                            + s.subSequence(start + count, s.length());
                    editText.setText(text);
                    editText.setSelection(start);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
