// Stand-in for the Umeng Push SDK 6.4+ (not served: only 6.0.1, with an older API): there is no push service here. register hands the callback a
// device token made once per installation (a random UUID kept in SharedPreferences); enable/disable only
// switch a flag and report success; onAppStart does nothing.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {

    private static final String PREFS = "umeng_push_stand_in";
    private static PushAgent sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private PushAgent(Context context) {
        mContext = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void register(UPushRegisterCallback callback) {
        String token = getRegistrationId();
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        if (callback != null) {
            mMainHandler.post(() -> callback.onSuccess(deviceToken));
        }
    }

    /** The device token handed out by register, or "" before it. */
    public String getRegistrationId() {
        return prefs().getString("device_token", "");
    }

    public void onAppStart() {
    }

    public void enable(IUmengCallback callback) {
        prefs().edit().putBoolean("enabled", true).apply();
        if (callback != null) {
            mMainHandler.post(callback::onSuccess);
        }
    }

    public void disable(IUmengCallback callback) {
        prefs().edit().putBoolean("enabled", false).apply();
        if (callback != null) {
            mMainHandler.post(callback::onSuccess);
        }
    }

    public boolean isPushEnabled() {
        return prefs().getBoolean("enabled", true);
    }
}
