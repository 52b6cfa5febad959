/*
 * Callback with one method, onDismiss, that receives one untyped Object argument.
 */
package com.belvavik.olinking.customerview.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
