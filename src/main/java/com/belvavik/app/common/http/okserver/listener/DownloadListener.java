package com.belvavik.app.common.http.okserver.listener;

import com.belvavik.app.common.http.okserver.download.DownloadInfo;

/**
 * @Description: 下载任务的监听，所有方法都在主线程回调
 */
public abstract class DownloadListener {

    /** 下载进度变化 */
    public abstract void onProgress(DownloadInfo downloadInfo);

    /** 下载完成，文件已保存到 downloadInfo.getTargetPath() */
    public abstract void onFinish(DownloadInfo downloadInfo);

    /** 下载出错 */
    public abstract void onError(DownloadInfo downloadInfo, String errorMsg, Exception e);
}
