/*
 * Drives the camera for scanning: openDriver opens and configures it, startPreview and stopPreview
 * toggle the preview, and requestPreviewFrame hands one frame to a Handler, whose receiver turns
 * it into luminance data with buildLuminanceSource. closeDriver stops and releases everything. All
 * state sits behind this object's lock, and the calls only act while the camera is open and
 * previewing.
 */
package com.belvavik.olinking.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 扫码用的相机：打开后台摄像头、预览，按需取一帧预览数据交给解码
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    private final Context context;
    /**
     * Null means closed; isOpen, openDriver and closeDriver all key off this.
     */
    private Camera camera;
    /**
     * Guards startPreview and stopPreview so repeated calls do nothing.
     */
    private boolean previewing;
    private Point previewSize;
    private Rect framingRect;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * 打开摄像头并在 holder 上预览
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // Already open: the new holder is not attached.
        if (camera != null) {
            return;
        }
        // The no-argument open returns null on a device without a back-facing camera, which
        // becomes an IOException for the caller.
        Camera theCamera = Camera.open();
        if (theCamera == null) {
            throw new IOException("Camera.open() failed");
        }
        camera = theCamera;
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // If the device rejects the chosen size or focus mode, the whole parameter set is dropped
        // and the camera keeps its defaults.
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException ignored) {
            // 部分设备不支持，使用默认参数
        }
        // Read back rather than taken from the chosen size, so frame width and height match what
        // the camera really delivers even after a rejected setParameters.
        Camera.Size actual = camera.getParameters().getPreviewSize();
        previewSize = new Point(actual.width, actual.height);
        // 竖屏显示
        camera.setDisplayOrientation(90);
        camera.setPreviewDisplay(holder);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            // Cleared so the next getFramingRect recomputes it from current screen metrics.
            framingRect = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Drops any pending frame request so no frame arrives after the preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 取下一帧预览数据，通过 handler 发送 message（obj 为 byte[]，arg1/arg2 为宽高）
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            // One-shot, so each request yields at most one frame and the receiver must request
            // again for the next. arg1 and arg2 are the landscape preview width and height.
            camera.setOneShotPreviewCallback((data, cam) -> {
                Point size = previewSize;
                if (handler != null && size != null) {
                    handler.obtainMessage(message, size.x, size.y, data).sendToTarget();
                }
            });
        }
    }

    /**
     * 屏幕上的扫描框：屏幕中间、宽度的 5/8 的正方形
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Example: 1080 × 1920 screen gives side 675, left (1080 − 675) / 2 = 202, top (1920 −
            // 675) / 2 = 622.
            int side = metrics.widthPixels * 5 / 8;
            int left = (metrics.widthPixels - side) / 2;
            int top = (metrics.heightPixels - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /**
     * 预览数据转为亮度数据。预览横向、屏幕竖向，这里取整帧，由解码处理
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // The crop rectangle spans the whole frame, unreversed.
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }

    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Preview sizes are landscape, so width is matched against the longer screen side.
        // Example: target 1920 with widths 1280, 1920 and 2560 picks 1920 (difference 0). On equal
        // differences the earlier size wins, because only a strictly smaller difference replaces
        // it.
        int target = Math.max(metrics.widthPixels, metrics.heightPixels);
        Camera.Size best = sizes.get(0);
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - target);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
