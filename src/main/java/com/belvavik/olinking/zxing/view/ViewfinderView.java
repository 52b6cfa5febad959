/*
 * Draws the scan overlay: a translucent mask outside a frame, blue marks at its four corners, and
 * a line that moves down through it. getFrame picks the frame: a square from the camera's framing
 * rectangle, re-centred in this view, or a 7/8-width rectangle when no camera manager is set or
 * wideFrame is on. Each onDraw advances the line and schedules a redraw of the frame area only, so
 * the animation keeps itself running.
 */
package com.belvavik.olinking.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.belvavik.olinking.zxing.camera.CameraManager;

/**
 * 扫码取景框：框外半透明遮罩，框的四角和一条上下移动的扫描线
 */
public final class ViewfinderView extends View {

    /**
     * 20 ms between redraws, about 50 a second at most.
     */
    private static final long ANIMATION_DELAY = 20L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xFF0190DE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;
    /**
     * 发票扫码时取景框为横向长方形
     */
    private boolean wideFrame;
    /**
     * −1 lies outside any frame, so the first draw puts the line at frame.top.
     */
    private int scanLineTop = -1;

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needed before the square follows the camera's framing rectangle; without it getFrame uses
     * the 7/8 square.
     */
    public void setCameraManager(CameraManager cameraManager, boolean wideFrame) {
        this.cameraManager = cameraManager;
        this.wideFrame = wideFrame;
    }

    public void drawViewfinder() {
        invalidate();
    }

    private Rect getFrame() {
        int width = getWidth();
        int height = getHeight();
        if (cameraManager != null && !wideFrame) {
            Rect rect = new Rect(cameraManager.getFramingRect());
            // 扫描框按本控件居中
            int side = Math.min(rect.width(), Math.min(width, height));
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            return new Rect(left, top, left + side, top + side);
        }
        int frameWidth = width * 7 / 8;
        // Example: width 1080 gives frameWidth 945; a wide frame is 945 × 5 / 8 = 590 tall,
        // otherwise 945.
        int frameHeight = wideFrame ? frameWidth * 5 / 8 : frameWidth;
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout there is nothing to size the frame from.
        if (width == 0 || height == 0) {
            return;
        }
        Rect frame = getFrame();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        // The side and bottom bands start one pixel past frame.right and frame.bottom.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // Example: 675-wide frame gives corner length 56 and thickness max(4, 9) = 9.
        int cornerLength = frame.width() / 12;
        int cornerWidth = Math.max(4, cornerLength / 6);
        paint.setColor(CORNER_COLOR);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // Resets the line to the top once it passes the bottom corners' inner edge.
        if (scanLineTop < frame.top || scanLineTop > frame.bottom - cornerWidth) {
            scanLineTop = frame.top;
        }
        paint.setColor(Color.argb(200, 1, 144, 222));
        canvas.drawRect(frame.left + cornerWidth, scanLineTop, frame.right - cornerWidth, scanLineTop + 3, paint);
        // At 6 px per draw, a 675-tall frame takes about 111 draws to traverse.
        scanLineTop += 6;
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
