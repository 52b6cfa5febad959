/*
 * A full-screen camera screen for photographing invoices. It combines a SurfaceView preview run by
 * CameraManager, tap-to-focus and pinch-to-zoom gestures, and an accelerometer listener that
 * passes the device rotation to the camera. The camera opens once the surface reports its size.
 * onResume reopens it if the surface already exists, and onPause closes it. A shutter press shows
 * the still in a preview image, and confirming it goes through mCameraListener, which by default
 * writes a JPEG to a cache path and returns it as the activity result. Images picked from the
 * gallery instead come back through onActivityResult and are passed on according to the
 * recognition type.
 */
package com.belvavik.olinking.application.invoice;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.customcamera.CameraManager;
import com.belvavik.olinking.application.customcamera.CameraUtils;
import com.belvavik.olinking.application.customcamera.CaptureLayout;
import com.belvavik.olinking.application.customcamera.FocusView;
import com.belvavik.olinking.application.mobileapproval.impl.SelectImageFolderActivity;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.ScreenUtils;
import com.belvavik.olinking.zxing.android.BitmapUtil;
import com.belvavik.olinking.zxing.android.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own accelerometer listener. Registration follows onResume and onPause, so
 * sensor events arrive only while the screen is in the foreground.
 */
public class CustomCameraActivityNew extends AppCompatActivity implements SensorEventListener {
    private SurfaceView mSurfaceView;
    private RelativeLayout bottom;
    private FocusView mFocusView;
    private ImageView mPreViewPicture;
    private RelativeLayout rl_guide_focus;
    /**
     * Read from the launch intent with a default of 0 and only passed on to the scan and preview
     * screens.
     */
    int fromType;
    /**
     * Invoice type code from the launch intent, possibly null. It sets the gallery pick limit and
     * is sent on to every follow-up screen.
     */
    private String invoiceType;
    @BindView(R.id.change_ll)
    LinearLayout change_ll;
    @BindView(R.id.vat_guide_focus)
    ImageView vat_guide_focus;
    private CaptureLayout mCaptureLayout;
    @BindView(R.id.ll_scan)
    LinearLayout ll_scan;
    /**
     * Fixed once per onCreate, so a second capture in the same instance writes over the same file.
     * The gallery branch uses only its parent directory.
     */
    private String mPath;
    /**
     * The last captured still waiting for confirmation. While it is null, onConfirm does nothing.
     */
    private Bitmap mPicture;
    private Context context;

    /**
     * Lets onResume avoid opening the camera before a surface exists to draw on.
     */
    private boolean isSurfaceCreated;

    /**
     * The last accepted rotation, starting at 0. Only a different value triggers an update.
     */
    private int mSensorRotation;
    private ScaleGestureDetector mScaleGestureDetector;
    private GestureDetector mGestureDetector;
    private SensorManager mSensorManager;
    private CameraManager cameraManager;

