/*
 * A full-screen camera screen that returns one invoice image to its caller, either a photo taken
 * with the embedded camera view or a picture chosen from the system content picker. A capture is
 * written as a JPEG to a timestamped path under the app's pictures directory, and that path goes
 * back as the result's data Uri. A picked image is resolved to a file path and returned the same
 * way. Back navigation and the title's back button call ActivityManagers.finishScanActivity, while
 * the scan link and a camera close or error finish only this screen. initData uses the camera view
 * that initView looks up, so initView must run first.
 */
package com.belvavik.olinking.application.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.customcamera.CameraView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.zxing.android.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TakePhotoDistinguishActivity extends AbstractBaseActivity {

    CameraView cameraView;
    private String filePath;

    /**
     * Request code the caller must match in its onActivityResult to receive the captured or picked
     * image path.
     */
    public static final int REQUEST_CODE_DISTINGUISH_PHOTO = 77;

    @BindView(R.id.ll_commit_progress)
    LinearLayout ll_commit_progress;//请求进度

    @BindView(R.id.title)
    TitleView titile;

    @BindView(R.id.ll_scan)
    LinearLayout ll_scan;// 扫码

    private Context context;

    /**
     * The context is cast to Activity to start for a result, so passing a non-activity context
     * throws ClassCastException.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,TakePhotoDistinguishActivity.class);
        ((Activity)context).startActivityForResult(intent,REQUEST_CODE_DISTINGUISH_PHOTO);

    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_take_photo_distinguish);
        ActivityManagers.addScanActivity(this);
        cameraView = (CameraView) findViewById(R.id.camera_view);

    }

    @Override
    public void initData() {

        context = this;
        // The path is fixed once in initData from the current millisecond time. Every capture from
        // this screen instance therefore writes to the same file.
        filePath = FileUtils.getDataDirPath(this, Environment.DIRECTORY_PICTURES).getPath() + "/camera_" + System.currentTimeMillis() + ".jpg";

        titile.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManagers.finishScanActivity();
            }
        });


        titile.setTvRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only while the progress overlay is hidden, so it cannot start
                // while showLoading is in effect.
                if (ll_commit_progress.getVisibility()==View.GONE){
                    Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);
                    getImage.setType("image/*");
                    // Request code 273 is the one onActivityResult handles for a picked image.
                    TakePhotoDistinguishActivity.this.startActivityForResult(getImage,273);
                }
            }
        });

        cameraView.setCameraListener(cameraListener);

        ll_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

    }

    @Override
    public void showLoading() {
        // Making the overlay clickable lets it take the taps, so the views beneath it do not react
        // while loading is shown.
        ll_commit_progress.setVisibility(View.VISIBLE);
        ll_commit_progress.setClickable(true);
    }

    @Override
    public void dismissLoading() {
        ll_commit_progress.setVisibility(View.GONE);
        ll_commit_progress.setClickable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume and pause to the camera view, so it sees each lifecycle
        // change.
        cameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.onPause();
    }


    private CameraView.CameraListener cameraListener = new CameraView.CameraListener() {
        @Override
        public void onCapture(Bitmap bitmap) {

            File file = new File(filePath);
            // Creates the pictures directory on first use. The mkdirs result is not checked, so a
            // failure shows up as an IOException from the stream below, which deletes the file.
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // If compress returns false, the JPEG was not written, so the partial file is
                // removed and no result is set.
                if (!written)
                    file.delete();
            } catch (IOException e) {
                file.delete();
            }

            // Only a file that still exists produces RESULT_OK. Otherwise the activity finishes
            // without setting a result, which the caller receives as RESULT_CANCELED.
            if (file.exists()) {
                Intent intent = new Intent();
                // The data Uri is parsed from the bare file path, so it carries no scheme.
                intent.setData(Uri.parse(filePath));
                setResult(RESULT_OK,intent);
            }

            finish();

        }

        @Override
        public void onCameraError(Throwable error) {
            // A camera error is handled the same way as a close: the screen just finishes.
            onCameraClose();
        }

        @Override
        public void onCameraClose() {

            finish();

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker request with returned data is handled here; a picker closed without a
        // choice gives no data and falls through.
        if (requestCode == 273 && data != null){

            Uri uri = data.getData();//返回的Uri对象
            // Uses the context field set in initData, so a result arriving before initData has run
            // would pass null.
            String orignalPath = BitmapUtil.getPathFromUri(context, uri);
            Intent intent = getIntent();
            intent.putExtra("INVOICE_DISTINGUISH_RESULT_DATA", orignalPath);
            intent.putExtra("invoice_distinguish_type",1);

            Intent imageIntent = new Intent();
            imageIntent.setData(Uri.parse(orignalPath));

            setResult(RESULT_OK,imageIntent);

            finish();


        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, then finishScanActivity runs, the same as
        // with the title's back button.
        super.onBackPressed();

        ActivityManagers.finishScanActivity();

    }
}
