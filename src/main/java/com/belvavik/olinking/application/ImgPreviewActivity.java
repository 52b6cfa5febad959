/*
 * Shows one image at full size in a zoomable PhotoView, taking the image path from the intent
 * extra INVOICE_DISTINGUISH_RESULT_DATA and loading it through GlideImageLoader.
 */
package com.belvavik.olinking.application;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.utils.GlideImageLoader;

// 查看大图页面
public class ImgPreviewActivity extends AbstractBaseActivity{
        @BindView(R.id.photoview)
        PhotoView photoview;

    @Override
    public void initView() {
        setContentView(R.layout.activity_img_preview);
    }
    @Override
    public void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("INVOICE_DISTINGUISH_RESULT_DATA");
        // With no extra or an empty one, nothing is loaded and the view stays blank; otherwise the
        // path is turned into a media URI before loading.
        if (!TextUtils.isEmpty(url)){
            GlideImageLoader.loadPortrait(this, FileUtils.getMediaUriFromPath(this,url), photoview, -1);


        }
    }
}
