package com.belvavik.jcsealsdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 六位密码（验证码）输入框：画六个方格，已输入的位显示圆点。
 * 输入来自 add/delete/setContent（由自定义键盘调用），满六位时回调 passwordComplete。
 */
public class SealPswView extends View {

    private static final int MAX_LENGTH = 6;

    private final StringBuilder mPassword = new StringBuilder();
    private PasswordListener mListener;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SealPswView(Context context) {
        this(context, null);
    }

    public SealPswView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.BLACK);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int boxSize = (width - getPaddingLeft() - getPaddingRight()) / MAX_LENGTH;
        int height = resolveSize(boxSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) MAX_LENGTH;
        float boxHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float half = mBorderPaint.getStrokeWidth() / 2;
        for (int i = 0; i < MAX_LENGTH; i++) {
            mRect.set(left + i * boxWidth + half, top + half, left + (i + 1) * boxWidth - half, top + boxHeight - half);
            canvas.drawRect(mRect, mBorderPaint);
            if (i < mPassword.length()) {
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(boxWidth, boxHeight) / 8, mDotPaint);
            }
        }
    }

    public void setPasswordListener(PasswordListener listener) {
        this.mListener = listener;
    }

    public String getPassword() {
        return mPassword.toString();
    }

    /**
     * 追加一位，已满六位时忽略
     */
    public void add(String text) {
        if (text == null || mPassword.length() >= MAX_LENGTH) {
            return;
        }
        mPassword.append(text);
        if (mPassword.length() > MAX_LENGTH) {
            mPassword.setLength(MAX_LENGTH);
        }
        onChanged();
    }

    public void delete() {
        if (mPassword.length() == 0) {
            return;
        }
        mPassword.deleteCharAt(mPassword.length() - 1);
        onChanged();
    }

    /**
     * 一次填入整段内容（粘贴验证码），超出六位的部分舍去
     */
    public void setContent(String content) {
        mPassword.setLength(0);
        if (content != null) {
            mPassword.append(content.length() > MAX_LENGTH ? content.substring(0, MAX_LENGTH) : content);
        }
        onChanged();
    }

    public void clearText() {
        mPassword.setLength(0);
        invalidate();
        if (mListener != null) {
            mListener.passwordChange("");
        }
    }

    private void onChanged() {
        invalidate();
        if (mListener == null) {
            return;
        }
        String password = mPassword.toString();
        mListener.passwordChange(password);
        boolean complete = password.length() == MAX_LENGTH;
        mListener.keyEnterPress(password, complete);
        if (complete) {
            mListener.passwordComplete();
        }
    }

    public interface PasswordListener {

        /**
         * 内容变化
         */
        void passwordChange(String password);

        /**
         * 每次按键后的内容，isComplete 表示是否已满六位
         */
        void keyEnterPress(String password, boolean isComplete);

        /**
         * 输入满六位
         */
        void passwordComplete();
    }
}
