/*
 * Runs the live decode loop. The constructor sets the ZXing hints, starts a "decode" HandlerThread
 * and the preview, and requests one frame for that thread. Each frame is decoded off the main
 * thread. A miss posts MSG_FAILED to this main-thread handler, which requests the next frame. A
 * hit posts MSG_SUCCEEDED with the result, a thumbnail and its scale, which stops the loop and
 * calls handleDecode. An instance runs once, because running is never set back to true.
 */
package com.belvavik.olinking.zxing.android;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.belvavik.olinking.contact.impl.ScanActivity;
import com.belvavik.olinking.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫码流程：开始预览，在解码线程里逐帧识别，识别成功后在主线程回调页面的 handleDecode
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * What a message carries: MSG_DECODE is a frame for the decode thread; MSG_SUCCEEDED and
     * MSG_FAILED are outcomes for the main thread.
     */
    private static final int MSG_DECODE = 1;
    private static final int MSG_SUCCEEDED = 2;
    private static final int MSG_FAILED = 3;

    /**
     * Lets the same loop report to both ScanActivity and CaptureActivity through method
     * references.
     */
    private interface DecodeCallback {
        void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor);
    }

    private final DecodeCallback callback;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * Cleared on success or quit; after that, no frame is decoded and no result is delivered.
     */
    private boolean running = true;

    public CaptureActivityHandler(ScanActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        this(activity::handleDecode, decodeFormats, baseHints, characterSet, cameraManager);
    }

    public CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        this(activity::handleDecode, decodeFormats, baseHints, characterSet, cameraManager);
    }

    private CaptureActivityHandler(DecodeCallback callback, Collection<BarcodeFormat> decodeFormats,
                                   Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.callback = callback;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // When no formats are given, only QR codes are searched; CaptureActivity passes null, so
        // it decodes QR codes only.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        // Frames are decoded on this handler's thread so the main thread is not blocked.
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == MSG_DECODE && running) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        // The preview must be running before a frame can be requested.
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
    }

    private void decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
        Result result = null;
        try {
            // decodeWithState reuses the hints that were set once in the constructor.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException ignored) {
            // 这一帧没有识别到
        } finally {
            // reset runs even after a failure, so each frame starts from a clean reader state.
            reader.reset();
        }
        if (result == null) {
            // The next frame is requested only after this one is handled, so at most one frame is
            // waiting or being decoded at a time.
            obtainMessage(MSG_FAILED).sendToTarget();
            return;
        }
        int[] pixels = source.renderThumbnail();
        int thumbWidth = source.getThumbnailWidth();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, thumbWidth, thumbWidth, source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        Message message = obtainMessage(MSG_SUCCEEDED, result);
        // The scale is thumbnail width over source width; a 200-pixel thumbnail of a 400-pixel
        // source gives 0.5.
        message.getData().putFloat("scale", (float) thumbWidth / source.getWidth());
        message.getData().putParcelable("bitmap", bitmap);
        message.sendToTarget();
    }

    @Override
    public void handleMessage(Message message) {
        // Messages that arrive after success or quit are dropped.
        if (!running) {
            return;
        }
        if (message.what == MSG_SUCCEEDED) {
            // running is cleared before the callback so that any later outcome message is ignored.
            running = false;
            Bitmap bitmap = message.getData().getParcelable("bitmap");
            callback.handleDecode((Result) message.obj, bitmap, message.getData().getFloat("scale"));
        } else if (message.what == MSG_FAILED) {
            cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
        }
    }

    /**
     * 停止预览和解码线程
     */
    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        // Stops the decode looper, then waits at most 500 ms for the thread to end.
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException ignored) {
        }
        // Outcome messages already queued are removed, so nothing stale is left for this handler.
        removeMessages(MSG_SUCCEEDED);
        removeMessages(MSG_FAILED);
    }
}
