// Stand-in for the cjt2325 CameraLibrary (not served): the camera view of the photo/video screen. There is no
// camera device behind it here: it shows the tip (or that no camera is available) and a back button that calls
// the left click listener; nothing is captured, so the JCameraListener is never called.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {

    /** Features: take photos only. */
    public static final int FEATURE_CAPTURE = 257;
    /** Features: record videos only. */
    public static final int FEATURE_RECORD = 258;
    /** Features: both. */
    public static final int FEATURE_BOTH = 259;

    private final TextView mTip;
    private ClickListener mLeftClickListener;
    private JCameraListener mCameraListener;
    private String mSaveVideoPath;
    private int mFeatures = FEATURE_BOTH;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mTip = new TextView(context);
        mTip.setTextColor(Color.WHITE);
        mTip.setGravity(Gravity.CENTER);
        mTip.setText("Camera not available");
        addView(mTip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageButton back = new ImageButton(context);
        back.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        back.setBackgroundColor(Color.TRANSPARENT);
        back.setOnClickListener(v -> {
            if (mLeftClickListener != null) {
                mLeftClickListener.onClick();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
    }

    public void setSaveVideoPath(String path) {
        mSaveVideoPath = path;
    }

    public String getSaveVideoPath() {
        return mSaveVideoPath;
    }

    public void setTip(String tip) {
        if (tip != null && !tip.isEmpty()) {
            mTip.setText(tip);
        }
    }

    /** FEATURE_CAPTURE, FEATURE_RECORD or FEATURE_BOTH. */
    public void setFeatures(int features) {
        mFeatures = features;
    }

    public int getFeatures() {
        return mFeatures;
    }

    public void setLeftClickListener(ClickListener listener) {
        mLeftClickListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        mCameraListener = listener;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
