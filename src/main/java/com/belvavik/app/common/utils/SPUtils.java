/*
 * Stores and reads values in one private SharedPreferences file, writing through apply, which
 * updates memory at once and persists in the background. Readers look the raw value up in getAll
 * and check its type themselves. A key stored under another type therefore gives the default or a
 * converted value instead of a ClassCastException. Lists and objects are kept as JSON strings
 * through GsonUtils, and objects also store their class name under the key plus CLASS_SUFFIX.
 */
package com.belvavik.app.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences工具类，所有值都存在同一个文件中
 */
public class SPUtils {

    /** 保存在手机里面的文件名 */
    private static final String FILE_NAME = "share_data";

    /** setObject保存对象类名时所用键的后缀 */
    private static final String CLASS_SUFFIX = "_class_name";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /** 没有该值时返回空字符串 */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        // String.valueOf returns any non-string value as text: an int 5 stored under the key reads
        // back as 5 in string form.
        Object value = getSp(context).getAll().get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    /** 保存的是其他数字类型（如long）时也按int读出 */
    public static int getInt(Context context, String key, int defaultValue) {
        Object value = getSp(context).getAll().get(key);
        // intValue truncates, so a stored long 5000000000 reads as 705032704.
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public static void putLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, 0L);
    }

    /** 保存的是其他数字类型（如int）时也按long读出 */
    public static long getLong(Context context, String key, long defaultValue) {
        Object value = getSp(context).getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public static void putBool(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBool(Context context, String key) {
        return getBool(context, key, false);
    }

    public static boolean getBool(Context context, String key, boolean defaultValue) {
        Object value = getSp(context).getAll().get(key);
        // Only a stored Boolean counts; a string such as true gives the default.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** 移除某个key值已经对应的值 */
    public static void remove(Context context, String key) {
        // Also removes the class-name key written by setObject, so a later getObject finds
        // nothing.
        getSp(context).edit().remove(key).remove(key + CLASS_SUFFIX).apply();
    }

    /** 以JSON保存列表 */
    public static <T> void setDataList(Context context, String key, List<T> dataList) {
        // A null list clears the key instead of storing JSON for null.
        if (dataList == null) {
            remove(context, key);
            return;
        }
        putString(context, key, GsonUtils.JavaList2Json(dataList));
    }

    /** 读出setDataList保存的列表，没有时返回空列表 */
    public static <T> List<T> getDataListWithClass(Context context, String key, Class<T> cls) {
        String json = getString(context, key);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            return GsonUtils.jsonArray2JavaList(json, cls);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /** 同getDataListWithClass */
    public static <T> List<T> getObjectList(Context context, String key, Class<T> cls) {
        return getDataListWithClass(context, key, cls);
    }

    /** 以JSON保存对象，同时记下它的类名，以便getObject按原类型读出 */
    public static void setObject(Context context, String key, Object object) {
        if (object == null) {
            remove(context, key);
            return;
        }
        // Both keys go through one editor, so they are applied together.
        getSp(context).edit()
                .putString(key, GsonUtils.Java2Json(object))
                .putString(key + CLASS_SUFFIX, object.getClass().getName())
                .apply();
    }

    /** 读出setObject保存的对象，没有或无法解析时返回null */
    public static Object getObject(Context context, String key) {
        String json = getString(context, key);
        String className = getString(context, key + CLASS_SUFFIX);
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            // Class.forName resolves the stored name; if that class no longer exists under the
            // name, the lookup throws and null is returned. Callers cast the result themselves.
            return GsonUtils.Json2Java(json, Class.forName(className));
        } catch (Exception e) {
            return null;
        }
    }
}
