/*
 * Runs downloads keyed by a task key on a pool of three threads and posts progress, finish and
 * error to each task's listener through OkGo's delivery. addTask registers a task,
 * executeDownloadByKey starts it, and pauseTask or removeTask stop it. Stopping changes the task's
 * state and cancels both its queued future and its in-flight Call. The worker checks the state
 * between chunks, and it ignores the exception a cancel causes when the task was paused or
 * removed.
 */
package com.belvavik.app.common.http.okserver.download;

import android.text.TextUtils;

import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.okserver.listener.DownloadListener;
import com.belvavik.app.common.http.request.BaseRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @Description: 下载管理：按任务标识添加、执行、暂停和移除下载任务。下载在子线程执行，回调在主线程
 */
public class DownloadManager {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile DownloadManager instance;

    private final Map<String, DownloadInfo> taskMap = new ConcurrentHashMap<>();
    private final Map<String, Call> callMap = new ConcurrentHashMap<>();
    private final Map<String, Future<?>> futureMap = new ConcurrentHashMap<>();
    /**
     * At most three downloads run at once; later ones wait in the queue in WAITING state.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加任务，同一标识已有任务时更新它的文件名、目录和监听
     */
    public DownloadInfo addTask(String taskKey, String fileName, String targetFolder, DownloadListener listener) {
        // Re-adding a key keeps the existing record, including its state and progress.
        DownloadInfo info = taskMap.get(taskKey);
        if (info == null) {
            info = new DownloadInfo();
            info.setTaskKey(taskKey);
            taskMap.put(taskKey, info);
        }
        info.setFileName(fileName);
        info.setTargetFolder(targetFolder);
        // Example: folder /sdcard/dl and name a.apk give /sdcard/dl/a.apk.
        info.setTargetPath(new File(targetFolder, fileName).getAbsolutePath());
        info.setListener(listener);
        return info;
    }

    public DownloadInfo getDownloadInfo(String taskKey) {
        return taskKey == null ? null : taskMap.get(taskKey);
    }

    /**
     * 执行已添加的任务
     *
     * @param listener  不为空时替换任务的监听
     * @param totalSize 文件大小，服务器没有返回长度时用它计算进度
     */
    public void executeDownloadByKey(String taskKey, BaseRequest request, DownloadListener listener, long totalSize) {
        final DownloadInfo info = taskMap.get(taskKey);
        if (info == null || request == null) {
            return;
        }
        // The listener is swapped before the state check, so the new one also applies to a task
        // that is already running.
        if (listener != null) {
            info.setListener(listener);
        }
        // A task that is already queued or running is not started twice; any other state restarts
        // from byte zero.
        if (info.getState() == DownloadInfo.DOWNLOADING || info.getState() == DownloadInfo.WAITING) {
            return;
        }
        info.setRequest(request);
        info.setUrl(request.getUrl());
        info.setTotalLength(totalSize);
        info.setDownloadLength(0);
        info.setProgress(0);
        info.setState(DownloadInfo.WAITING);
        // done removes the entry only if it still maps to this task, so a newer task under the
        // same key stays registered.
        FutureTask<Void> task = new FutureTask<Void>(() -> download(info), null) {
            @Override
            protected void done() {
                futureMap.remove(taskKey, this);
            }
        };
        // Registered before submitting, so a pause right after this call can still cancel it.
        futureMap.put(taskKey, task);
        executor.execute(task);
    }

    public void executeDownloadByKey(String taskKey, BaseRequest request, DownloadListener listener, String totalSize) {
        long size = 0;
        try {
            // A blank or non-numeric size becomes 0, meaning unknown unless the server sends a
            // length.
            size = TextUtils.isEmpty(totalSize) ? 0 : Long.parseLong(totalSize.trim());
        } catch (NumberFormatException ignored) {
        }
        executeDownloadByKey(taskKey, request, listener, size);
    }

