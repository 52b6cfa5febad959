/*
 * Callback with one method that takes no arguments and returns nothing, signalling a change of
 * selected time.
 */
package com.belvavik.olinking.customerview.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
