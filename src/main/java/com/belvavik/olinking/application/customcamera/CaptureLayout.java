/*
 * Builds the bottom action bar in code, with no layout file: a round white capture button and
 * three text buttons stacked in one FrameLayout. setIsExpand switches between two mutually
 * exclusive sets. Before a shot it shows the capture button and cancel. After a shot it shows
 * retry and confirm. Each click is forwarded to the OnCaptureClickListener if one is set, and the
 * bar itself keeps no capture state.
 */
package com.belvavik.olinking.application.customcamera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvavik.olinking.R;

/**
 * 拍照的操作栏：拍照前为"取消"和拍照按钮；拍照后（展开）为"重拍"和"确定"
 */
public class CaptureLayout extends FrameLayout {

    private final View captureButton;
    private final TextView cancelButton;
    private final TextView retryButton;
    private final TextView confirmButton;
    private OnCaptureClickListener onCaptureClickListener;

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Capture button diameter of 70dp; at density 2 this is 140 pixels.
        int size = (int) (70 * density);

        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        // A 6dp grey ring drawn inside the white oval.
        circle.setStroke((int) (6 * density), Color.parseColor("#CCCCCC"));
        captureButton = new View(context);
        captureButton.setBackground(circle);
        captureButton.setContentDescription(context.getString(R.string.string_take_photo));
        addView(captureButton, new LayoutParams(size, size, Gravity.CENTER));

        // Cancel and retry share the left slot and confirm takes the right one; setIsExpand
        // ensures that cancel and retry are never visible together.
        cancelButton = createText(context, context.getString(R.string.common_cancel), Gravity.CENTER_VERTICAL | Gravity.START);
        retryButton = createText(context, context.getString(R.string.string_take_photo), Gravity.CENTER_VERTICAL | Gravity.START);
        confirmButton = createText(context, context.getString(R.string.confirm), Gravity.CENTER_VERTICAL | Gravity.END);

        // A click made before setOnCaptureClickListener is silently dropped, because each handler
        // checks for a null listener.
        captureButton.setOnClickListener(v -> {
            if (onCaptureClickListener != null) {
                onCaptureClickListener.onCapture();
            }
        });
        cancelButton.setOnClickListener(v -> {
            if (onCaptureClickListener != null) {
                onCaptureClickListener.onCancel();
            }
        });
        retryButton.setOnClickListener(v -> {
            if (onCaptureClickListener != null) {
                onCaptureClickListener.onRetry();
            }
        });
        confirmButton.setOnClickListener(v -> {
            if (onCaptureClickListener != null) {
                onCaptureClickListener.onConfirm();
            }
        });
        // Starts in the pre-capture state, so only the capture and cancel buttons show until the
        // host expands the bar.
        setIsExpand(false);
    }

    /**
     * Adds the new text view to this layout before returning it. Padding is 24dp left and right
     * and 12dp top and bottom, which enlarges the touch area around the 16sp label.
     */
    private TextView createText(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /**
     * @param isExpand true：已拍照，显示重拍和确定
     */
    public void setIsExpand(boolean isExpand) {
        // Each button gets the opposite visibility of its counterpart, so exactly one of the two
        // button sets is visible at a time.
        captureButton.setVisibility(isExpand ? GONE : VISIBLE);
        cancelButton.setVisibility(isExpand ? GONE : VISIBLE);
        retryButton.setVisibility(isExpand ? VISIBLE : GONE);
        confirmButton.setVisibility(isExpand ? VISIBLE : GONE);
    }

    public void setOnCaptureClickListener(OnCaptureClickListener listener) {
        this.onCaptureClickListener = listener;
    }

    public interface OnCaptureClickListener {
        void onCancel();

        void onCapture();

        void onRetry();

        void onConfirm();
    }
}
