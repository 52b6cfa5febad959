/*
 * Callback for upload progress: bytes written, total length, and completion flag.
 */
package com.belvavik.app.common.http.okserver.listener;

/**
 * @Description: 上传文件监听进度
 */
public interface ProgressRequestListener {
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
