/*
 * Callback for a signing result string and for a fingerprint-disabled notice with its activity.
 */
package com.belvavik.jcsealsdk;

import android.app.Activity;

public interface IOnSealResult {
    void onSealResult(String result);
    void fingerDisable(Activity activity);
}
