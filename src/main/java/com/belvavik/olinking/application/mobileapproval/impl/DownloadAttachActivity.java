/*
 * Opens an attachment passed in the Intent extras. initData reads the extras, configures the
 * WebView's settings, and then asks the presenter to preview the attachment path for "app" and the
 * current company id. The presenter reports back through the IDownloadView callbacks.
 * showResultForDownload starts a download into the app's download directory under the attachment
 * name. previewAttach loads the returned path into the image view with Glide.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.iview.IDownloadView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.presenter.DownloadPresenter;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.GlideImageLoader;

public class DownloadAttachActivity extends AbstractBaseActivity implements IDownloadView {

    private String mAttachId;
    /**
     * Sent to the presenter in both the preview request and, through the presenter's callback, the
     * download flow.
     */
    private String mAttachPath;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Used as the file name when the download is saved.
     */
    private String mAttachName;
    private DownloadPresenter mPresenter;
    @BindView(R.id.web_view)
    WebView mWebview;

    @Override
    public void initView() {
        setContentView(R.layout.activity_download_attach);
    }

    @Override
    public void initData() {

        // Must run first, since the preview request at the end of this method reads mAttachPath.
        getBundleValues();
        WebSettings webSettings = mWebview.getSettings();
        //设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        //设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置可以访问文件

        webSettings.setAllowFileAccess(true);

        //设置支持缩放

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setSupportZoom(true);

        //设置内置的缩放控件。

        webSettings.setBuiltInZoomControls(true);

        // A wide viewport makes the WebView honour the page's viewport meta tag instead of the
        // screen width.
        webSettings.setUseWideViewPort(true);

        webSettings.setSupportMultipleWindows(true);

        webSettings.setDomStorageEnabled(true);

        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes every load fetch from the network and ignore cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        mPresenter = new DownloadPresenter(this);
        // Needs a non-null presenter, so it comes after the presenter is constructed on the line
        // above.
        mPresenter.previewAttach("app",mAttachPath,GlobalInfoOA.getInstance().getCompanyId());
    }

    private void getBundleValues(){
        // When there are no extras at all, the three fields stay null and the preview request
        // passes a null path.
        if(getIntent().getExtras()!=null){
            mAttachId = getIntent().getStringExtra("attachId");
            mAttachPath = getIntent().getStringExtra("attachPath");
            mAttachName = getIntent().getStringExtra("attachName");
        }
    }

    /**
     * Unlike the other preview screens, this one has no null check on context.
     */
    public static void start(Context context, final String attachId, final String attachPath,String attachName) {
        Intent intent = new Intent(context, DownloadAttachActivity.class);
        intent.putExtra("attachId", attachId);
        intent.putExtra("attachPath", attachPath);
        intent.putExtra("attachName", attachName);
        context.startActivity(intent);
    }

    @Override
    public void showResultForDownload(String path) {
        // FileUtils.getDownloadPath with an empty argument supplies the target directory, and the
        // presenter receives that directory, the attachment name and the returned path.
        mPresenter.download(FileUtils.getDownloadPath("").getPath(),mAttachName,path);
    }

    @Override
    public void previewAttach(String path) {
        // The image view shows whatever path the presenter returns, replacing the layout's
        // placeholder.
        GlideImageLoader.loadPortrait(this,path,iv);
    }
}
