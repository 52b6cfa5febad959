/*
 * Callback with a single method, customLayout, that receives one View.
 */
package com.belvavik.olinking.customerview.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
