/*
 * Registers the device with the PushAgent SDK and passes the outcome to the caller's callback on a
 * chosen thread. Both SDK callbacks and any exception thrown by register are posted through the
 * same handler, so the caller's callback always runs on that handler's thread.
 */
package com.belvavik.olinking.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belvavik.olinking.utils.LogUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

/**
 * 友盟推送注册
 */
public class PushUtil {

    /**
     * 注册推送设备，结果在 handler 所在线程回调（handler 为空时在主线程）
     */
    public static void initPush(Context context, Handler callerHandler, UPushRegisterCallback callback) {
        // A null handler falls back to the main looper.
        Handler handler = callerHandler != null ? callerHandler : new Handler(Looper.getMainLooper());
        try {
            PushAgent.getInstance(context).register(new UPushRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    handler.post(() -> callback.onSuccess(deviceToken));
                }

                @Override
                public void onFailure(String errCode, String errDesc) {
                    handler.post(() -> callback.onFailure(errCode, errDesc));
                }
            });
        } catch (Exception e) {
            LogUtils.e("PushUtil", e.toString());
            // A failure inside register is reported as code "-1" with the exception message;
            // String.valueOf turns a null message into "null".
            handler.post(() -> callback.onFailure("-1", String.valueOf(e.getMessage())));
        }
    }
}
