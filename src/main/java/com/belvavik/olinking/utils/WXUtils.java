/*
 * Encodes a Bitmap as PNG bytes for a share thumbnail, and can recycle the source bitmap
 * afterwards.
 */
package com.belvavik.olinking.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用到的工具
 */
public class WXUtils {

    /**
     * 图片转成字节数组（分享缩略图）
     *
     * @param needRecycle 转换后是否回收图片
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens only after compress has written the whole image to the stream, so
            // the bytes are already captured.
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        IOUtils.closeQuietly(output);
        return result;
    }
}
