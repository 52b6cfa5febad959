/*
 * Saves a response body to a file on whichever thread calls convertSuccess, streaming it in 8 KB
 * chunks and posting download progress through OkGo's main-thread Handler. The folder and file
 * name come from the constructor or, when empty, from external storage and the last URL path
 * segment. The response is closed whatever happens, and the saved File is returned.
 */
package com.belvavik.app.common.http.callback;

import android.os.Environment;
import android.text.TextUtils;

import com.belvavik.app.common.http.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @Description: 把响应体保存为文件，并在主线程回调下载进度
 */
public abstract class FileCallback extends AbsCallback<File> {

    private static final String DM_TARGET_FOLDER = File.separator + "download" + File.separator;
    private final String destFileDir;
    /**
     * Not final: when it is empty, convertSuccess fills it from the URL, so later calls on the
     * same callback reuse that derived name.
     */
    private String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    /**
     * @param destFileDir  保存目录，为空时存到外部存储的download目录
     * @param destFileName 文件名，为空时取url的最后一段
     */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        String dirPath = destFileDir;
        if (TextUtils.isEmpty(dirPath)) {
            // An empty or null folder falls back to a download folder under the external storage
            // root.
            dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + DM_TARGET_FOLDER;
        }
        if (TextUtils.isEmpty(destFileName)) {
            String path = response.request().url().encodedPath();
            // Takes the text after the last slash, so /files/app.apk gives app.apk. A path ending
            // in a slash gives an empty name, which is then replaced by download_ plus the current
            // milliseconds.
            destFileName = path.substring(path.lastIndexOf('/') + 1);
            if (TextUtils.isEmpty(destFileName)) {
                destFileName = "download_" + System.currentTimeMillis();
            }
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        if (file.exists()) {
            // An existing file with the same name is removed first, so each download starts from
            // an empty file.
            file.delete();
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException("response body is null");
        }
        // contentLength is -1 when the size is unknown, which keeps both total > 0 and sum ==
        // total false.
        final long total = body.contentLength();
        long sum = 0;
        long lastRefreshTime = 0;
        long lastSize = 0;
        byte[] buf = new byte[8192];
        try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                long now = System.currentTimeMillis();
                // 每200毫秒或下载完成时回调一次进度
                if (now - lastRefreshTime >= 200 || sum == total) {
                    // The first report always fires, because lastRefreshTime starts at 0; the
                    // floor of 1 avoids dividing by zero.
                    long interval = Math.max(now - lastRefreshTime, 1);
                    // Bytes since the last report, scaled to per second, and 0 on the first
                    // report: 200000 bytes over 250 ms gives 200000 * 1000 / 250 = 800000 bytes/s.
                    final long speed = lastRefreshTime == 0 ? 0 : (sum - lastSize) * 1000 / interval;
                    // Copied into finals because the posted lambda runs later on the main thread,
                    // after sum has moved on.
                    final long current = sum;
                    // With a total of 20000 and 8192 bytes read, progress is 0.4096; an unknown
                    // total reports 0 here.
                    final float progress = total > 0 ? current * 1.0f / total : 0f;
                    OkGo.getInstance().getDelivery().post(() -> downloadProgress(current, total, progress, speed));
                    lastRefreshTime = now;
                    lastSize = sum;
                }
            }
            // Sends a last report when bytes arrived after the final in-loop one, such as an
            // unknown total whose last chunk landed within 200 ms; here an unknown total reports
            // 1.
            if (lastSize != sum) {
                long interval = Math.max(System.currentTimeMillis() - lastRefreshTime, 1);
                final long speed = lastRefreshTime == 0 ? 0 : (sum - lastSize) * 1000 / interval;
                final long current = sum;
                final float progress = total > 0 ? current * 1.0f / total : 1f;
                OkGo.getInstance().getDelivery().post(() -> downloadProgress(current, total, progress, speed));
            }
            fos.flush();
        } finally {
            // Closes the response even if writing fails; the try-with-resources has already closed
            // both streams by this point.
            response.close();
        }
        return file;
    }
}
