/*
 * Starts face authentication through the device's FaceRecognition service, using static state
 * shared by three calls. isEnableFaceRecognition must run first: it stores the service instance
 * and the support flag that doAuthenticate requires, and otherwise doAuthenticate does nothing.
 * doAuthenticate stores a fresh signal, and its callback results are only logged. doCancel cancels
 * the most recently stored signal.
 */
package com.belvavik.jcsealsdk.Utils;

import android.content.Context;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Log;

import com.hihonor.android.security.identity.FaceRecognition;

public class HonorIdentify {


    private static FaceRecognition mFaceRecognition;
    private static CancellationSignal mSignal ;
    private static boolean isSupported;
    private static boolean is3D;

    /**
     * 只支持荣耀手机
     * @param context
     * @return
     */
    public static boolean isEnableFaceRecognition(Context context){
        // Only a manufacturer string equal to HONOR, ignoring case, on API 31 or above gets
        // through. Otherwise the method returns false and leaves the static fields as they were.
        if(Build.MANUFACTURER.equalsIgnoreCase("HONOR")&&Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            //获取人脸识别实例
            mFaceRecognition = FaceRecognition.getFaceRecognition(context.getApplicationContext());
            FaceRecognition.FaceRecognitionCapability capability = (FaceRecognition.FaceRecognitionCapability) mFaceRecognition.getFaceRecognitionCapability().get();
            isSupported = capability.isSupported();//判断当前设备是否支持人脸识别
            is3D = capability.is3D();
            return isSupported;
        }
        return false;
    }

    public static void doAuthenticate() {
        if (mFaceRecognition != null && isSupported) {
            // Returns silently, with no callback and no new signal, when no face is enrolled.
            if (!mFaceRecognition.hasEnrolledTemplates()) {
                return;
            }
            FaceRecognition.AuthenticationCallback callback = new FaceRecognition.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    Log.i("人脸识别", "onAuthenticationError errMsgId:" + errMsgId + " " + errString);
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    Log.i("人脸识别", "onAuthenticationHelp helpMsgId:" + helpMsgId + " " + helpString);
                }

                @Override
                public void onAuthenticationSucceeded() {
                    Log.i("人脸识别", "onAuthenticationSucceeded");

                }

                @Override
                public void onAuthenticationFailed() {
                    Log.i("人脸识别", "onAuthenticationFailed");
                }
            };
            // Each call replaces the stored signal, so doCancel can only stop the latest
            // authentication.
            mSignal = new CancellationSignal();
            mFaceRecognition.authenticate(mSignal, callback);
        }
    }

    public static void doCancel(){
        // Does nothing if authentication was never started or the signal is already cancelled.
        if(mSignal==null){
            return;
        }
        if (mSignal.isCanceled()) {
            return;
        }
        mSignal.cancel();
    }
}
