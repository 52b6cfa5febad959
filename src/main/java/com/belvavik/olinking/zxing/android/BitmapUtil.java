/*
 * Bitmap helpers that scale a bitmap down by an integer factor and can save the result as JPEG,
 * and that encode a bitmap as Base64 JPEG text. They also resolve a picked image Uri to a file
 * path: a file-scheme Uri gives its path directly, otherwise a MediaStore query is tried, then
 * FileUtils.getFileByUri.
 */
package com.belvavik.olinking.zxing.android;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片处理：尺寸压缩、转 Base64、uri 转路径
 */
public class BitmapUtil {

    /**
     * 尺寸压缩：宽高缩小为 1/ratio，file 不为空时写入 file（jpg）
     */
    public static Bitmap sizeCompress(Bitmap bmp, int ratio, File file) {
        if (bmp == null) {
            return null;
        }
        // Integer division is followed by a floor of 1: a 1000x750 bitmap with ratio 4 becomes
        // 250x187, and a 3-pixel side with ratio 4 becomes 1 pixel. The ratio must not be 0.
        int width = Math.max(1, bmp.getWidth() / ratio);
        int height = Math.max(1, bmp.getHeight() / ratio);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // A null source rectangle draws the whole bitmap, scaled into the destination rectangle.
        canvas.drawBitmap(bmp, null, new Rect(0, 0, width, height), null);
        if (file != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                result.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } catch (Exception e) {
                // A write failure is only logged, and the scaled bitmap is still returned.
                LogUtils.e("BitmapUtil", e.toString());
            }
        }
        return result;
    }

    /**
     * 图片转 Base64（jpg）
     */
    public static String Bitmap2StrByBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the whole encoded string on one line.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 相册返回的 uri 对应的文件路径
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A path from the DATA column is used only if a file exists there; otherwise the
                // code falls back below.
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception e) {
            LogUtils.e("BitmapUtil", e.toString());
        }
        // This is reached when the query finds nothing usable or throws.
        File file = FileUtils.getFileByUri(uri, context);
        return file == null ? null : file.getPath();
    }
}
