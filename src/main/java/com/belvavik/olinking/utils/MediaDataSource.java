/*
 * Loads images or videos from the media store on a new background thread, groups them by parent
 * folder, and posts the folder list to the listener on the main thread. Construction alone starts
 * the work. The listener is called exactly once, with an empty list if the query fails or finds
 * nothing.
 */
package com.belvavik.olinking.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.belvavik.olinking.bean.MediaFolder;
import com.belvavik.olinking.bean.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从媒体库读取图片（type 0）或视频（type 1），按所在文件夹分组，在主线程回调
 */
public class MediaDataSource {

    public interface OnImagesLoadedListener {
        void onImagesLoaded(List<MediaFolder> imageFolders);
    }

    /**
     * @param path 只读取该目录下的文件，为空时读取全部
     */
    public MediaDataSource(Context context, String path, int type, OnImagesLoadedListener listener) {
        // Only the application context is captured by the thread, so the caller's Activity is not
        // held while loading.
        Context appContext = context.getApplicationContext();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<MediaFolder> folders = load(appContext, path, type);
            handler.post(() -> listener.onImagesLoaded(folders));
        }).start();
    }

    private static List<MediaFolder> load(Context context, String path, int type) {
        // Any type other than 1 reads images.
        Uri uri = type == 1 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        String selection = null;
        String[] args = null;
        if (path != null && !path.isEmpty()) {
            selection = MediaStore.MediaColumns.DATA + " like ?";
            // A prefix match on the stored file path, so both the folder and its subfolders are
            // included; % or _ in the path act as wildcards.
            args = new String[]{path + "%"};
        }
        // LinkedHashMap keeps the folders in the order in which their newest file appears.
        Map<String, MediaFolder> folderMap = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String filePath = cursor.getString(0);
                    // Rows whose file no longer exists on disk are skipped.
                    if (filePath == null || !new File(filePath).exists()) {
                        continue;
                    }
                    File parent = new File(filePath).getParentFile();
                    if (parent == null) {
                        continue;
                    }
                    MediaFolder folder = folderMap.get(parent.getAbsolutePath());
                    if (folder == null) {
                        folder = new MediaFolder();
                        folder.setPath(parent.getAbsolutePath());
                        folder.setName(parent.getName());
                        MediaItem cover = new MediaItem();
                        cover.setPath(filePath);
                        cover.setName(cursor.getString(1));
                        cover.setType(type);
                        folder.setCover(cover);
                        folder.setMedias(new ArrayList<>());
                        folderMap.put(parent.getAbsolutePath(), folder);
                    }
                    // medias holds plain paths, and the cover is also the folder's first entry.
                    folder.getMedias().add(filePath);
                }
            }
        } catch (Exception e) {
            LogUtils.e("MediaDataSource", e.toString());
        }
        return new ArrayList<>(folderMap.values());
    }
}
