/*
 * Callback for a confirmed selection: three option positions as ints plus a View.
 */
package com.belvavik.olinking.customerview.pickerview.listener;

import android.view.View;

/**
 * 选项选择结果回调
 */

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
