/*
 * Helpers for files the app reads and writes: they choose and create the download and image cache
 * directories, save bitmaps, copy content-URI data into the cache, format byte counts, and move
 * files over the network. upload runs its request on the calling thread and returns a key or null.
 * uploadImage and uploadFile send that key as a chat message, while downloadResource starts its
 * own thread and reports nothing back.
 */
package com.belvavik.olinking.utils;

import android.accounts.NetworkErrorException;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.im.aidl.MessageAccessManager;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

import okhttp3.Response;

/**
 * 文件：下载目录、缓存目录、上传与下载
 */
public class FileUtils {

    /**
     * 下载目录下的文件，name 为空时返回下载目录
     */
    public static File getDownloadPath(String name) {
        Context context = TApplication.getApplication();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, so the code falls
        // back to a folder in internal storage.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // An empty or null name returns the directory itself; the named file inside it is not
        // created here.
        return TextUtils.isEmpty(name) ? dir : new File(dir, name);
    }

    /**
     * 拍照、录像的缓存目录
     */
    public static File getImageCacheFolder() {
        File dir = new File(TApplication.getApplication().getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 把图片保存到缓存目录
     */
    public static File saveBitmapToLocal(Bitmap bitmap) {
        File file = new File(getImageCacheFolder(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 of 100. Any write error is rethrown unchecked, so callers get a
            // RuntimeException rather than a null file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    /**
     * 文件大小显示，如 512B、1.5KB、2.31MB
     */
    public static String getFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.##");
        // Example: 1536 bytes divided by 1024 is 1.5, printed as 1.5KB. The #.## pattern drops
        // trailing zeros and keeps at most two decimals.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * uri 对应的文件；content uri 读不到路径时复制到缓存目录
     */
    public static File getFileByUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        // A URI with no scheme or with the file scheme is taken as a plain path, and the file is
        // not checked for existence.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    name = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtils.e("FileUtils", e.toString());
        }
        if (name != null) {
            // Keeps only the last path segment of the display name before it is used as a file
            // name under the cache directory.
            name = new File(name).getName();
        }
        if (TextUtils.isEmpty(name)) {
            name = "file_" + System.currentTimeMillis();
        }
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            copy(in, out);
        } catch (Exception e) {
            LogUtils.e("FileUtils", e.toString());
            return null;
        }
        return file;
    }

    /**
     * 上传文件到用户中心，返回文件 key，失败返回 null
     *
     * @param type 文件类型，如 png
     */
    public static String upload(String type, File file) throws NetworkErrorException {
        if (!NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
            throw new NetworkErrorException("network unavailable");
        }
        try {
            // The file type and the current user id travel as query parameters appended to the
            // upload base URL; the file goes as the parameter named file.
            PostRequest request = OkGo.post(UrlConstants.getInstance().BASE_URL_UPLOAD
                    + "type=" + type + "&userId=" + GlobalInfoOA.getInstance().getUserId());
            request.params("file", file);
            Response response = request.execute();
            // A non-200 status gives null, and the body is closed first so the connection's
            // resources are released.
            if (response.code() != 200 || response.body() == null) {
                if (response.body() != null) {
                    response.body().close();
                }
                return null;
            }
            JSONObject object = new JSONObject(response.body().string());
            // The JSON reply must have its code field equal to the literal compared here and a
            // non-empty data field, which is returned as the key; either check failing gives null.
            if (!"000000".equals(object.optString("code"))) {
                return null;
            }
            String key = object.optString("data");
            return TextUtils.isEmpty(key) ? null : key;
        } catch (Exception e) {
            // Any I/O or JSON error, including one from execute, is wrapped so that callers see a
            // single checked exception type.
            throw new NetworkErrorException(e);
        }
    }

    /**
     * 上传聊天图片，成功后把文件 key 作为消息内容和缩略图发送
     */
    public static void uploadImage(String type, File file, JcsMessage jcsMessage) throws NetworkErrorException {
        String key = upload(type, file);
        if (key != null) {
            jcsMessage.setContent(key);
            jcsMessage.setThumbUrl(key);
            MessageAccessManager.getInstance().send(jcsMessage);
        }
    }

    /**
     * 上传聊天文件，成功后以 "文件名*文件id" 作为消息内容发送
     */
    public static void uploadFile(File file, JcsMessage jcsMessage) {
        try {
            // The type is the text after the last dot. Network errors are logged and swallowed, so
            // callers get no signal. Example: report.pdf with key k1 sends report.pdf*k1.
            String fileId = upload(getExtension(file.getName()), file);
            if (fileId != null) {
                jcsMessage.setContent(file.getName() + "*" + fileId);
                MessageAccessManager.getInstance().send(jcsMessage);
            }
        } catch (NetworkErrorException e) {
            LogUtils.e("FileUtils", e.toString());
        }
    }

    /**
     * 下载文件到 path 目录下的 fileName
     */
    public static void downloadResource(String url, String path, String fileName) {
        new Thread(() -> {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            // Data goes to a .tmp sibling first and is renamed only after the whole body is
            // copied, so a partial download appears only under the .tmp name.
            File temp = new File(dir, fileName + ".tmp");
            try {
                Response response = OkGo.get(url).execute();
                if (response.code() == 200 && response.body() != null) {
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(temp)) {
                        copy(in, out);
                    }
                    temp.renameTo(file);
                } else if (response.body() != null) {
                    response.body().close();
                }
            } catch (Exception e) {
                temp.delete();
                LogUtils.e("FileUtils", "downloadResource " + e);
            }
        }).start();
    }

    private static String getExtension(String name) {
        int index = name.lastIndexOf('.');
        // index > 0 excludes a leading dot, so .gitignore gives an empty extension, while
        // archive.tar.gz gives gz.
        return index > 0 ? name.substring(index + 1) : "";
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        // Copies in 8 KB chunks until the end of the stream. Neither stream is closed here;
        // callers own them.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
