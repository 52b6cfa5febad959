/*
 * Callback with one method that receives the scrolled-to time as a java.util.Date.
 */
package com.belvavik.olinking.customerview.pickerview.listener;

import java.util.Date;

/**
 * 时间滑动回调
 */

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
