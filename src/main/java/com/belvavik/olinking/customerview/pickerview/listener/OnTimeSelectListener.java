/*
 * Callback that receives a start Date, an end Date and a View together.
 */
package com.belvavik.olinking.customerview.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, Date endDate, View v);
}
