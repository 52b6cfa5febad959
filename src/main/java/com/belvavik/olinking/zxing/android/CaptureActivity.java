/*
 * A camera screen with two modes chosen by distinguishType. Mode 0 scans QR codes from the live
 * preview or from an album picture, and mode 1 saves one preview frame as a photo and returns its
 * JPEG path. restartScan and stopScan bring the camera, decode handler, inactivity timer and beep
 * manager up and down together; they are driven by onResume, onPause, the surface callbacks and
 * mode switches. Decoded text goes through onScanResult, which either returns it to a caller that
 * asked for a result or passes it to ScanPresenter, whose callbacks open another screen or restart
 * scanning.
 */
package com.belvavik.olinking.zxing.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.BatchRecognitionActivity;
import com.belvavik.olinking.application.invoice.InvoiceDetailActivity;
import com.belvavik.olinking.application.invoice.bean.ScanCodeResultBean;
import com.belvavik.olinking.application.invoice.ivew.IScanView;
import com.belvavik.olinking.application.invoice.presenter.ScanPresenter;
import com.belvavik.olinking.application.mobileapproval.impl.SelectImageFolderActivity;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.databinding.CaptureOfInvoiceBinding;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.zxing.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import butterknife.ButterKnife;

/**
 * 发票扫码页面。
 * invoice_distinguish_type 0：扫描发票二维码（相机预览，或标题右侧从相册选图识别）；
 * 1：拍照识别，拍下的图片路径返回给调用页面。
 * 用 startActivityForResult 打开时，结果放在 INVOICE_DISTINGUISH_RESULT_DATA 返回；
 * 否则扫码结果直接添加发票并打开发票详情。
 */
public class CaptureActivity extends BasicActivity<CaptureOfInvoiceBinding> implements SurfaceHolder.Callback, IScanView {

    /**
     * Message code for a preview frame requested for a photo; photoHandler acts only on this code.
     */
    private static final int MSG_TAKE_PHOTO = 10;

    RelativeLayout rl_scan_distinguish;
    ImageView iv_invoice_scan;
    ImageView iv_ocr_invoice_scan;

    private CameraManager cameraManager;
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private ScanPresenter presenter;
    private ActivityResultLauncher<Intent> pictureLauncher;
    /**
     * True between surfaceCreated and surfaceDestroyed. Without it, restartScan registers for
     * surfaceCreated instead of opening the camera.
     */
    private boolean hasSurface;
    /**
     * Set in onDestroy so that dismissLoading does not restart the camera once the activity is
     * gone.
     */
    private boolean destroyed;
    /**
     * The current mode: 0 for scanning, 1 for taking a photo. It is read from the intent and
     * changed by the mode buttons.
     */
    private int distinguishType;

