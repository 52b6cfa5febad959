/*
 * Encrypts strings with AES in ECB mode with PKCS5 padding, passing keys and ciphertext around as
 * Base64 text. getEncodePassword ties it together: it makes a fresh random 128-bit key, encrypts
 * the password with it and returns both, so a receiver can decrypt with the key it got. The encode
 * and decode overloads narrow from strings to bytes to a Key before one Cipher call.
 */
package com.belvavik.olinking.utils;

import android.util.Base64;

import com.belvavik.jcsealsdk.auth.StringUtil;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 对称加密
 */
public class AESUtil {

    /**
     * Result is key, comma, ciphertext; a 16-byte key is 24 Base64 characters. Trimming drops the
     * newline Base64.DEFAULT appends, which would otherwise sit before the comma. Any failure,
     * including a null password, returns an empty string.
     */
    public static String getEncodePassword(String password) {
        String encodePassword = "";
        try {
            encodePassword = getKeyString().trim();
            encodePassword = encodePassword + "," + encodeString(password.trim(), encodePassword);
        } catch (Exception e) {
            e.printStackTrace();
            encodePassword = "";
        }

        return encodePassword.trim();
    }

    /**
     * AES加密
     */
    private static final String KEY_ALGORITHM    = "AES";
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";

    public static byte[] getKey() throws Exception {
        KeyGenerator keyGen = KeyGenerator.getInstance(KEY_ALGORITHM);
        keyGen.init(128);
        SecretKey secretKey = keyGen.generateKey();

        // 获取二进制密钥编码形式
        return secretKey.getEncoded();

    }

    public static String getKeyString() throws Exception {
        byte[] arrayOfByte = getKey();
        return Base64.encodeToString(arrayOfByte, Base64.DEFAULT);

    }

    public static String encodeString(String src, String key) throws Exception {
        byte[] results = encode(src, key);
        return Base64.encodeToString(results, Base64.DEFAULT);

    }

    public static byte[] encode(String src, String key) throws Exception {
        byte[] srcs = StringUtil.getBytes(src);
        byte[] keys = Base64.decode(key, Base64.DEFAULT);
        return encode(srcs, keys);
    }

    public static byte[] encode(byte[] src, byte[] key) throws Exception {
        return crypt(src, key, Cipher.ENCRYPT_MODE);
    }

    public static byte[] decode(String src, String key) throws Exception {

        byte[] srcs = Base64.decode(src, Base64.DEFAULT);
        byte[] keys = Base64.decode(key, Base64.DEFAULT);
        return decode(srcs, keys);
    }

    public static byte[] decode(byte[] src, byte[] key) throws Exception {
        return crypt(src, key, Cipher.DECRYPT_MODE);
    }

    private static byte[] crypt(byte[] src, byte[] key, int mode) throws Exception {
        Key k = toKey(key);
        return crypt(src, k, mode);
    }

    /**
     * PKCS5 padding always adds 1 to 16 bytes, so 10 input bytes give 16 bytes out and 16 give 32;
     * decrypting needs the same key bytes.
     */
    private static byte[] crypt(byte[] src, Key key, int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(mode, key);
        return cipher.doFinal(src);
    }

    private static Key toKey(byte[] key) {
        return new SecretKeySpec(key, KEY_ALGORITHM);
    }

}
