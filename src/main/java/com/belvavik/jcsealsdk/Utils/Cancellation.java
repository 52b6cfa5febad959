/*
 * Wraps a single cancellation signal: the platform android.os.CancellationSignal on API 28 and
 * above, the androidx one below. The constructor creates exactly one of the two fields. Each
 * method checks the androidx field first and otherwise forwards to the platform signal, so callers
 * never choose between them.
 */
package com.belvavik.jcsealsdk.Utils;

import android.os.Build;

public class Cancellation {

    android.os.CancellationSignal cancellationSignal;
    /**
     * Stays null on API 28 and above. FingerprintIdentify passes this field directly to
     * FingerprintManagerCompat.authenticate on its pre-Q path.
     */
    androidx.core.os.CancellationSignal cancellationSignalX;

    public Cancellation() {
        if (Build.VERSION.SDK_INT >= 28) {
            cancellationSignal = new android.os.CancellationSignal();
        } else {
            cancellationSignalX = new androidx.core.os.CancellationSignal();
        }
    }

    public boolean isCanceled() {
        if (cancellationSignalX != null) {
            return cancellationSignalX.isCanceled();
        } else {
            return cancellationSignal.isCanceled();
        }
    }

    public void cancel() {
        if (cancellationSignalX != null) {
            cancellationSignalX.cancel();
        } else {
            cancellationSignal.cancel();
        }
    }

    public void setOnCancelListener(CancelListener listener) {
        if (cancellationSignalX != null) {
            // The method reference adapts CancelListener to the OnCancelListener type of whichever
            // library signal is in use.
            cancellationSignalX.setOnCancelListener(listener::onCancel);
        } else {
            cancellationSignal.setOnCancelListener(listener::onCancel);
        }
    }

    public interface CancelListener {
        void onCancel();
    }
}
