/*
 * Shows a QR code built from the string passed in the start intent, with the passed name as the
 * title. The bitmap is created once in initData and released in onDestroy.
 */
package com.belvavik.olinking.contact.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.utils.BarcodeUtils;
import com.belvavik.olinking.utils.LogUtils;

public class BarcodeInfoActivity extends AbstractBaseActivity {


    @BindView(R.id.title_barcode_info)
    TitleView mTitle;

    @BindView(R.id.iv_bar_code)
    ImageView mBarcode;

    private static final String KEY_BARCODE_INFO = "bar_code_info";
    private static final String KEY_NAME = "name";
    private String barcodeInfo;
    private String name;
    /**
     * Held so onDestroy can recycle the image shown in mBarcode.
     */
    private Bitmap bitmap;

    public static void start(Context context, String barCodeInfo, String name) {
        Intent intent = new Intent(context, BarcodeInfoActivity.class);
        intent.putExtra(KEY_BARCODE_INFO, barCodeInfo);
        intent.putExtra(KEY_NAME, name);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_barcode_info);
    }

    @Override
    public void initData() {
        barcodeInfo = getIntent().getStringExtra(KEY_BARCODE_INFO);
        name = getIntent().getStringExtra(KEY_NAME);
        mTitle.setTitleText(name);
        // 200 is passed as the size. A generation failure shows an error toast and logs the
        // message; bitmap then stays null and the image view is left unset.
        try {
            bitmap = BarcodeUtils.createQRCode(barcodeInfo, 200); //得到二维码图片
        } catch (Exception e) {
            ToastUtils.showToast(this, getString(R.string.tips_json_analysis_error));
            LogUtils.e("BarcodeInfoActivity", e.getMessage());
        }
        if (null != bitmap) {
            mBarcode.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onDestroy() {
        // Recycling frees the bitmap's pixel memory; nulling the field keeps it from being
        // recycled a second time.
        if (null != bitmap) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onDestroy();
    }
}
