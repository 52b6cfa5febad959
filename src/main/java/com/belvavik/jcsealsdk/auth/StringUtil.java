/*
 * String helpers for masking a phone number and for UTF-8 encoding.
 */
package com.belvavik.jcsealsdk.auth;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 隐藏手机号中间四位：13812345678 -> 138****5678，不足 7 位的原样返回
     */
    public static String hidePhonNumber(String phone) {
        // Null and empty input come back as they are. At exactly 7 characters, "1234567" becomes
        // "123****4567".
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 按 UTF-8 取字节
     */
    public static byte[] getBytes(String str) {
        // A null string throws here, which is why MD5 replaces null with "" first.
        return str.getBytes(StandardCharsets.UTF_8);
    }
}
