/*
 * Callback that receives three option positions as int values, in parameter order.
 */
package com.belvavik.olinking.customerview.pickerview.listener;

/**
 * 选项划动回调
 */

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
