/*
 * Hashes a string's UTF-8 bytes with MD5 and returns lowercase hex; null is hashed as the empty
 * string.
 */
package com.belvavik.jcsealsdk.auth;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，用于保存和比对签章密码
 */
public class MD5 {

    /**
     * 返回 32 位小写十六进制的 MD5 值
     */
    public static String encode2String(String source) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(StringUtil.getBytes(source == null ? "" : source));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff gives 0 to 255, so a negative byte prints as two digits: -1
                // becomes "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 must be present on Java platforms, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
