/*
 * Records uncaught exceptions to files and uploads them later. init installs the singleton as the
 * default uncaught-exception handler and remembers the previous one. On a crash, the stack trace
 * is written to one file under the app data directory, and the previous handler still runs. A
 * later call to sendErrorBack uploads each file on an IO thread and deletes it once the service
 * returns 1.
 */
package com.belvavik.olinking.core;

import android.content.Context;

import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.schedulers.Schedulers;

/**
 * 未捕获异常处理：把崩溃信息写入数据目录下的 crashs 文件夹，下次启动时上报运营平台
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String CRASH_DIR = "crashs";
    /**
     * The instance is created eagerly, so getInstance always returns the same handler. app and
     * defaultHandler stay null until init is called.
     */
    private static final CrashHandler instance = new CrashHandler();

    private Context app;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeping the application context, rather than the one passed in, avoids holding an
        // Activity for the life of the process. The code falls back to the given context when it
        // has none.
        app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * init 之前为 null
     */
    public Context getApp() {
        return app;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Saving comes first because the previous handler typically terminates the process, after
        // which nothing more could be written.
        saveCrashFile(throwable);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    private void saveCrashFile(Throwable throwable) {
        if (app == null) {
            return;
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date());
        try {
            File dir = getCrashDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name follows the pattern crash-yyyy-MM-dd-HH-mm-ss-<millis>.log. The millisecond
            // suffix keeps two crashes in the same second from overwriting each other.
            File file = new File(dir, "crash-" + time + "-" + System.currentTimeMillis() + ".log");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(writer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // Write failures are only logged, so no second exception is raised from inside the
            // crash handler.
            LogUtils.e("CrashHandler", e.toString());
        }
    }

    private File getCrashDir() {
        return new File(FileUtils.getDataDirPath(app, "").getPath(), CRASH_DIR);
    }

    /**
     * 上报之前保存的崩溃日志，上报成功后删除文件
     */
    public void sendErrorBack() {
        if (app == null) {
            return;
        }
        // listFiles returns null when the directory does not exist, for example before any crash
        // has been saved.
        File[] files = getCrashDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            String content = readFile(file);
            // Files that cannot be read (readFile returns null) and empty files are deleted
            // without being uploaded.
            if (content == null || content.isEmpty()) {
                file.delete();
                continue;
            }
            // Each file is uploaded in its own subscription, and the loop does not wait, so
            // uploads may run concurrently. A file stays on disk for a later call when the result
            // is not 1 or the call fails.
            new CommonDao().sendLocalErrorToService(content)
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        if (result == 1) {
                            file.delete();
                        }
                    }, e -> LogUtils.e("CrashHandler", String.valueOf(e.getMessage())));
        }
    }

    private String readFile(File file) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (Exception e) {
            return null;
        }
        return sb.toString();
    }
}