    private void download(final DownloadInfo info) {
        String taskKey = info.getTaskKey();
        info.setState(DownloadInfo.DOWNLOADING);
        postProgress(info);
        File dir = new File(info.getTargetFolder());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(info.getTargetPath());
        Response response = null;
        Call call = null;
        try {
            // Timeout 0 keeps the request's own timeouts; the Call is stored so pause and remove
            // can cancel it.
            call = info.getRequest().getRawCall(0);
            callMap.put(taskKey, call);
            response = call.execute();
            if (!response.isSuccessful()) {
                throw new IllegalStateException("服务器数据异常，响应码：" + response.code());
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IllegalStateException("response body is null");
            }
            // contentLength is -1 when unknown, and then the caller's size is used, e.g. -1 and
            // 1048576 give 1048576.
            long total = body.contentLength() > 0 ? body.contentLength() : info.getTotalLength();
            info.setTotalLength(total);
            long sum = 0;
            long lastRefreshTime = 0;
            long lastSize = 0;
            byte[] buf = new byte[8192];
            // FileOutputStream without append overwrites any earlier partial file.
            try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                int len;
                while ((len = is.read(buf)) != -1) {
                    // Pause or remove changed the state; returning leaves the partial file in
                    // place, the streams are closed, and the finally block closes the response.
                    if (info.getState() != DownloadInfo.DOWNLOADING) {
                        return;
                    }
                    fos.write(buf, 0, len);
                    sum += len;
                    long now = System.currentTimeMillis();
                    // The first chunk always refreshes because lastRefreshTime starts at 0; later
                    // refreshes are at least 200 ms apart.
                    if (now - lastRefreshTime >= 200) {
                        long interval = Math.max(now - lastRefreshTime, 1);
                        // Example: 51200 bytes over 200 ms give 51200 * 1000 / 200 = 256000 bytes
                        // per second.
                        info.setNetworkSpeed(lastRefreshTime == 0 ? 0 : (sum - lastSize) * 1000 / interval);
                        info.setDownloadLength(sum);
                        info.setProgress(total > 0 ? Math.min(sum * 1.0f / total, 1f) : 0f);
                        postProgress(info);
                        lastRefreshTime = now;
                        lastSize = sum;
                    }
                }
                fos.flush();
            }
            info.setDownloadLength(sum);
            // If the total was never known, the bytes actually read become the total.
            info.setTotalLength(total > 0 ? total : sum);
            info.setProgress(1f);
            info.setState(DownloadInfo.FINISH);
            final DownloadListener listener = info.getListener();
            OkGo.getInstance().getDelivery().post(() -> {
                if (listener != null) {
                    listener.onProgress(info);
                    listener.onFinish(info);
                }
            });
        } catch (final Exception e) {
            // A cancel from pauseTask or removeTask shows up here as an exception; it is ignored
            // when the task is paused, has been removed, or its Call is no longer the registered
            // one.
            if (info.getState() == DownloadInfo.PAUSE || !taskMap.containsKey(taskKey) || callMap.get(taskKey) != call) {
                return; // 暂停或移除时取消请求引起的异常不算错误
            }
            info.setState(DownloadInfo.ERROR);
            final DownloadListener listener = info.getListener();
            OkGo.getInstance().getDelivery().post(() -> {
                if (listener != null) {
                    listener.onError(info, e.getMessage(), e);
                }
            });
        } finally {
            // The two-argument remove clears only this run's Call, not one that a newer run
            // registered.
            callMap.remove(taskKey, call);
            if (response != null) {
                response.close();
            }
        }
    }

    private void postProgress(final DownloadInfo info) {
        final DownloadListener listener = info.getListener();
        if (listener != null) {
            OkGo.getInstance().getDelivery().post(() -> listener.onProgress(info));
        }
    }

    /** 暂停任务，任务仍保留 */
    public void pauseTask(String taskKey) {
        DownloadInfo info = taskMap.get(taskKey);
        if (info == null) {
            return;
        }
        // Only an active or queued task becomes PAUSE; other states are kept, but stop still
        // cancels anything left.
        if (info.getState() == DownloadInfo.DOWNLOADING || info.getState() == DownloadInfo.WAITING) {
            info.setState(DownloadInfo.PAUSE);
        }
        stop(taskKey);
    }

    /** 移除任务，不删除已下载的文件 */
    public void removeTask(String taskKey) {
        removeTask(taskKey, false);
    }

    /**
     * 移除任务
     *
     * @param isDeleteFile 是否同时删除已下载的文件
     */
    public void removeTask(String taskKey, boolean isDeleteFile) {
        if (taskKey == null) {
            return;
        }
        // Removing the task from the map before stopping it makes the worker's catch block ignore
        // the cancel.
        DownloadInfo info = taskMap.remove(taskKey);
        stop(taskKey);
        if (info != null) {
            info.setState(DownloadInfo.NONE);
            if (isDeleteFile && !TextUtils.isEmpty(info.getTargetPath())) {
                File file = new File(info.getTargetPath());
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    private void stop(String taskKey) {
        Call call = callMap.remove(taskKey);
        if (call != null) {
            call.cancel();
        }
        Future<?> future = futureMap.remove(taskKey);
        if (future != null) {
            // Passing false does not interrupt a running task; it only keeps a queued one from
            // starting, while a running one ends through the state check or the cancelled Call.
            future.cancel(false);
        }
    }
}
