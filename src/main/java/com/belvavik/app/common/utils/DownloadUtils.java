/*
 * Downloads a url with the shared OkHttp client into a file in the app's download directory, named
 * after the last url path segment. The call is enqueued, so the listener runs on an OkHttp worker
 * thread. It gets progress while bytes are written, then either success with the absolute path or
 * failure. If the target file cannot be resolved, failure is reported synchronously on the
 * caller's thread instead.
 */
package com.belvavik.app.common.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.belvavik.app.common.http.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：保存到下载目录，回调在子线程
 */
public class DownloadUtils {

    /**
     * 下载url指向的文件，文件名取url路径的最后一段
     */
    public static void download(Context context, final String url, final OnDownloadListener listener) {
        final File file;
        try {
            // getName strips any directory part left in the segment, and an empty name, . or .. is
            // replaced by a timestamped name, so the target stays a plain file in the download
            // directory.
            String name = Uri.parse(url).getLastPathSegment();
            if (name != null) {
                name = new File(name).getName();
            }
            if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
                name = "download_" + System.currentTimeMillis();
            }
            file = FileUtils.getDownloadPath(context, name);
        } catch (Exception e) {
            listener.onDownloadFailed();
            return;
        }
        Request request = new Request.Builder().url(url).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body still holds a connection, so the response is
                // closed before failure is reported.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                // contentLength is -1 when the server sends no length; total is then not positive
                // and no progress is reported at all.
                long total = body.contentLength();
                long sum = 0;
                int lastProgress = -1;
                byte[] buf = new byte[8192];
                try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Computed in long so sum * 100 cannot overflow for files over about
                            // 21 MB. With total 1000, after 333 bytes progress is 33. It is
                            // reported only when it changes, so there are at most 101 calls.
                            int progress = (int) (sum * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                    fos.flush();
                } catch (Exception e) {
                    // The partial file is removed so a failed download leaves nothing behind.
                    file.delete();
                    listener.onDownloadFailed();
                    return;
                } finally {
                    response.close();
                }
                // Reached only after both streams and the response are closed, so the file is
                // complete when its path is reported.
                listener.onDownloadSuccess(file.getAbsolutePath());
            }
        });
    }

    /**
     * All callbacks except an early setup failure arrive on OkHttp's background thread; UI updates
     * must be posted to the main thread.
     */
    public interface OnDownloadListener {
        /** 下载成功，参数为保存的文件路径 */
        void onDownloadSuccess(String path);

        /** 下载进度，0到100 */
        void onDownloading(int progress);

        /** 下载失败 */
        void onDownloadFailed();
    }
}
