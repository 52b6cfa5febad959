/*
 * Text view that fills a pie sector over its own drawing, sized by progress divided by the
 * maximum. setMaxValue sets the scale. setProgress clamps the value, stores the ratio rounded to
 * two decimals and requests a redraw. onDraw then draws the sector from the top, mirrored so that
 * it grows counterclockwise. The fill and text colours and the text size come from the YuanView
 * styleable attributes.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.belvavik.olinking.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DownLoadProgressbar extends AppCompatTextView {
    private int text_color;
    private int yuan_color;
    private Paint paint_arc;
    private Paint paint_yuan;
    private RectF rectfArc;
    private Paint paint_text;
    private String text;
    private float mColorWheelRadius;
    private float mColorWheelRadius2;
    private Rect mBound;
    private int mTitleTextSize;
    private int progress;
    private Context context;

    /**
     * Fraction of the maximum, from 0 to 1 with two decimals. It times 360 gives the sweep angle.
     */
    float ratio = 0;

    public DownLoadProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);
    }

    public DownLoadProgressbar(Context context) {
        this(context, null);
        this.context = context;
    }

    public DownLoadProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // 获取自定义属性
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.YuanView, defStyleAttr, 0);
        // 字体颜色
        text_color = ta.getColor(1, Color.RED);
        //圆区域颜色
        yuan_color = ta.getColor(5, Color.BLACK);
        //中间字体
        text = ta.getString(0);
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            // Only position 2 sets the text size, defaulting to 16sp in pixels. If the attribute
            // is absent from the set, mTitleTextSize stays 0.
            int attr = ta.getIndex(i);
            switch (attr) {
                case 2:
                    mTitleTextSize = ta.getDimensionPixelSize(attr, (int) TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                                    getResources().getDisplayMetrics()));
                    break;
            }
        }
        ta.recycle();

        // 画笔初始化
        paint_yuan = new Paint();
        paint_yuan.setColor(yuan_color);
        paint_yuan.setStyle(Paint.Style.FILL);

        paint_text = new Paint();
        paint_text.setColor(text_color);
        paint_text.setTextSize(mTitleTextSize);
        paint_text.setStyle(Paint.Style.FILL);

        paint_arc = new Paint();
        paint_arc.setColor(Color.RED);
        paint_arc.setStrokeWidth(2);
        paint_arc.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制扇形进度
        printYuan(canvas);
        printText(canvas);
    }

    /**
     * 绘制圆环
     */
    private void printArc(Canvas canvas) {
        int centre = getWidth() / 2; // 获取圆心的x坐标
        int innerProgress = dip2px(this.context, 5); // 圆环宽度
        int radius = centre - innerProgress / 2; // 半径
        paint_arc.setStrokeWidth(innerProgress); // 设置圆环的宽度
        paint_arc.setAntiAlias(true);  // 消除锯齿
        canvas.drawCircle(centre, centre, radius, paint_arc);  //画出圆环
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        setMeasuredDimension(width, height);
        // These fields hold the measured width and height, not radii. printYuan uses them as the
        // far edges of the oval.
        mColorWheelRadius = width;
        mColorWheelRadius2 = height;
    }

    private void printText(Canvas canvas) {
        canvas.save();
        canvas.restore();

    }

    private void printYuan(Canvas canvas) {
        canvas.save();
        // The horizontal flip around the centre turns the clockwise sweep from -90° (the top) into
        // a counterclockwise one.
        canvas.scale(-1, 1, getWidth() / 2, getHeight() / 2);
        // The oval is centred on the view but 150 px larger on every side, so the visible, clipped
        // part of the sector reaches the corners. For example, a ratio of 0.25 fills a quarter
        // turn.
        canvas.drawArc(new RectF(-150f, -150f, 150f + mColorWheelRadius, 150f + mColorWheelRadius2), -90, ratio * 360, true, paint_yuan);
        canvas.restore();
    }

    /**
     * 设置要显示的文字，每次调用会重绘界面
     *
     * @param text
     */
    public void setText(String text) {
        // Stores the text and redraws. A String argument resolves to this overload, so TextView's
        // own text is not changed by such calls.
        this.text = text;
        invalidate();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 5dp at density
        // 2.75 gives 13.75, plus 0.5 is 14.25, which becomes 14.
        return (int) (dpValue * scale + 0.5f);
    }

    float maxValue;  //进度的最大值
    float currentValue;  // 进度

    public float getMaxValue() {
        return maxValue;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public synchronized void setMaxValue(float maxValue) {
        // Negative values throw, while zero is accepted. This must be called before setProgress,
        // which divides by this value.
        if (maxValue < 0)
            throw new IllegalArgumentException("max not less than 0");
        this.maxValue = maxValue;
    }

    public synchronized void setProgress(float progressValue) {
        if (progressValue < 0)
            throw new IllegalArgumentException("progress not less than 0");
        // Values above the maximum are clamped. For example, with max 200, a progress of 250
        // becomes 200 (ratio 1.00), and 50 gives 0.25. A progress of 1 out of 300 formats as
        // "0.00" and draws nothing.
        if (progressValue > maxValue) {
            progressValue = maxValue;
        }
        if (progressValue <= maxValue) {
            currentValue = progressValue;
            // Locale.US symbols force a dot separator. Without them, a locale using a comma would
            // produce text that Float.parseFloat rejects.
            DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
            //保留两位小数
            String b = df.format(progressValue / maxValue);
            ratio = Float.parseFloat(b);

            // postInvalidate allows progress updates from a background thread. Together with the
            // synchronized setters, this keeps max, value and ratio consistent.
            postInvalidate();
        }
    }

    public synchronized float getProgress() {
        return currentValue;
    }
}
