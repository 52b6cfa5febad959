/*
 * Builds intents for the system crop screen that cut a square 300 by 300 JPEG and write it back to
 * the same URI.
 */
package com.belvavik.olinking.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片裁剪（头像）
 */
public class ImageUtils {

    /**
     * 系统裁剪，1:1，结果写回原图
     */
    public static Intent startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        // The result is written to EXTRA_OUTPUT instead of coming back as a bitmap in the result
        // data.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("outputFormat", "JPEG");
        return intent;
    }

    /**
     * Android 7.0 及以上用 FileProvider 的 uri 裁剪，需要授予读写权限
     */
    public static Intent cropForN(Uri uri) {
        Intent intent = startPhotoZoom(uri);
        // Adds read and write grants so the crop app can open and overwrite the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
