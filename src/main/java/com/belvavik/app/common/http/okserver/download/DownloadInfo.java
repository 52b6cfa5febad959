/*
 * Mutable record of one download task: where it comes from and where it goes, how far it has got,
 * its state, and the request and listener driving it. DownloadManager updates it from a worker
 * thread while listener callbacks read it.
 */
package com.belvavik.app.common.http.okserver.download;

import com.belvavik.app.common.http.okserver.listener.DownloadListener;
import com.belvavik.app.common.http.request.BaseRequest;

/**
 * @Description: 一个下载任务的信息
 */
public class DownloadInfo {

    //下载的状态
    public static final int NONE = 0;         //无状态
    /**
     * State flow in DownloadManager: WAITING when queued, DOWNLOADING while reading, then FINISH
     * or ERROR; pauseTask sets PAUSE and removeTask sets NONE.
     */
    public static final int WAITING = 1;      //等待
    public static final int DOWNLOADING = 2;  //下载中
    public static final int PAUSE = 3;        //暂停
    public static final int FINISH = 4;       //完成
    public static final int ERROR = 5;        //错误

    private String taskKey;           //任务的标识
    private String url;               //文件的下载地址
    private String targetFolder;      //保存文件夹
    /**
     * Built by addTask from targetFolder joined with fileName.
     */
    private String targetPath;        //保存文件的完整路径
    private String fileName;          //保存的文件名
    /**
     * Stays 0 while the total size is unknown, is capped at 1 during reading, and is set to
     * exactly 1 on finish.
     */
    private float progress;           //下载进度，0到1
    /**
     * The server's content length when positive, else the size the caller passed; if both are
     * unknown, it becomes the downloaded byte count on finish.
     */
    private long totalLength;         //总大小
    private long downloadLength;      //已下载大小
    /**
     * Bytes per second over the last refresh interval; 0 on the first refresh.
     */
    private long networkSpeed;        //网速，字节/秒
    private int state = NONE;         //当前状态
    private String data;              //调用方附带的数据

    /**
     * Transient keeps the request and listener out of any serialized form of this record.
     */
    private transient BaseRequest request;
    private transient DownloadListener listener;

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTargetFolder() {
        return targetFolder;
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    public void setDownloadLength(long downloadLength) {
        this.downloadLength = downloadLength;
    }

    public long getNetworkSpeed() {
        return networkSpeed;
    }

    public void setNetworkSpeed(long networkSpeed) {
        this.networkSpeed = networkSpeed;
    }

    public int getState() {
        return state;
    }

    /**
     * The download loop checks this before each chunk, so setting anything other than DOWNLOADING
     * stops a running download.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public BaseRequest getRequest() {
        return request;
    }

    public void setRequest(BaseRequest request) {
        this.request = request;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }
}