    /**
     * Receives capture, close and error events. onCreate sets it to the built-in cameraListener.
     */
    private CameraListener mCameraListener;
    int type;   //识别类型 1:单张识别  2:批量识别
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.title)
    TitleView title;

    /**
     * onCreate assigns the field itself, so a listener set before onCreate is replaced there.
     */
    public void setCameraListener(CameraListener cameraListener) {
        mCameraListener = cameraListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.camera_layout_new);
        ButterKnife.bind(this);
        Window window = getWindow();
        // These flags make the status bar transparent with content drawn under it. statusBarView
        // is then given the bar's height so the title is not covered.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        //设置状态栏
        statusBarView.getLayoutParams().height = SystemUtils.getStatusBarHeight(this);
        statusBarView.requestLayout();

        context = this;
        invoiceType = getIntent().getStringExtra("invoice_type");
        fromType = getIntent().getIntExtra("fromType", 0);

        // The name comes from the current milliseconds inside the app cache directory.
        mPath = getCacheDir() + File.separator + System.currentTimeMillis() + ".jpg";
        mSurfaceView = findViewById(R.id.camera_surface_view);
        mFocusView = findViewById(R.id.camera_focus_view);
        mCaptureLayout = findViewById(R.id.camera_capture_layout);
        mPreViewPicture = findViewById(R.id.camera_picture_preview);
        bottom = findViewById(R.id.bottom);
        rl_guide_focus = findViewById(R.id.rl_guide_focus);
        mCaptureLayout.setOnCaptureClickListener(captureClickListener);
        mSurfaceView.setOnTouchListener(surfaceTouchListener);
        // With this callback in place, the first camera open happens in surfaceChanged, once the
        // surface size is known.
        mSurfaceView.getHolder().addCallback(surfaceViewCallBack);

        // The activity only opens and closes this manager across its lifecycle.
        cameraManager = CameraManager.getInstance(context);
        mGestureDetector = new GestureDetector(context, simpleOnGestureListener);
        mScaleGestureDetector = new ScaleGestureDetector(context, onScaleGestureListener);
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        // The type defaults to 1. Type 1 shows the switch row and the guide frame with a 150dp
        // bottom bar. Every other value hides both and uses 120dp, and type 3 changes only the
        // title.
        type = getIntent().getIntExtra("invoice_distinguish_type", 1);
        if (type == 1) {
            change_ll.setVisibility(View.VISIBLE);
            vat_guide_focus.setVisibility(View.VISIBLE);
            title.setTitleText(getString(R.string.photo_recognition));
            ViewGroup.LayoutParams layoutParams = bottom.getLayoutParams();
            layoutParams.height = ScreenUtils.dp2px(this, 150f);
        } else {
            if (type == 3) {
                title.setTitleText(getString(R.string.photo_mix_recognition));
            } else {
                title.setTitleText(getString(R.string.photo_recognition));
            }
            ViewGroup.LayoutParams layoutParams = bottom.getLayoutParams();
            layoutParams.height = ScreenUtils.dp2px(this, 120f);
            change_ll.setVisibility(View.GONE);
            vat_guide_focus.setVisibility(View.GONE);
        }
        // Switches to the scan screen with recognition type 0, passing on fromType and
        // invoiceType. This screen then finishes, so only one of the two stays open.
        ll_scan.setOnClickListener(v -> {
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("invoice_distinguish_type", 0);
            intent.putExtra("fromType", fromType);
            intent.putExtra("invoice_type", invoiceType);
            startActivity(intent);
            finish();
        });

        //title返回键点击
        title.setBackClickListener(v -> ActivityManagers.finishScanActivity());

        //title右侧按钮点击
        title.setTvRightClickListener(v -> {
            // Opens the multi-select image picker with request code 273, which onActivityResult
            // matches.
            Intent intent = new Intent(this, SelectImageFolderActivity.class);
            intent.putExtra("uploadOrNot", false);
            intent.putExtra("isCrop", false);
            intent.putExtra("multiMode", true);
            // Up to 9 images are allowed only when invoiceType is set, is neither "03" nor "15",
            // and type is not 3; otherwise one. Example: a null invoiceType or type 3 gives a
            // limit of 1.
            if (!TextUtils.isEmpty(invoiceType) && !"03".equals(invoiceType) && !"15".equals(invoiceType) && type != 3) {
                intent.putExtra("limit", 9);
            } else {
                intent.putExtra("limit", 1);
            }
            intent.putExtra("limitSize", 0);
            intent.putExtra("currentQuantity", 0);
            startActivityForResult(intent, 273);
        });
        // The capture layout and the open callback reach this listener only through the field.
        mCameraListener = cameraListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityManagers.addScanActivity(this);
        // Opens here only when the surface already exists, as after a pause. On first start the
        // surface is not created yet, so surfaceChanged opens the camera instead.
        if (!cameraManager.isOpened() && isSurfaceCreated) {
            cameraManager.open(cameraOpenCallback);
        }
        ActivityManagers.addActivity(this);
        // Paired with unregisterListener in onPause.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Default listener: it saves the confirmed bitmap and returns it to the caller as a one-item
     * MediaItem list.
     */
    private CameraListener cameraListener = new CameraListener() {
        @Override
        public void onCapture(Bitmap bitmap) {

            File file = new File(mPath);
            // The cache directory is created if needed before writing.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // A write failure is swallowed, and the exists check below then decides whether a
            // result is set.
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException ignored) {
            }
            if (file.exists()) {
                // Files over 3 MB (3 * 1024 * 1024 = 3,145,728 bytes) are recompressed by
                // BitmapUtil.sizeCompress with factor 5, targeting the same file.
                if (file.length() > 3 * 1024 * 1024) {
                    BitmapUtil.sizeCompress(BitmapFactory.decodeFile(file.getPath()), 5, file);
                }
                Intent data = new Intent();
                MediaItem item = new MediaItem();
                item.setPath(file.getPath());
                item.setName(file.getName());
                List<MediaItem> temp = new ArrayList<MediaItem>();
                temp.add(item);
                // Callers read the list under "data", the same key the gallery branch returns.
                data.putExtra("data", (Serializable) temp);
                setResult(RESULT_OK, data);
            }
            // If the file was never created, no result is set, but the screen still finishes, so
            // the caller gets RESULT_CANCELED.
            finish();
        }

        @Override
        public void onCameraClose() {
            finish();
        }

        @Override
        public void onCameraError(Throwable throwable) {
            // An error is handled like a close: the screen just finishes.
            onCameraClose();
        }
    };

    /**
     * Runs the shutter UI. Capture shows a still, retry returns to the live preview, and confirm
     * hands the still to mCameraListener.
     */
    private CaptureLayout.OnCaptureClickListener captureClickListener = new CaptureLayout.OnCaptureClickListener() {
        @Override
        public void onCancel() {
            if (mCameraListener != null) {
                mCameraListener.onCameraClose();
            }
        }

        @Override
        public void onCapture() {
            // A null picture means the capture failed, and onRetry brings back the live preview.
            cameraManager.takePicture(picture -> {
                if (picture != null) {
                    // The SurfaceView and guide frame are hidden while the still is shown.
                    mSurfaceView.setVisibility(View.GONE);
                    rl_guide_focus.setVisibility(View.GONE);
                    mPreViewPicture.setVisibility(View.VISIBLE);
                    mPicture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), new Matrix(), true);
                    mPreViewPicture.setImageBitmap(mPicture);
                    mCaptureLayout.setIsExpand(true);
                } else {
                    onRetry();
                }
            });
        }

        @Override
        public void onRetry() {
            // Clearing the picture makes a later confirm do nothing until a new capture.
            mPicture = null;
            mSurfaceView.setVisibility(View.VISIBLE);
            rl_guide_focus.setVisibility(View.VISIBLE);
            mPreViewPicture.setImageBitmap(null);
            mPreViewPicture.setVisibility(View.GONE);
            mCaptureLayout.setIsExpand(false);
        }

        @Override
        public void onConfirm() {
            if (mPicture != null && mCameraListener != null) {
                mCameraListener.onCapture(mPicture);
            }
        }
    };

    private SurfaceHolder.Callback surfaceViewCallBack = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            isSurfaceCreated = true;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // The holder and size are handed over before opening, and an open camera is closed
            // first. Each size change therefore restarts the camera against the new surface.
            cameraManager.setSurfaceHolder(holder, width, height);
            if (cameraManager.isOpened()) {
                cameraManager.close();
            }
            cameraManager.open(cameraOpenCallback);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        }
    };

    private CameraManager.Callback<Boolean> cameraOpenCallback = new CameraManager.Callback<Boolean>() {
        @Override
        public void onEvent(Boolean open) {
            // Only failure needs action. It is reported as an error, which by default finishes the
            // screen.
            if (!open) {
                if (mCameraListener != null) {
                    mCameraListener.onCameraError(new Exception("open camera failed"));
                }
            }
        }
    };

    private View.OnTouchListener surfaceTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // The scale detector sees every event first. During a pinch the tap detector is
            // skipped, so zooming does not also trigger focus.
            mScaleGestureDetector.onTouchEvent(motionEvent);
            if (mScaleGestureDetector.isInProgress()) {
                return true;
            }
            return mGestureDetector.onTouchEvent(motionEvent);
        }
    };

    private GestureDetector.OnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // Returning false while the camera is closed makes the detector ignore the rest of the
            // gesture.
            if (!cameraManager.isOpened()) {
                return false;
            }
            // Restarting the 1.5 s timeout hides the focus ring even if the camera never reports a
            // focus result.
            mFocusView.removeCallbacks(timeoutRunnable);
            mFocusView.postDelayed(timeoutRunnable, 1500);
            mFocusView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFocusView.getLayoutParams();
            // Centres the ring on the touch. For example, a 100 px ring touched at (400, 300) gets
            // margins of 350 and 250.
            params.leftMargin = (int) motionEvent.getX() - params.width / 2;
            params.topMargin = (int) motionEvent.getY() - params.height / 2;
            mFocusView.setLayoutParams(params);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(mFocusView, "scaleX", 1.0f, .5f);
            scaleX.setDuration(300);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(mFocusView, "scaleY", 1.0f, .5f);
            scaleY.setDuration(300);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mFocusView, "alpha", 1.0f, 0.3f, 1.0f, 0.3f, 1.0f, 0.3f, 1.0f);
            alpha.setDuration(600);
            AnimatorSet animatorSet = new AnimatorSet();
            // The ring shrinks to half size over 300 ms, then blinks its opacity three times over
            // 600 ms.
            animatorSet.play(scaleX).with(scaleY).before(alpha);
            animatorSet.start();
            CameraManager.Callback<Boolean> callback = new CameraManager.Callback<Boolean>() {
                @Override
                public void onEvent(Boolean focusSuccess) {
                    // Only the latest tap's callback is kept in the view tag, so a late result
                    // from an earlier tap cannot hide the new ring.
                    if (mFocusView.getTag() != this) {
                        return;
                    }
                    if (mFocusView.getVisibility() == View.VISIBLE) {
                        mFocusView.setVisibility(View.INVISIBLE);
                    }
                }
            };
            mFocusView.setTag(callback);
            cameraManager.setFocus(motionEvent.getX(), motionEvent.getY(), callback);
            // This return value, taken from hasMultiCamera rather than from the focus call,
            // decides whether the detector keeps tracking the gesture.
            return cameraManager.hasMultiCamera();
        }
    };

    private ScaleGestureDetector.OnScaleGestureListener onScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
        private float mLastSpan;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Zoom follows the span change since the last event, not the total. A span going from
            // 200 to 230 passes 30, and pinching in passes a negative value.
            float distance = detector.getCurrentSpan() - mLastSpan;
            mLastSpan = detector.getCurrentSpan();
            if (cameraManager.isOpened()) {
                cameraManager.setZoom(distance);
                return true;
            }
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Sets the starting span so the first delta starts at zero. Returning false while the
            // camera is closed makes the detector ignore the pinch.
            mLastSpan = detector.getCurrentSpan();
            return cameraManager.isOpened();
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    };

    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Fallback that hides the ring when no focus callback arrives within the delay.
            if (mFocusView.getVisibility() == View.VISIBLE) {
                mFocusView.setVisibility(View.INVISIBLE);
            }
        }
    };


    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while the screen is in the background; onResume or surfaceChanged
        // opens it again.
        if (cameraManager.isOpened()) {
            cameraManager.close();
        }
        // Undoes addActivity from onResume.
        ActivityManagers.removeActivity(this);
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        // The rotation comes from the x and y acceleration. A negative result is ignored, and only
        // a changed rotation updates the camera and the stored value.
        int rotation = CameraUtils.calculateSensorRotation(event.values[0], event.values[1]);
        if (rotation >= 0 && rotation != mSensorRotation) {
            playRotateAnimation(mSensorRotation, rotation);
            cameraManager.setSensorRotation(rotation);
            mSensorRotation = rotation;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    private void playRotateAnimation(int from, int to) {
        // Does nothing on devices where hasMultiCamera is false.
        if (!cameraManager.hasMultiCamera()) {
            return;
        }
        int dif = to - from;
        // Takes the shorter way round. From 270 to 0, dif is -270, which becomes +90. The
        // animation angles are the negated rotations.
        int diff = dif > 180 ? dif - 360 : (dif < -180 ? dif + 360 : dif);
        RotateAnimation animation = new RotateAnimation(-from, -from - diff, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(200);
        animation.setFillAfter(true);
    }

    /**
     * Outcome of a camera session: a confirmed bitmap, a close, or an error.
     */
    public interface CameraListener {
        void onCapture(Bitmap bitmap);

        void onCameraClose();

        void onCameraError(Throwable error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that carry data are handled. A pick returning no data leaves this
        // screen open.
        if (requestCode == 273 && null != data) {
            List<MediaItem> mediaItems = (List<MediaItem>) data.getSerializableExtra("data");
            // A missing or empty list skips the forwarding below, but the screen still finishes
            // with no result set.
            if (null != mediaItems && mediaItems.size() > 0) {
                File file = new File(mPath);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                for (MediaItem item : mediaItems) {
                    // Picked images over 3 MB are recompressed into the cache directory under
                    // their original name, and the item path points there afterwards. Smaller
                    // images keep their original path.
                    if (new File(item.getPath()).length() > 3 * 1024 * 1024) {
                        Bitmap bitmap = BitmapUtil.sizeCompress(BitmapFactory.decodeFile(item.getPath()), 5, null);
                        String newPath = getCacheDir() + File.separator + item.getName();
                        try {
                            FileOutputStream fos = new FileOutputStream(newPath);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();
                        } catch (IOException ignored) {
                        }
                        item.setPath(newPath);
                    }
                }
                // Type 1 opens batch recognition for several images, or the preview and add screen
                // for one. Type 2 always opens batch recognition. Type 3 returns the list on the
                // launch intent as the result, and any other type returns only the list.
                if (type == 1) {
                    Intent intent = new Intent();
                    if (mediaItems.size() > 1) {
                        intent.putExtra("data", (Serializable) mediaItems);
                        intent.putExtra("invoice_type", invoiceType);
                        intent.setClass(this, BatchRecognitionActivity.class);
                    } else {
                        intent.putExtra("data", (Serializable) mediaItems);
                        // The single image's path is also sent separately as the recognition
                        // result data.
                        intent.putExtra("INVOICE_DISTINGUISH_RESULT_DATA", mediaItems.get(0).path);
                        intent.putExtra("invoice_distinguish_type", type);
                        intent.putExtra("fromType", fromType);
                        intent.putExtra("invoice_type", invoiceType);
                        intent.setClass(this, PreviewInvoiceAddActivity.class);
                    }
                    startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(this, BatchRecognitionActivity.class);
                    intent.putExtra("data", (Serializable) mediaItems);
                    intent.putExtra("invoice_type", invoiceType);
                    startActivity(intent);
                } else if (type == 3) {
                    // Reusing the launch intent sends its original extras back to the caller along
                    // with the added ones.
                    Intent intent = getIntent();
                    intent.putExtra("invoice_distinguish_type", type);
                    intent.putExtra("data", (Serializable) mediaItems);
                    intent.putExtra("invoice_type", invoiceType);
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data", (Serializable) mediaItems);
                    setResult(RESULT_OK, intent);
                }
            }
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // ActivityManagers.finishScanActivity runs after the default back handling, just as for
        // the title's back button.
        ActivityManagers.finishScanActivity();
    }
}
