/*
 * Parses integers leniently and checks mobile numbers against a fixed pattern; both trim the input
 * first and treat null or empty as a miss.
 */
package com.belvavik.app.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /** 手机号：1开头的11位数字 */
    private static final Pattern TELEPHONE = Pattern.compile("^1\\d{10}$");

    /** 转成int，无法转换时返回defValue */
    public static int toInt(String str, int defValue) {
        if (TextUtils.isEmpty(str)) {
            return defValue;
        }
        try {
            // Trimmed input 42 with spaces around parses to 42, while 4.2 or a value beyond int
            // range throws NumberFormatException and yields defValue.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /** 是否为手机号 */
    public static boolean isTelephone(String str) {
        // Anchored, so the whole trimmed string must be 1 plus exactly ten digits; twelve digits
        // fail.
        return !TextUtils.isEmpty(str) && TELEPHONE.matcher(str.trim()).matches();
    }
}