    /**
     * 拍照：取一帧预览数据保存为 jpg
     */
    private final Handler photoHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == MSG_TAKE_PHOTO) {
                // The frame bytes arrive in obj, with width and height in arg1 and arg2.
                savePhoto((byte[]) msg.obj, msg.arg1, msg.arg2);
            }
        }
    };

    @Override
    public CaptureOfInvoiceBinding initView(Bundle savedInstanceState) {
        return CaptureOfInvoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        // Keeps the screen on while the camera page is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Mode 0 is the default when the caller passes no type.
        distinguishType = getIntent().getIntExtra("invoice_distinguish_type", 0);
        presenter = new ScanPresenter(this, this);
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        cameraManager = new CameraManager(getApplication());
        binding.viewfinderView.setCameraManager(cameraManager, true);
        // The launcher is registered during initialization because AndroidX requires registration
        // before the activity is started.
        pictureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only result code 284 with data triggers decoding, and the picked file is read from
            // the "data" extra.
            if (result.getResultCode() == 284 && result.getData() != null) {
                decodeAlbumPicture((File) result.getData().getSerializableExtra("data"));
            }
        });
        binding.title.setTvRightClickListener(v -> {
            // The extras request a single image (multiMode false, limit 1) with cropping off.
            Intent intent = new Intent(this, SelectImageFolderActivity.class);
            intent.putExtra("uploadOrNot", false);
            intent.putExtra("isCrop", false);
            intent.putExtra("multiMode", false);
            intent.putExtra("limit", 1);
            intent.putExtra("limitSize", 0);
            intent.putExtra("currentQuantity", 0);
            pictureLauncher.launch(intent);
        });
        showMode();
    }

    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_invoice_scan) {
            // 切换到扫码
            distinguishType = 0;
            showMode();
            // Switching mode restarts the camera so that initCamera sets it up for mode 0.
            restartScan();
        } else if (view.getId() == R.id.iv_ocr_invoice_scan) {
            if (distinguishType == 1) {
                // In photo mode a second tap on this button captures: one preview frame is sent to
                // photoHandler, which saves it.
                cameraManager.requestPreviewFrame(photoHandler, MSG_TAKE_PHOTO);
            } else {
                // 切换到拍照识别
                distinguishType = 1;
                showMode();
                // Switching mode restarts the camera so that initCamera starts a plain preview for
                // mode 1.
                restartScan();
            }
        }
    }

    private void showMode() {
        // Each view's visibility follows distinguishType, so every mode change must call this
        // method.
        binding.scanView.setVisibility(distinguishType == 0 ? View.VISIBLE : View.GONE);
        binding.ocrView.setVisibility(distinguishType == 0 ? View.GONE : View.VISIBLE);
        binding.viewfinderView.setVisibility(distinguishType == 0 ? View.VISIBLE : View.GONE);
        binding.title.setTitleText(getString(distinguishType == 0 ? R.string.string_scan : R.string.photo_recognition));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts the camera; if the surface is not ready yet, opening waits for
        // surfaceCreated.
        restartScan();
    }

    @Override
    protected void onPause() {
        // The camera is released before super.onPause runs.
        stopScan();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    private void restartScan() {
        // Stopping first closes the camera, so the isOpen check in initCamera passes and any old
        // decode handler has already quit.
        stopScan();
        SurfaceHolder holder = binding.scanSurfaceView.getHolder();
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
        // updatePrefs recreates the tone generator that stopScan released.
        beepManager.updatePrefs();
        inactivityTimer.onResume();
    }

    private void stopScan() {
        if (handler != null) {
            // The handler is quit before closeDriver, so the decode thread has already been told
            // to stop when the camera closes.
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
    }

    private void initCamera(SurfaceHolder holder) {
        // The guard prevents a second open when both restartScan and surfaceCreated reach this
        // method.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(holder);
            if (distinguishType == 0) {
                // Creating the handler starts the preview and the decode loop. In mode 1 only the
                // preview runs, and frames are requested on a capture tap.
                handler = new CaptureActivityHandler(this, null, null, null, cameraManager);
            } else {
                cameraManager.startPreview();
            }
        } catch (IOException | RuntimeException e) {
            // Any failure to open the camera shows a dialog that uses FinishListener for both OK
            // and cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage(getString(R.string.msg_camera_framework_bug));
            builder.setPositiveButton(R.string.button_ok, new FinishListener(this));
            builder.setOnCancelListener(new FinishListener(this));
            builder.show();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first surfaceCreated of each surface lifetime opens the camera.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        // The callback is removed so that restartScan adds it again for the next surface.
        holder.removeCallback(this);
    }

    /**
     * 相机识别到二维码
     */
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        inactivityTimer.onActivity();
        // Scanning stops before the result is handled; on the presenter path, dismissLoading
        // restarts it if the activity stays open.
        stopScan();
        beepManager.playBeepSoundAndVibrate();
        onScanResult(rawResult.getText());
    }

    private void decodeAlbumPicture(File file) {
        Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getPath());
        String text = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Needs one int per pixel; a 4000x3000 picture needs 12,000,000 ints, about 48 MB.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                // Any decode exception leaves text null, which is reported below as recognition
                // failed.
                text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(width, height, pixels)))).getText();
            } catch (Exception ignored) {
                // 没有识别到二维码
            }
        }
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.recognition_failed));
            // After a failed album decode the live preview starts again.
            restartScan();
            return;
        }
        stopScan();
        onScanResult(text);
    }

    private void onScanResult(String text) {
        if (TextUtils.isEmpty(text)) {
            restartScan();
            return;
        }
        // A caller waiting for a result gets the raw text with type 0, and the presenter is not
        // called.
        if (getCallingActivity() != null) {
            finishWithResult(text, 0);
        } else if (text.contains("chinatax.gov.cn:9001") || text.contains("chinatax.gov.cn:8443")) {
            presenter.scanDownloadAdd(text);
        } else {
            presenter.onScanCodeAddInvoice(text);
        }
    }

    private void savePhoto(byte[] data, int width, int height) {
        // The timestamp in the name gives each capture its own file in the image cache folder.
        File file = new File(FileUtils.getImageCacheFolder(), "INVOICE_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The frame is treated as NV21, and the whole frame is compressed at quality 90.
            new YuvImage(data, ImageFormat.NV21, width, height, null)
                    .compressToJpeg(new Rect(0, 0, width, height), 90, out);
        } catch (IOException e) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.recognition_failed));
            // On a write error the activity stays open, so the user can try again.
            return;
        }
        beepManager.playBeepSoundAndVibrate();
        // Type 1 tells the caller that the result is a file path, not scanned text.
        finishWithResult(file.getPath(), 1);
    }

    private void finishWithResult(String result, int type) {
        Intent data = new Intent();
        data.putExtra("INVOICE_DISTINGUISH_RESULT_DATA", result);
        data.putExtra("invoice_distinguish_type", type);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showScanCodeAddInvoiceResult(ScanCodeResultBean scanResult) {
        // Sets the shared refresh flag before opening the invoice detail and finishing.
        GlobalInfoOA.getInstance().setRefreshListData(true);
        InvoiceDetailActivity.start(this, scanResult.getInvoiceType(), scanResult.getId(), "",
                getIntent().getIntExtra("fromType", 0), false);
        finish();
    }

    @Override
    public void showScanDownloadAddInvoiceResult(String checkId, String message) {
        // With an empty checkId, any message is shown and dismissLoading restarts scanning.
        if (!TextUtils.isEmpty(checkId)) {
            Intent intent = new Intent(this, BatchRecognitionActivity.class);
            intent.putExtra("invoice_type", "10");
            intent.putExtra("checkId", checkId);
            startActivity(intent);
            finish();
        } else {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showToast(getApplicationContext(), message);
            }
            dismissLoading();
        }
    }

    @Override
    public void showWebLoginResult(ResponseObject responseObject) {
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // Keeps a late presenter callback from reopening the camera once the activity is finishing
        // or destroyed.
        if (!destroyed && !isFinishing()) {
            restartScan();
        }
    }
}
