/*
 * Limits an EditText to money-style input by rewriting its text as it changes. It cuts digits past
 * the allowed number of decimals, turns a lone decimal point into "0.", and reduces a leading 0
 * that is not followed by a point to just "0". Each rewrite sets the text and moves the cursor to
 * a fixed spot.
 */
package com.belvavik.olinking.application.invoice.ivew;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyTextWatcher implements TextWatcher {
    private EditText editText;
    //精确到小数点后几位
    private int digits = 2;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * 设置精确到小数点后几位
     */
    public MoneyTextWatcher setDigits(int d) {
        // Returns this so the call can be chained after the constructor.
        this.digits = d;
        return this;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // Counts the characters after the point. For example, with digits 2 and "3.456", that
            // is 5 - 1 - 1 = 3, which is more than 2, so the text is cut at 1 + 2 + 1 = 4, giving
            // "3.45".
            if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                s = s.toString()
                        .subSequence(0,
                                s.toString().indexOf(".") + digits + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        //判断第一个输入的是否是小数点．如果是，补0
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            // Position 2 puts the cursor just after "0.".
            editText.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // For example, "05" is reset to "0", so a value can start with 0 only as "0.".
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
