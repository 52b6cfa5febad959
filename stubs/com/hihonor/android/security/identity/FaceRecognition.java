// Stand-in for Honor's face recognition device API (com.hihonor.android.security.identity, a device SDK; not
// served): this host has no face hardware, so the capability reports unsupported, no face is enrolled, and an
// authentication ends at once with an error (hardware unavailable).
package com.hihonor.android.security.identity;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import java.util.Optional;

public class FaceRecognition {

    /** Error code: no face hardware. */
    public static final int ERROR_HW_UNAVAILABLE = 1;

    private FaceRecognition() {
    }

    public static FaceRecognition getFaceRecognition(Context context) {
        return new FaceRecognition();
    }

    public Optional<FaceRecognitionCapability> getFaceRecognitionCapability() {
        return Optional.of(new FaceRecognitionCapability(false, false));
    }

    public boolean hasEnrolledTemplates() {
        return false;
    }

    public void authenticate(CancellationSignal cancel, AuthenticationCallback callback) {
        if (callback == null || (cancel != null && cancel.isCanceled())) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAuthenticationError(ERROR_HW_UNAVAILABLE, "Face recognition hardware is not available"));
    }

    public static class FaceRecognitionCapability {
        private final boolean supported;
        private final boolean threeD;

        public FaceRecognitionCapability(boolean supported, boolean threeD) {
            this.supported = supported;
            this.threeD = threeD;
        }

        public boolean isSupported() {
            return supported;
        }

        public boolean is3D() {
            return threeD;
        }
    }

    public abstract static class AuthenticationCallback {
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
        }

        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        }

        public void onAuthenticationSucceeded() {
        }

        public void onAuthenticationFailed() {
        }
    }
}
