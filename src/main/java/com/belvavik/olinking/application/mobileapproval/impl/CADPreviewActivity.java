/*
 * Previews a CAD drawing by rendering the first page of its PDF to a bitmap and showing it in a
 * zoomable PhotoView. previewCAD looks for a local file in a fixed order. It first tries the local
 * path carried in the PreviewData, then a GreenDao row whose FilePath matches, and otherwise
 * downloads the file. After a download, the local path is stored back in the database. openPdf
 * renders on an IO thread and delivers the bitmap on the main thread, and rendering errors reach
 * showErrorMsg.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.belvavik.app.common.utils.DownloadUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.greendao.PreviewDataDao;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description:CAD预览
 */
public class CADPreviewActivity extends AbstractBaseActivity {
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_pdf)
    PhotoView ivPdf;
    /**
     * Arrives as a serializable "data" extra; previewCAD does nothing while it is null.
     */
    private PreviewData mPreviewData;
    private String mName;

    @Override
    public void initView() {
        setContentView(R.layout.activity_cad_preview);
    }

    /**
     * A null context returns without starting anything.
     */
    public static void start(Context context, PreviewData data, String name) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CADPreviewActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        mPreviewData = (PreviewData) getIntent().getSerializableExtra("data");
        mName = getIntent().getStringExtra("name");

        // Zoom steps of 1x, 2x and 30x; the large maximum allows close inspection of the rendered
        // page.
        ivPdf.setScaleLevels(1f, 2f, 30f);

        if (mPreviewData != null) {
            previewCAD();
        }
    }

    public void previewCAD() {

        if (mPreviewData == null) {
            return;
        }
        // The fastest path: the PreviewData already names an existing local file, so no database
        // query or download is needed.
        if (!TextUtils.isEmpty(mPreviewData.getLocalPath()) && new File(mPreviewData.getLocalPath()).exists()) {
            openPdf(mPreviewData.getLocalPath());

            return;
        }

        // Looks up earlier downloads by remote file path; each successful download below inserts a
        // row that this query can find.
        List<PreviewData> dataList = GreenDaoHelper.getDaoSession().getPreviewDataDao().queryBuilder()
                .where(PreviewDataDao.Properties.FilePath.eq(mPreviewData.getFilePath())).list();
        // Only the first matching row is used, and only when its file still exists on disk;
        // otherwise the file is downloaded again.
        if (dataList != null && !dataList.isEmpty() && new File(dataList.get(0).getLocalPath()).exists()) {
            String pdfFile = dataList.get(0).getLocalPath();
            if (new File(pdfFile).exists()) {
                openPdf(pdfFile);
            }
        } else {

            DownloadUtils.download(getApplication(), mPreviewData.getFilePath(), new DownloadUtils.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String pdfFile) {
                    // Download callbacks are wrapped in runOnUiThread, so the database write and
                    // all view updates run on the main thread.
                    runOnUiThread(() -> {
                        mPreviewData.setLocalPath(pdfFile);
                        // Saving the local path means the next preview of the same remote path is
                        // served by the query above.
                        GreenDaoHelper.getDaoSession().getPreviewDataDao().insertOrReplace(mPreviewData);
                        openPdf(pdfFile);
                    });
                }

                @Override
                public void onDownloading(int progress) {

                    // Progress values are passed to the bar unchanged.
                    runOnUiThread(() -> mProgressBar.setProgress(progress));
                }

                @Override
                public void onDownloadFailed() {
                    runOnUiThread(() -> {
                        // On failure the bar is hidden and a toast is shown; nothing is written to
                        // the database.
                        mProgressBar.setVisibility(View.GONE);
                        ToastUtils.showToast(CADPreviewActivity.this, getString(R.string.preview_fail));
                    });
                }
            });
        }
    }

    private void openPdf(String path) {
        // Hidden before rendering starts, because every path into this method already has a local
        // file.
        mProgressBar.setVisibility(View.GONE);
        Observable.just(path)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String s) {
                        Bitmap bmp = null;
                        ParcelFileDescriptor fileDescriptor = null;
                        PdfRenderer renderer = null;
                        PdfRenderer.Page page = null;
                        try {
                            fileDescriptor = ParcelFileDescriptor.open(new File(s), ParcelFileDescriptor.MODE_READ_ONLY);
                            renderer = new PdfRenderer(fileDescriptor);
                            // Only page 0 is rendered. The bitmap below is scaled by densityDpi /
                            // 72 in integer division, so at 480 dpi the factor is 6 and a 595 by
                            // 842 point page becomes 3570 by 5052 pixels; at 420 dpi the factor
                            // drops to 5.
                            page = renderer.openPage(0);
                            // say we render for showing on the screen
                            bmp = Bitmap.createBitmap(
                                    getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth(),
                                    getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight(),
                                    Bitmap.Config.ARGB_8888);
                            // With a null clip and a null transform, the page is scaled to fill
                            // the whole bitmap.
                            page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        } catch (Exception ex) {

                            // Exceptions.propagate throws, so the return below is skipped and the
                            // error goes to the subscriber's error action; the finally block still
                            // runs.
                            Exceptions.propagate(new Throwable(ex));
                        } finally {
                            // The page is closed before the renderer, and the renderer before the
                            // descriptor, since PdfRenderer requires its open page to be closed
                            // first.
                            if (page != null) {
                                page.close();
                            }
                            if (renderer != null) {
                                renderer.close();
                            }
                            if (fileDescriptor != null) {
                                try {
                                    fileDescriptor.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                        return bmp;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                   // Guards against a null result so the view keeps whatever it showed before.
                   if(null!=bitmap){
                       ivPdf.setImageBitmap(bitmap);
                   }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Rendering failures are reported through the base activity's error
                        // display, using the throwable's message.
                        showErrorMsg("openPdf error : " + throwable.getMessage());
                    }
                });
    }
}
