/*
 * Decrypts Base64 ciphertext with a Base64 X.509 RSA public key under PKCS#1 padding, one block at
 * a time. The joined plaintext is then decoded as UTF-8. A bad key, bad ciphertext or padding
 * error is thrown to the caller.
 */
package com.belvavik.jcsealsdk.auth;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA：用公钥解密服务端以私钥加密的注册码
 */
public class RSA {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * @param data      Base64 编码的密文
     * @param publicKey Base64 编码的 X.509 公钥
     * @return 明文
     */
    public static String decryptByPublicKey(String data, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
        // 密文按密钥长度分段解密
        int blockSize = (key.getModulus().bitLength() + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += blockSize) {
            int length = Math.min(blockSize, encrypted.length - offset);
            // doFinal resets the cipher after each block, so the same instance serves the next
            // one.
            out.write(cipher.doFinal(encrypted, offset, length));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
