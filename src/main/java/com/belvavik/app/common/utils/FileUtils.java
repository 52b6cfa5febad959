/*
 * Resolves the app's storage directories, preferring app-specific external storage and falling
 * back to internal storage. It also offers java.io file helpers: opening a file through a
 * FileProvider Uri, recursive delete and copy, reading and writing whole files, an MD5 digest, and
 * MIME lookup by extension. Download, audio and resource paths are all derived from
 * getDataDirPath. The helpers catch their I/O failures and log them or return a fallback value
 * rather than throwing.
 */
package com.belvavik.app.common.utils;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * 文件工具：应用的各个存储目录、打开文件、删除/复制/写入文件、MD5和MIME类型
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * 应用的数据目录（外部存储的应用私有目录，不可用时用内部files目录）下的type子目录，不存在时创建
     *
     * @param type 子目录名，空串表示数据目录本身
     */
    public static File getDataDirPath(Context context, String type) {
        // getExternalFilesDir returns null when shared storage is unavailable, and a null type
        // gives the root of the app's external files directory. The internal fallback mirrors
        // that: a null or empty type means the files directory itself.
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = type == null || type.isEmpty() ? context.getFilesDir() : new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 下载文件的保存目录 */
    public static String allocateSavePath(Context context) {
        return getDataDirPath(context, Environment.DIRECTORY_DOWNLOADS).getPath();
    }

    /** 下载目录中名为fileName的文件 */
    public static File getDownloadPath(Context context, String fileName) {
        return new File(allocateSavePath(context), fileName);
    }

    /** 与某个聊天对象的语音文件目录（不自动创建） */
    public static File getAudioDir(Context context, String id) {
        // A null id resolves to the audio directory itself.
        return new File(getDataDirPath(context, "audio"), id == null ? "" : id);
    }

    /** 网页缓存目录 */
    public static File getWebCache(Context context) {
        File dir = new File(context.getCacheDir(), "webcache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 资源目录（启动图等）下的name子目录，name为空串时是资源目录本身 */
    public static File getResourcePath(Context context, String name) {
        File dir = new File(getDataDirPath(context, "resource"), name == null ? "" : name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 缓存目录（图片缓存等），外部缓存不可用时用内部缓存 */
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 用系统中能打开该类型的应用打开文件 */
    public static void openFile(File file, Context context) {
        if (file == null || !file.exists()) {
            Log.e(TAG, "openFile: file not exists " + file);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context start the viewer, and the read grant lets the
        // receiving app open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus .provider. It must match a FileProvider declared
        // in the manifest whose paths cover the file, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        intent.setDataAndType(uri, getMIMEType(file));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "openFile: no activity for " + file.getName(), e);
        }
    }

    /** 根据扩展名得到MIME类型，未知时返回星号通配的类型 */
    public static String getMIMEType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // No dot, or a trailing dot as in report., leaves no extension, so README and report. both
        // get the wildcard type.
        if (dot < 0 || dot == name.length() - 1) {
            return "*/*";
        }
        // Lower-cased with Locale.ROOT because MimeTypeMap keys are lower case and device locale
        // must not alter the mapping: photo.JPG looks up jpg and gets image/jpeg.
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "*/*" : type;
    }

    /** 媒体库中该图片的Uri，库中没有时返回文件Uri */
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Matches the DATA column, which holds the file path, and appends the first row's _ID to
        // the images content Uri. The cursor is closed by try-with-resources, and a null cursor or
        // no row falls through to the file Uri.
        try (Cursor cursor = context.getContentResolver().query(mediaUri, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(mediaUri, cursor.getLong(0));
            }
        } catch (Exception e) {
            Log.e(TAG, "getMediaUriFromPath: " + e.getMessage());
        }
        return Uri.fromFile(new File(path));
    }

    /**
     * 删除目录下的所有文件
     *
     * @param deleteSelf 是否连目录本身一起删除；file是普通文件时直接删除
     */
    public static void delAllFile(File file, boolean deleteSelf) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles returns null when the directory cannot be listed; no children are visited
            // then.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are always removed along with their own directories; deleteSelf
                    // only decides whether the top-level directory stays.
                    delAllFile(child, true);
                }
            }
            if (deleteSelf) {
                file.delete();
            }
        } else {
            // A plain file is deleted whatever deleteSelf says.
            file.delete();
        }
    }

    /**
     * 把源文件（或目录中的全部内容）复制到目标目录
     *
     * @param isCover 目标中已有同名文件时是否覆盖
     */
    public static void fileOperate(File src, File dest, boolean isCover) {
        if (src == null || !src.exists()) {
            return;
        }
        if (!dest.exists()) {
            dest.mkdirs();
        }
        // A single file is copied into dest under its own name. For a directory, each entry is
        // copied: src/a/b.txt copied to out becomes out/a/b.txt, with dest and the subdirectories
        // created on the way down.
        File[] children = src.isDirectory() ? src.listFiles() : new File[]{src};
        if (children == null) {
            return;
        }
        for (File child : children) {
            File target = new File(dest, child.getName());
            if (child.isDirectory()) {
                fileOperate(child, target, isCover);
            } else if (isCover || !target.exists()) {
                try (InputStream in = new FileInputStream(child); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                } catch (IOException e) {
                    Log.e(TAG, "fileOperate: " + e.getMessage());
                }
            }
        }
    }

    /** 读出文件的全部字节，失败时返回null */
    public static byte[] getFileToByte(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The array is sized from file.length() cast to int, so the file must fit in a single
            // array.
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            int len;
            // read may return fewer bytes than asked, so it loops until the array is full or the
            // stream ends.
            while (offset < bytes.length && (len = in.read(bytes, offset, bytes.length - offset)) != -1) {
                offset += len;
            }
            return bytes;
        } catch (IOException e) {
            Log.e(TAG, "getFileToByte: " + e.getMessage());
            return null;
        }
    }

    /**
     * 把文本写入文件（覆盖原内容）
     *
     * @return 成功时返回"success"，失败时返回异常信息
     */
    public static String writeToFile(String content, File file, Charset charset) {
        // Missing parent directories are created first so a path under a new folder can be
        // written.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), charset)) {
            // FileOutputStream truncates the file, so null content leaves it empty.
            writer.write(content == null ? "" : content);
            writer.flush();
            return "success";
        } catch (IOException e) {
            return e.toString();
        }
    }

    /** 文件的MD5（32位小写十六进制），文件不存在或读取失败时返回空串 */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff turns the signed byte into 0 to 255 and %02x pads it, so -1
                // becomes ff and 10 becomes 0a; the 16 digest bytes give 32 characters.
                sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e(TAG, "getFileMD5: " + e.getMessage());
            return "";
        }
    }

    /**
     * Flushes but does not close; the caller's try-with-resources owns both streams.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
    }
}
