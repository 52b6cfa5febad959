/*
 * Draws a stroked rectangle in a colour chosen by the caller. All three paints are set up once in
 * the init block. setAlpha and setColorFilter pass the same value to every paint, while draw
 * strokes only the bounding rectangle with its own paint.
 */
package com.belvavik.olinking.application.camera

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * 扫码识别时绘制的矩形框
 */
class QrCodeDrawable(rect: Rect, barcodeContent: String, color: Int) : Drawable() {
    /**
     * Kept by reference, so any later change the caller makes to this Rect shows up on the next
     * draw.
     */
    private val boundingRect: Rect = rect
    private val boundingRectPaint: Paint = Paint()
    private val contentRectPaint: Paint
    private val contentTextPaint: Paint
    override fun draw(canvas: Canvas) {
        canvas.drawRect(boundingRect, boundingRectPaint)
    }

    override fun setAlpha(alpha: Int) {
        boundingRectPaint.alpha = alpha
        contentRectPaint.alpha = alpha
        contentTextPaint.alpha = alpha
    }

    override fun setColorFilter(colorFiter: ColorFilter?) {
        boundingRectPaint.colorFilter = colorFiter
        contentRectPaint.colorFilter = colorFiter
        contentTextPaint.colorFilter = colorFiter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Reported as translucent because the stroke paint is drawn with partial alpha.
        return android.graphics.PixelFormat.TRANSLUCENT
    }

    init {
        boundingRectPaint.style = Paint.Style.STROKE
        boundingRectPaint.color = color
        boundingRectPaint.strokeWidth = 6f
        // The 6-pixel stroke at alpha 200 out of 255 leaves the box slightly see-through.
        boundingRectPaint.alpha = 200
        contentRectPaint = Paint()
        contentRectPaint.style = Paint.Style.FILL
        contentRectPaint.color = color
        contentRectPaint.alpha = 255
        contentTextPaint = Paint()
        contentTextPaint.color = Color.DKGRAY
        contentTextPaint.alpha = 255
        contentTextPaint.textSize = 36.0f
    }
}
