/*
 * Encodes a string as a square QR code bitmap with ZXing, copying the bit matrix into an ARGB
 * pixel array of black and white.
 */
package com.belvavik.olinking.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class BarcodeUtils {

    /**
     * 生成二维码图片，失败返回 null
     *
     * @param size 宽高（像素）
     */
    public static Bitmap createQRCode(String content, int size) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // The UTF-8 hint lets non-ASCII text, such as Chinese, be encoded correctly.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A one-module margin keeps the blank border around the code small.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // ZXing can return a larger matrix than requested when size is too small for the data,
            // so the bitmap uses the matrix's own dimensions.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: pixel x=3, y=2 in a 100-wide image goes to 2*100+3 = 203.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            LogUtils.e("BarcodeUtils", e.toString());
            return null;
        }
    }
}
