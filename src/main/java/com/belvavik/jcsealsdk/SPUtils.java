/*
 * A thin wrapper over one private SharedPreferences file. Every accessor goes through getSp, so
 * callers with any Context read and write the same store. Writes use apply(), which updates memory
 * at once and saves to disk asynchronously.
 */
package com.belvavik.jcsealsdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 签章SDK自己的 SharedPreferences：注册码、签章密码（MD5）、身份验证剩余次数、是否使用指纹
 */
public class SPUtils {

    private static final String FILE_NAME = "jcsealsdk_config";

    /**
     * 签章时签章密码可输错的次数，用完则重新注册（重置密码）
     */
    public static final int restCount = 5;

    /**
     * 身份验证时签章密码输错后还剩的次数
     */
    public static final int sealPasswordRestCount = 4;

    private static SharedPreferences getSp(Context context) {
        // The application context is used, so the store is never tied to one Activity.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key yields "", not null.
        return getSp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        // Callers supply the fallback, such as restCount, for a counter that has not been saved
        // yet.
        return getSp(context).getInt(key, defValue);
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
