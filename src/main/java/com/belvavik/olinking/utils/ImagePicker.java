/*
 * Launches the camera app to take one photo into a new file in the image cache folder. That file
 * is kept in a process-wide singleton so the result handler can read it back with
 * getTakeImageFile.
 */
package com.belvavik.olinking.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 调用系统相机拍照，照片存到图片缓存目录
 */
public class ImagePicker {

    private static final ImagePicker instance = new ImagePicker();
    private File takeImageFile;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return instance;
    }

    public void takePicture(Activity activity, int requestCode) {
        takeImageFile = new File(FileUtils.getImageCacheFolder(), "IMG_" + System.currentTimeMillis() + ".jpg");
        // The camera app gets write access through a FileProvider URI under the authority
        // packageName.provider, which has to be declared in the manifest.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", takeImageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 最近一次拍照的文件
     */
    public File getTakeImageFile() {
        return takeImageFile;
    }
}
