/*
 * Runs a camera barcode scanner that can also decode a picked image, then routes the decoded text
 * by its prefix or shape. Live frames are decoded through CaptureActivityHandler, which reports to
 * handleDecode. Album images go through the ML Kit BarcodeScanner. Decoded text from either source
 * goes to handleBarcode. That method opens a contact or a group join, prompts for a web login,
 * sends invoice text to ScanPresenter, or shows a generic result screen. onResume starts scanning
 * through onRestartScan and onPause stops it through onStopScan. The presenter answers through the
 * IScanView methods, and their failure paths call onRestartScan to resume.
 */
package com.belvavik.olinking.contact.impl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.ScanResultActivity;
import com.belvavik.olinking.application.invoice.BatchRecognitionActivity;
import com.belvavik.olinking.application.invoice.InvoiceDetailActivity;
import com.belvavik.olinking.application.invoice.bean.ScanCodeResultBean;
import com.belvavik.olinking.application.invoice.ivew.IScanView;
import com.belvavik.olinking.application.invoice.presenter.ScanPresenter;
import com.belvavik.olinking.application.mobileapproval.impl.SelectImageFolderActivity;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.databinding.ActivityScanBinding;
import com.belvavik.olinking.utils.BarcodeConstant;
import com.belvavik.olinking.utils.TrackerUtils;
import com.belvavik.olinking.zxing.android.BeepManager;
import com.belvavik.olinking.zxing.android.CaptureActivityHandler;
import com.belvavik.olinking.zxing.android.FinishListener;
import com.belvavik.olinking.zxing.android.InactivityTimer;
import com.belvavik.olinking.zxing.camera.CameraManager;
import com.belvavik.olinking.zxing.view.ViewfinderView;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanActivity extends BasicActivity<ActivityScanBinding> implements SurfaceHolder.Callback, IScanView {

    /**
     * Created in initCamera once the camera driver is open and set back to null by onStopScan, so
     * it is null whenever scanning is stopped.
     */
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private CameraManager cameraManager;
    /**
     * True between surfaceCreated and surfaceDestroyed; onRestartScan uses it to decide whether to
     * open the camera now or wait for the surface callback.
     */
    private boolean hasSurface;
    private ScanPresenter presenter;
    /**
     * Opens the image picker; a returned file is passed to handleAlbumPic.
     */
    ActivityResultLauncher<Intent> pictureLauncher;
    BarcodeScanner barcodeScanner;
    /**
     * Both are reset to null on every onRestartScan and handed to CaptureActivityHandler when a
     * new one is created.
     */
    private Collection<BarcodeFormat> decodeFormats;
    private String characterSet;

    public ViewfinderView getViewfinderView() {
        return binding.viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void drawViewfinder() {
        binding.viewfinderView.drawViewfinder();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ScanActivity.class);
        context.startActivity(starter);
    }

    @Override
    public ActivityScanBinding initView(Bundle savedInstanceState) {
        // Window features have to be requested before any content view is set, so the title is
        // removed before the layout is inflated.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return ActivityScanBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Lets the layout draw under a transparent status bar and keeps the screen on;
        // statusBarView is then sized to the status bar height so the content below it is not
        // covered.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        binding.statusBarView.getLayoutParams().height = SystemUtils.getStatusBarHeight(this);
        binding.statusBarView.requestLayout();
        // ML Kit client used only for album images; it is closed in onDestroy.
        barcodeScanner = BarcodeScanning.getClient();
        presenter = new ScanPresenter(this, this);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        // Only result code 284 that carries data is treated as a picked image; every other result
        // is ignored.
        pictureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == 284 && result.getData() != null) {
                handleAlbumPic(result.getData());
            }
        });
        // The title's right action opens the folder picker for exactly one image (limit 1,
        // multiMode false), with no upload and no crop.
        binding.title.setTvRightClickListener(v -> {
            Intent intent = new Intent(this,SelectImageFolderActivity.class);
            intent.putExtra("uploadOrNot",false);
            intent.putExtra("isCrop",false);
            intent.putExtra("multiMode",false);
            intent.putExtra("limit",1);
            intent.putExtra("limitSize",0);
            intent.putExtra("currentQuantity",0);
            pictureLauncher.launch(intent);
        });
        // The same CameraManager is shared with the viewfinder and exposed through
        // getCameraManager.
        cameraManager = new CameraManager(getApplication());
        binding.viewfinderView.setCameraManager(cameraManager, false);
    }

    /**
     * If the surface already exists, the camera opens immediately; otherwise this activity
     * registers as the surface callback and surfaceCreated opens it. It is called from onResume
     * and from every path that abandons a result. A call while the camera is already open leaves
     * the camera as it is, because initCamera returns early.
     */
    public void onRestartScan() {
        SurfaceHolder surfaceHolder = binding.scanSurfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
        beepManager.updatePrefs();
        inactivityTimer.onResume();
        decodeFormats = null;
        characterSet = null;
    }

    /**
     * The decode handler is stopped first and then nulled, so the next initCamera builds a fresh
     * one; after that the timer, beep resources and camera driver are released.
     */
    public void onStopScan() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The flag stops a repeated surfaceCreated from opening the camera a second time.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Removing the callback pairs with the addCallback in onRestartScan, so the next restart
        // registers again.
        hasSurface = false;
        binding.scanSurfaceView.getHolder().removeCallback(this);
    }

    /**
     * Only a result that comes with a non-null bitmap is treated as a live scan. Scanning is
     * stopped before the beep and the routing, so no further frames are decoded while this result
     * is handled. A result with a null bitmap is not acted on.
     */
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        inactivityTimer.onActivity();
        boolean fromLiveScan = (barcode != null);
        if (fromLiveScan) {
            String resultString = rawResult.getText();
            onStopScan();
            beepManager.playBeepSoundAndVibrate();
            handleBarcode(resultString);
        }
    }

    /**
     * Checks run in a fixed order. Text starting with "OLinking" opens a user profile, a group
     * join or the generic result screen, and then finishes this screen. Otherwise, text containing
     * "icode" goes to the web login. Next, invoice-shaped text goes to the presenter. Anything
     * else opens the generic result screen. Null or empty text restarts scanning. Because of this
     * order, "OLinking" text that also contains "icode" never reaches loginWeb.
     */
    private void handleBarcode(String resultString) {
        if (resultString != null && !TextUtils.isEmpty(resultString)) {
            if(resultString.startsWith("OLinking")){
                if(resultString.startsWith("OLinking_user_id_")){
                    ContactsInfoActivity.invoke(this,BarcodeConstant.getIdValue(resultString), null, null);
                }else if(resultString.startsWith("OLinking_group_id_")){
                    JoinGroupActivity.start(this, BarcodeConstant.getBarcodeInfo(resultString));
                }else{
                    Intent intent = new Intent(this, ScanResultActivity.class);
                    intent.putExtra("data", resultString);
                    startActivity(intent);
                }
                finish();
            }else if(resultString.contains("icode")){
                loginWeb(resultString);
            }else if(isInvoice(resultString)){
                // Text containing either host:port string goes to scanDownloadAdd, which answers
                // in showScanDownloadAddInvoiceResult. Other invoice text goes to
                // onScanCodeAddInvoice, which answers in showScanCodeAddInvoiceResult. The screen
                // stays open until the presenter responds.
                if(resultString.contains("chinatax.gov.cn:9001")||resultString.contains("chinatax.gov.cn:8443")){
                    presenter.scanDownloadAdd(resultString);
                }else presenter.onScanCodeAddInvoice(resultString);
            } else {
                Intent intent = new Intent(this, ScanResultActivity.class);
                intent.putExtra("data", resultString);
                startActivity(intent);
                finish();
            }

        } else {
            onRestartScan();
        }
    }

    /**
     * Waits 80 ms, then opens the camera driver on the surface unless it is already open. The
     * decode handler is created only when none exists. An IOException or RuntimeException while
     * opening shows a dialog instead. A null holder throws IllegalStateException after the wait.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {

        try {
            Thread.sleep(80);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (handler == null) {
                handler = new CaptureActivityHandler(this, decodeFormats, null, characterSet, cameraManager);
            }

        } catch (IOException | RuntimeException ioe) {
            displayFrameworkBugMessageAndExit();
        }
    }

    private void displayFrameworkBugMessageAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.msg_camera_framework_bug));
        // The OK button and cancelling the dialog are both given a FinishListener for this
        // activity.
        builder.setPositiveButton(R.string.button_ok, new FinishListener(this));
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }

    /**
     * Reads the picked File from the "data" extra and builds an InputImage from its file URI. If
     * that fails, scanning restarts and a recognition-failure toast is shown. Otherwise ML Kit
     * processes the image asynchronously, and only the first detected barcode's display value is
     * routed through handleBarcode. An empty result gets the same restart and toast.
     */
    private void handleAlbumPic(Intent data) {
        File file = (File) data.getSerializableExtra("data");
        InputImage inputImage = null;
        try {
            inputImage = InputImage.fromFilePath(this, Uri.fromFile(file));
        } catch (IOException e) {
        }
        if (inputImage == null) {
            onRestartScan();
            ToastUtils.showToast(getApplicationContext(), getString(R.string.recognition_failed));
            return;
        }
        barcodeScanner.process(inputImage)
                .addOnSuccessListener(obj -> {
                    if (obj != null && !obj.isEmpty()) {
                        handleBarcode(obj.get(0).getDisplayValue());
                    }else{
                        onRestartScan();
                        ToastUtils.showToast(getApplicationContext(), getString(R.string.recognition_failed));
                    }
                });
    }

    /**
     * Expects "type" followed by one separator character and a value starting with "login", and
     * "icode" followed by one separator character; each value runs to the end of the text. For
     * "type=login&icode=ab12", type becomes "login&icode=ab12" and icode becomes "ab12". A match
     * shows a confirm/cancel popup; any other shape falls through to onRestartScan.
     */
    private void loginWeb(String resultString) {
        if (!TextUtils.isEmpty(resultString) && resultString.contains("type") && resultString.contains("icode")) {
            String type = resultString.substring(resultString.indexOf("type") + 5);
            if (!TextUtils.isEmpty(type)) {
                if (type.startsWith("login")) {
                    String icode = resultString.substring(resultString.indexOf("icode") + 6);
                    if (!TextUtils.isEmpty(icode)) {
                        PopupWindows.createPopWindow(this, getString(R.string.scan_success_login_web), null,
                                new String[]{getString(R.string.confirm), getString(R.string.common_cancel)} ,
                                new int[]{getColor(R.color.textColor_blue_0190de),getColor(R.color.textColor_blue_0190de)},
                                (view, position) -> {
                                    // Position 0 is the confirm button; the presenter's answer
                                    // arrives in showWebLoginResult. Cancel resumes scanning.
                                    if (position == 0) {
                                        TrackerUtils.sendActionEvent("扫一扫","确认二维码登录");
                                        presenter.loginWeb(icode, "2");
                                    } else {
                                        onRestartScan();
                                    }
                                });
                        // Returning here skips the restart below while the popup waits for a
                        // choice.
                        return;
                    }
                }
            }
        }
        onRestartScan();
    }

    @Override
    public void showScanCodeAddInvoiceResult(ScanCodeResultBean scanResult) {
        // Sets the global list-refresh flag before opening the detail screen of the invoice that
        // was just added.
        GlobalInfoOA.getInstance().setRefreshListData(true);
        InvoiceDetailActivity.start(this, scanResult.getInvoiceType(), scanResult.getId(), "", 0, false);
        finish();
    }

    @Override
    public void showScanDownloadAddInvoiceResult(String checkId, String message) {
        // A non-empty checkId opens batch recognition with invoice_type "10" and finishes this
        // screen. An empty checkId shows the message, if there is one, and goes through
        // dismissLoading, which also resumes scanning.
        if(!TextUtils.isEmpty(checkId)){
            Intent intent = new Intent(this,BatchRecognitionActivity.class);
            intent.putExtra("invoice_type","10");
            intent.putExtra("checkId",checkId);
            startActivity(intent);
            finish();
        }else{
            if(!TextUtils.isEmpty(message))ToastUtils.showToast(getApplicationContext(),message);
            dismissLoading();
        }

    }

    /**
     * Every dismissal of the loading indicator on this activity also restarts scanning.
     */
    @Override
    public void dismissLoading(){
        super.dismissLoading();
        onRestartScan();
    }

    /**
     * True only when the first six characters are digit, digit, comma, digit, digit, comma. For
     * example, "01,32,..." passes, while "1,32,..." fails at index 1. Text shorter than six
     * characters returns false before any charAt is reached.
     */
    boolean isInvoice(String resultString){
        if(resultString.length()<6)return false;
        boolean isNumber1 = isNumber(String.valueOf(resultString.charAt(0)));
        boolean isNumber2 = isNumber(String.valueOf(resultString.charAt(1)));
        boolean isComma1 = String.valueOf(resultString.charAt(2)).equals(",");
        boolean isNumber3 = isNumber(String.valueOf(resultString.charAt(3)));
        boolean isNumber4 = isNumber(String.valueOf(resultString.charAt(4)));
        boolean isComma2 = String.valueOf(resultString.charAt(5)).equals(",");
        if(isNumber1&&isNumber2&&isComma1&&isNumber3&&isNumber4&&isComma2){
            return true;
        }
        return false;
    }

    /**
     * The pattern \d* also matches an empty string, but the callers here always pass one
     * character, so in practice this tests for a single ASCII digit.
     */
    boolean isNumber(String str){
        Pattern pattern = Pattern.compile("\\d*");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    @Override
    public void showWebLoginResult(ResponseObject responseObject) {
        // Only the code "000000" closes the screen; any other code shows a login-failure toast and
        // resumes scanning.
        if ("000000".equals(responseObject.getCode())) {
            finish();
        } else {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.login_fail));
            onRestartScan();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning starts on every resume and stops on every pause, so the camera is released
        // whenever the screen is not in front.
        onRestartScan();
        TrackerUtils.sendActionPage("扫一扫","进入页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        onStopScan();
        TrackerUtils.sendActionPage("扫一扫","离开页面");
    }

    @Override
    protected void onDestroy() {
        // Releases the inactivity timer and the ML Kit client, both created in initData.
        inactivityTimer.shutdown();
        barcodeScanner.close();
        super.onDestroy();
    }
}
