/*
 * Hosts a tap-to-focus camera preview with a take, retry and confirm flow, stacking four children
 * in one FrameLayout: the preview surface, a hidden photo view, a focus frame and a bottom capture
 * bar. The camera opens only when the host has called onResume and the surface has reported a size
 * through surfaceChanged. Pausing or losing the surface closes it again. A successful capture
 * swaps the live preview for the still photo and expands the bar. Retry reverses that swap, and
 * confirm hands the held photo to the CameraListener. The resumed, surfaceReady and picture fields
 * carry state between these callbacks.
 */
package com.belvavik.olinking.application.customcamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 拍照控件：相机预览、点击对焦、拍照后预览照片，确认后通过 CameraListener 返回照片。
 * 页面在 onResume、onPause 中调用同名方法打开、关闭相机
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Obtained through CameraManager.getInstance; every open, close, focus and capture call in
     * this view goes through it.
     */
    private final CameraManager cameraManager;
    private final SurfaceView surfaceView;
    private final FocusView focusView;
    private final ImageView pictureView;
    private final CaptureLayout captureLayout;
    /**
     * Side of the square focus frame: 72dp in pixels, for example 216 at density 3. It sizes the
     * frame and centres it on the touch point.
     */
    private final int focusSize;
    /**
     * Set true in surfaceChanged after the holder and its size reach CameraManager, and false in
     * surfaceDestroyed; openCamera refuses to run while it is false.
     */
    private boolean surfaceReady;
    /**
     * True between onResume and onPause, so a surface change while paused does not reopen the
     * camera.
     */
    private boolean resumed;
    /**
     * Photo from the latest capture waiting for confirmation; null before any capture and after a
     * retry, which makes onConfirm do nothing.
     */
    private Bitmap picture;
    private CameraListener cameraListener;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraManager = CameraManager.getInstance(context);
        focusSize = (int) (72 * getResources().getDisplayMetrics().density);

        // Later children draw on top, so this order puts the photo over the preview, the focus
        // frame over both and the capture bar topmost.
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pictureView = new ImageView(context);
        pictureView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        pictureView.setVisibility(GONE);
        addView(pictureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        focusView = new FocusView(context);
        focusView.setVisibility(INVISIBLE);
        // Placed only through the margins set in showFocus; it stays invisible until the first
        // tap.
        addView(focusView, new LayoutParams(focusSize, focusSize));
        captureLayout = new CaptureLayout(context);
        // The bar is 120dp tall and pinned to the bottom, overlapping the lower part of the
        // preview or photo.
        LayoutParams captureParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (120 * getResources().getDisplayMetrics().density), Gravity.BOTTOM);
        addView(captureLayout, captureParams);

        surfaceView.getHolder().addCallback(this);
        // Consumes every touch by returning true, but only an ACTION_DOWN while the camera is open
        // moves the focus frame.
        surfaceView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && cameraManager.isOpened()) {
                showFocus(event.getX(), event.getY());
            }
            return true;
        });
        captureLayout.setOnCaptureClickListener(new CaptureLayout.OnCaptureClickListener() {
            @Override
            public void onCancel() {
                if (cameraListener != null) {
                    cameraListener.onCameraClose();
                }
            }

            @Override
            public void onCapture() {
                cameraManager.takePicture(bitmap -> {
                    // A null bitmap counts as a failed capture and goes through onRetry, so the
                    // view returns to live preview instead of showing an empty photo.
                    if (bitmap == null) {
                        onRetry();
                        return;
                    }
                    picture = bitmap;
                    pictureView.setImageBitmap(bitmap);
                    pictureView.setVisibility(VISIBLE);
                    // Hiding a SurfaceView can destroy its surface. In that case surfaceDestroyed
                    // closes the camera, and making it visible again in onRetry reopens the camera
                    // through surfaceChanged.
                    surfaceView.setVisibility(GONE);
                    captureLayout.setIsExpand(true);
                });
            }

            @Override
            public void onRetry() {
                // Clearing the held photo here keeps a later confirm from delivering a stale
                // picture.
                picture = null;
                pictureView.setImageBitmap(null);
                pictureView.setVisibility(GONE);
                surfaceView.setVisibility(VISIBLE);
                captureLayout.setIsExpand(false);
            }

            @Override
            public void onConfirm() {
                // Without a photo or a listener the confirm tap is ignored. Delivering the photo
                // does not reset the view to preview.
                if (picture != null && cameraListener != null) {
                    cameraListener.onCapture(picture);
                }
            }
        });
    }

    /**
     * Centres the frame on the touch by shifting back half its size: a tap at (300, 500) with
     * focusSize 216 gives margins 192 and 392. The frame is hidden when the focus callback fires,
     * whether or not focusing succeeded.
     */
    private void showFocus(float x, float y) {
        LayoutParams params = (LayoutParams) focusView.getLayoutParams();
        params.leftMargin = (int) x - focusSize / 2;
        params.topMargin = (int) y - focusSize / 2;
        focusView.setLayoutParams(params);
        focusView.setVisibility(VISIBLE);
        cameraManager.setFocus(x, y, success -> focusView.setVisibility(INVISIBLE));
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    /**
     * If the surface has no size yet, opening is deferred: openCamera returns early and
     * surfaceChanged opens the camera later.
     */
    public void onResume() {
        resumed = true;
        openCamera();
    }

    public void onPause() {
        resumed = false;
        if (cameraManager.isOpened()) {
            cameraManager.close();
        }
    }

    /**
     * Opens only when all three hold: the host is resumed, the surface is sized and no camera is
     * already open, so repeated calls never open twice. A failure reaches the listener as an
     * exception only if a listener is set.
     */
    private void openCamera() {
        if (!resumed || !surfaceReady || cameraManager.isOpened()) {
            return;
        }
        cameraManager.open(opened -> {
            if (!opened && cameraListener != null) {
                cameraListener.onCameraError(new Exception("open camera failed"));
            }
        });
    }

    /**
     * Left empty because opening needs the surface size, which only arrives in surfaceChanged.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    /**
     * Every size or format change hands the new holder and size to CameraManager, closes any open
     * camera and reopens it, so the camera is always opened against the latest surface.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceReady = true;
        cameraManager.setSurfaceHolder(holder, width, height);
        if (cameraManager.isOpened()) {
            cameraManager.close();
        }
        openCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before closing so that an onResume arriving while the surface is gone cannot
        // reopen the camera.
        surfaceReady = false;
        if (cameraManager.isOpened()) {
            cameraManager.close();
        }
    }

    /**
     * onCapture receives the confirmed photo, onCameraClose fires on the cancel button, and
     * onCameraError fires when opening the camera fails.
     */
    public interface CameraListener {
        void onCapture(Bitmap bitmap);

        void onCameraClose();

        void onCameraError(Throwable throwable);
    }
}
