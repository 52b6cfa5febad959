/*
 * Shows a camera preview that scans codes and displays each decoded result as a toast. initData
 * registers this activity as the scan callback and starts the preview. Every pause stops the
 * preview and sets mCameraStopped. A resume restarts the preview only when that flag shows a pause
 * stopped it.
 */
package com.belvavik.olinking.application.meeting;

import android.app.Activity;
import android.content.Context;

import butterknife.BindView;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.utils.IntentUtils;
import com.yanzhenjie.zbar.camera.CameraPreview;
import com.yanzhenjie.zbar.camera.ScanCallback;

/**
 * 会议二维码扫描界面
 */
public class MeetingCodeScanActivity extends AbstractBaseActivity implements ScanCallback {
    @BindView(R.id.capture_view)
    CameraPreview mCaptureView;

    public static void invoke(Context context) {
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException.
        IntentUtils.startActivity((Activity) context, MeetingCodeScanActivity.class);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_meeting_code_scan);
    }

    @Override
    public void initData() {
        mCaptureView.setScanCallback(this);
        mCaptureView.start();
    }

    @Override
    public void onScanResult(String result) {
        ToastUtils.showToast(this, result);
    }

    private boolean mCameraStopped;

    @Override
    protected void onResume() {
        super.onResume();
        // mCameraStopped starts false, so a resume with no pause before it does not call start
        // again after initData has already started the preview.
        if (mCameraStopped) {
            mCameraStopped = false;
            mCaptureView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureView.stop();
        mCameraStopped = true;
    }
}
