/*
 * Singleton around the legacy android.hardware.Camera API that opens the default camera, shows a
 * preview on a SurfaceHolder, and supports tap-to-focus, pinch zoom and taking pictures. Each
 * operation is posted to a private HandlerThread and its result is posted back to the main looper
 * through a Callback. Code that touches the camera field synchronizes on the instance. The
 * expected order is setSurfaceHolder, then open, then focus, zoom or takePicture, then close;
 * after close these find no camera and either do nothing or report null. Sizes follow the screen's
 * long side and orientation follows screen rotation.
 */
package com.belvavik.olinking.application.customcamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.belvavik.olinking.utils.LogUtils;

import java.util.Collections;
import java.util.List;

/**
 * 拍照用的后置摄像头：打开、预览、点击对焦、缩放、拍照。
 * 相机操作在后台线程执行，回调在主线程
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    /**
     * Within this class, every callback is invoked on the main thread.
     */
    public interface Callback<T> {
        void onEvent(T t);
    }

    /**
     * There is one instance per process, built from the first context passed; only its application
     * context is kept.
     */
    private static CameraManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Handler cameraHandler;
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private int surfaceWidth;
    private int surfaceHeight;
    private int displayOrientation;
    private int sensorRotation;
    /**
     * A fractional zoom level, reset to 0 on each open, so small pinch steps accumulate until the
     * integer zoom changes.
     */
    private float zoom;

    private CameraManager(Context context) {
        this.context = context.getApplicationContext();
        // The thread is started once and never quit. All camera work runs on it in the order it
        // was posted.
        HandlerThread thread = new HandlerThread("camera");
        thread.start();
        cameraHandler = new Handler(thread.getLooper());
    }

    public static synchronized CameraManager getInstance(Context context) {
        if (instance == null) {
            instance = new CameraManager(context);
        }
        return instance;
    }

    public synchronized boolean isOpened() {
        return camera != null;
    }

    public boolean hasMultiCamera() {
        return Camera.getNumberOfCameras() > 1;
    }

    /**
     * Call this before open. openCamera attaches the holder only when it is present, and a later
     * call does not attach it to a camera that is already open. A width or height of 0 turns off
     * focus areas in setFocus.
     */
    public void setSurfaceHolder(SurfaceHolder holder, int width, int height) {
        this.surfaceHolder = holder;
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    /**
     * 手机方向（0、90、180、270），拍出的照片按此旋转
     */
    public void setSensorRotation(int rotation) {
        this.sensorRotation = rotation;
    }

    public void open(Callback<Boolean> callback) {
        cameraHandler.post(() -> {
            boolean opened = openCamera();
            mainHandler.post(() -> callback.onEvent(opened));
        });
    }

    private synchronized boolean openCamera() {
        // Opening again returns true and keeps the existing settings; close first to reopen.
        if (camera != null) {
            return true;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return false;
            }
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size previewSize = chooseSize(parameters.getSupportedPreviewSizes());
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            Camera.Size pictureSize = chooseSize(parameters.getSupportedPictureSizes());
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // If the device rejects the combined parameters, the defaults stay and preview still
            // starts.
            try {
                camera.setParameters(parameters);
            } catch (RuntimeException ignored) {
                // 不支持的参数组合，使用默认参数
            }
            displayOrientation = calculateDisplayOrientation();
            camera.setDisplayOrientation(displayOrientation);
            if (surfaceHolder != null) {
                // setPreviewDisplay can throw IOException; the catch below releases the camera so
                // a later open can retry.
                camera.setPreviewDisplay(surfaceHolder);
            }
            camera.startPreview();
            zoom = 0;
            return true;
        } catch (Exception e) {
            LogUtils.e("CameraManager", "open camera failed " + e);
            releaseCamera();
            return false;
        }
    }

    public void close() {
        // Posted so it runs after operations already queued.
        cameraHandler.post(this::releaseCamera);
    }

    private synchronized void releaseCamera() {
        if (camera != null) {
            try {
                // stopPreview failures are ignored so that release still happens.
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    /**
     * 对焦到预览上的点 (x, y)
     */
    public void setFocus(float x, float y, Callback<Boolean> callback) {
        cameraHandler.post(() -> {
            synchronized (this) {
                if (camera == null) {
                    // With no camera open, the callback is never called.
                    return;
                }
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    if (parameters.getMaxNumFocusAreas() > 0 && surfaceWidth > 0 && surfaceHeight > 0) {
                        // 预览坐标换算到相机的 -1000..1000 坐标
                        int cx = (int) (x / surfaceWidth * 2000 - 1000);
                        int cy = (int) (y / surfaceHeight * 2000 - 1000);
                        Rect rect = new Rect(clamp(cx - 100), clamp(cy - 100), clamp(cx + 100), clamp(cy + 100));
                        parameters.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 1000)));
                        // Switches away from continuous focus; the mode stays AUTO after this
                        // call.
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        camera.setParameters(parameters);
                    }
                    // Autofocus runs even when focus areas are unsupported. Its success flag is
                    // posted to the main thread.
                    camera.autoFocus((success, cam) -> mainHandler.post(() -> callback.onEvent(success)));
                } catch (RuntimeException e) {
                    // A parameter or focus error reports false.
                    mainHandler.post(() -> callback.onEvent(false));
                }
            }
        });
    }

    /**
     * 按双指距离的变化缩放，distance 为正放大、为负缩小
     */
    public void setZoom(float distance) {
        cameraHandler.post(() -> {
            synchronized (this) {
                if (camera == null) {
                    return;
                }
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    if (!parameters.isZoomSupported()) {
                        return;
                    }
                    int max = parameters.getMaxZoom();
                    // Each 20 px of pinch distance is one zoom step. Example: max 30, zoom 5,
                    // distance 100 gives 10; from there a distance of -300 gives -5, which clamps
                    // to 0.
                    zoom = Math.max(0, Math.min(max, zoom + distance / 20f));
                    parameters.setZoom((int) zoom);
                    camera.setParameters(parameters);
                } catch (RuntimeException ignored) {
                }
            }
        });
    }

    /**
     * 拍照，照片按预览方向和手机方向旋转后回调；失败时回调 null
     */
    public void takePicture(Callback<Bitmap> callback) {
        cameraHandler.post(() -> {
            synchronized (this) {
                if (camera == null) {
                    mainHandler.post(() -> callback.onEvent(null));
                    return;
                }
                try {
                    camera.takePicture(null, null, (data, cam) -> {
                        // If decoding fails the bitmap stays null, and the callback receives null.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (bitmap != null) {
                            // Example: a display orientation of 90 with a sensor rotation of 90
                            // rotates by 180. A display orientation of 90 with 270 gives 0, so no
                            // rotation is done.
                            int rotation = (displayOrientation + sensorRotation) % 360;
                            if (rotation != 0) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(rotation);
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            }
                        }
                        Bitmap result = bitmap;
                        mainHandler.post(() -> callback.onEvent(result));
                    });
                } catch (RuntimeException e) {
                    LogUtils.e("CameraManager", "takePicture failed " + e);
                    mainHandler.post(() -> callback.onEvent(null));
                }
            }
        });
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    private int calculateDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Orientation is read from camera 0, the same default camera that Camera.open returns.
        Camera.getCameraInfo(0, info);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        if (windowManager != null) {
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        }
        // Example: a sensor orientation of 90 with a screen at ROTATION_0 gives 90; with
        // ROTATION_90 it gives (90-90+360)%360 = 0.
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * 与屏幕长边最接近的尺寸
     */
    private Camera.Size chooseSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // Only widths are compared against the long side, and aspect ratio is ignored. Example: on
        // a 1080x2340 screen the target is 2340, so between widths 1920 and 2560 the 2560 size
        // wins (differences 420 and 220). On a tie the earlier size stays.
        int target = Math.max(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (Math.abs(size.width - target) < Math.abs(best.width - target)) {
                best = size;
            }
        }
        return best;
    }
}
