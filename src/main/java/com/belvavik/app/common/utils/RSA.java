/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 X.509 data. The input is cut into
 * blocks no larger than PKCS#1 v1.5 padding allows, each block's ciphertext is concatenated, and
 * the whole result is Base64-encoded.
 */
package com.belvavik.app.common.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密（RSA/ECB/PKCS1Padding）
 */
public class RSA {

    private static final String KEY_ALGORITHM = "RSA";
    private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";

    /**
     * 用公钥加密，超过一块长度的数据分块加密
     *
     * @param data      明文（UTF-8）
     * @param publicKey Base64编码的X.509公钥
     * @return Base64编码（不换行）的密文
     */
    public static String encryptByPublicKey(String data, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PublicKey key = keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS1填充占11字节
        int maxBlock = ((RSAPublicKey) key).getModulus().bitLength() / 8 - 11;
        byte[] input = data.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each block yields one modulus-length ciphertext: 500 bytes with a 2048-bit key split
        // into 245, 245 and 10 and give 768 bytes. doFinal resets the cipher so one instance
        // serves every block, and empty data produces no block.
        for (int offset = 0; offset < input.length; offset += maxBlock) {
            int len = Math.min(maxBlock, input.length - offset);
            out.write(cipher.doFinal(input, offset, len));
        }
        // NO_WRAP keeps the result on one line, with no inserted newlines.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
