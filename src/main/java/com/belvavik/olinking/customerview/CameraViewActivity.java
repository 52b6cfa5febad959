/*
 * Full-screen capture screen around a camera view that reports a photo bitmap or a recorded video
 * path. The "type" extra picks the feature set and tip text, and the "fileType" extra picks the
 * destination: when non-empty, the file and copied upload settings go to UploadListActivity,
 * otherwise the file is returned to the caller as the "data" extra with RESULT_OK. Photos are
 * written to disk on an IO thread first, while videos already have a path. Storage permission is
 * requested on entry, and page entry and exit are sent to tracking.
 */
package com.belvavik.olinking.customerview;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.UploadListActivity;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.databinding.ActivityCameraViewBinding;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.StorageUtilsKt;
import com.belvavik.olinking.utils.TrackerUtils;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * type 为 1 或 2 时只启用单一拍摄功能，其余值启用全部功能；
 * 传入 fileType 时拍摄结果转交上传列表页，否则作为结果返回。
 */
public class CameraViewActivity extends BasicActivity<ActivityCameraViewBinding> {
    private int type;
    /**
     * Forwarding intent shared by both capture callbacks; its extras and target are filled in
     * initData only in upload mode.
     */
    private Intent intent = new Intent();
    private String[] fileType;

    @Override
    public ActivityCameraViewBinding initView(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return ActivityCameraViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Lets content draw under a transparent status bar, keeps the screen on, and sizes the
        // status bar spacer view to the real status bar height.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        binding.statusBarView.getLayoutParams().height = SystemUtils.getStatusBarHeight(this);
        binding.statusBarView.requestLayout();

        type = getIntent().getIntExtra("type", 0);
        fileType = getIntent().getStringArrayExtra("fileType");
        // Copies upload settings, with these defaults when absent: limitQuantity 1, limitSize 20,
        // editEnable true, isCompress false.
        if (fileType != null && fileType.length > 0) {
            intent.putExtra("fileType", fileType);
            intent.putExtra("name", getIntent().getStringExtra("name"));
            intent.putExtra("limitQuantity", getIntent().getIntExtra("limitQuantity", 1));
            intent.putExtra("limitSize", getIntent().getIntExtra("limitSize", 20));
            intent.putExtra("businessId", getIntent().getStringExtra("businessId"));
            intent.putExtra("editEnable", getIntent().getBooleanExtra("editEnable", true));
            intent.putExtra("isCompress", getIntent().getBooleanExtra("isCompress", false));
            intent.putExtra("fileLimit", getIntent().getStringExtra("fileLimit"));
            intent.putExtra("uploadedFile", getIntent().getStringExtra("uploadedFile"));
            intent.setClass(this, UploadListActivity.class);
            intent.putExtra("fromType", 276);
        }
        binding.cameraView.setSaveVideoPath(FileUtils.getImageCacheFolder().getAbsolutePath());
        // Any other value, including a missing extra (0), gets the tap-and-press tip and the full
        // feature set.
        switch (type) {
            case 1:
                binding.cameraView.setTip("");
                binding.cameraView.setFeatures(258);
                break;
            case 2:
                binding.cameraView.setTip("");
                binding.cameraView.setFeatures(257);
                break;
            default:
                binding.cameraView.setTip(getString(R.string.tips_tap_press));
                binding.cameraView.setFeatures(259);
        }
        // Finishing without setResult returns RESULT_CANCELED to a caller waiting for a result.
        binding.cameraView.setLeftClickListener(this::finish);
        binding.cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // If saving fails, the error is logged and reported to the server, and the
                // activity stays open with no result set.
                Observable.just(bitmap)
                        .subscribeOn(Schedulers.io())
                        .map(FileUtils::saveBitmapToLocal)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(file -> {
                            // In both branches the activity then finishes, so after forwarding,
                            // Back from the upload list does not return here.
                            if (fileType != null && fileType.length > 0) {
                                intent.putExtra("data", file);
                                startActivity(intent);
                            } else {
                                Intent data = new Intent();
                                data.putExtra("data", file);
                                setResult(RESULT_OK, data);
                            }
                            finish();
                        }, e -> {
                            LogUtils.e("CameraViewActivity## " + e.getMessage());
                            new CommonDao().sendErrorBackToService("CameraViewActivity##captureSuccess## " + e.getMessage());
                        });
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // An empty path is ignored and the screen stays open. For a missing file only the
                // parent directory is created; the file itself is not.
                if (TextUtils.isEmpty(url)) return;
                File file = new File(url);
                if (!file.exists() && file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                if (fileType != null && fileType.length > 0) {
                    intent.putExtra("data", file);
                    startActivity(intent);
                } else {
                    Intent data = new Intent();
                    data.putExtra("data", file);
                    setResult(RESULT_OK, data);
                }
                finish();
            }
        });

        // Below Android 11 the result of the WRITE_EXTERNAL_STORAGE request is ignored; from
        // Android 11 the helper functions check and request access. Capture is not blocked either
        // way.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
            });
            int check = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (check != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            if (!StorageUtilsKt.checkStoragePermission(this)) {
                StorageUtilsKt.requestStoragePermission(this);
            }
        }

    }

    ActivityResultLauncher<String> permissionLauncher;

    @Override
    protected void onResume() {
        super.onResume();
        TrackerUtils.sendActionPage("拍摄", "进入页面");
        binding.cameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackerUtils.sendActionPage("拍摄", "离开页面");
        binding.cameraView.onPause();
    }
}
