/*
 * Callback for download progress: bytes read, total length, and completion flag.
 */
package com.belvavik.app.common.http.okserver.listener;

/**
 * @Description: 下载文件进度
 */
public interface ProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
