/*
 * Shows a web page from the intent's "url" extra inside a WebView and lets page scripts offer
 * attachments for download, preview or opening. initView wires the WebView, its client callbacks
 * and a Handler. The client callbacks switch between the loading, failure and page views using two
 * shared flags and the start time. Scripts call transferInvoke, which hands attachment JSON to the
 * Handler; showOperateAttachment then builds a menu from preview support, the local file and any
 * running download. Menu choices lead to downloadAttachment, which queues a DownloadManager job
 * and records its id in SPUtils, or to the two previewAttach methods, which ask the server and
 * launch a viewer.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.utils.FileIconUtils;
import com.belvavik.olinking.utils.JSInvoke;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;
import com.belvavik.olinking.utils.WebviewUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @describe 查看连接
 */
public class LookHyperlinkActivity extends AbstractBaseActivity {

    /**
     * Looked up in initView; the client callbacks that change the first three views each leave
     * just one of page, loading panel and failure panel visible.
     */
    ProgressWebView mWebviewForm;
    LinearLayout ll_web_view_load_failed;
    LinearLayout ll_web_view_loading;
    TitleView titleView;

    private Context context;
    /**
     * Gzip headers sent with the first load and with every retry from the failure panel.
     */
    private final Map<String, String> extraHeaders = new HashMap<>();
    /* 网页加载是否出错 */
    private boolean isWebViewLoadError = false;
    /* 网页是否加载完成 */
    private boolean isWebViewLoadFinish = false;
    /**
     * Set in onPageStarted and read in onPageFinished to measure the load time, both in wall-clock
     * milliseconds.
     */
    private long loadUrlStartTime;
    private long loadUrlEndTime;
    /**
     * Created in initView; transferInvoke dereferences it, so it relies on initView having run
     * first.
     */
    private Handler handler;
    /**
     * Fetched lazily by queryDownTaskIsDownLoad and reassigned from the application context in
     * downloadAttachment.
     */
    private DownloadManager downloadManager;

    @Override
    public void initView() {
        context = LookHyperlinkActivity.this;
        setContentView(R.layout.activity_look_hyperlink);
        mWebviewForm = (ProgressWebView) findViewById(R.id.webview);
        ll_web_view_load_failed = (LinearLayout) findViewById(R.id.ll_web_view_load_failed);
        ll_web_view_loading = (LinearLayout) findViewById(R.id.ll_web_view_loading);
        titleView = (TitleView) findViewById(R.id.title_view);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // The title view keeps its default text unless a non-empty title was passed.
        if(title != null && !TextUtils.isEmpty(title)) {
            titleView.setTitleText(title);
        }

        WebviewUtils.initWebview(mWebviewForm);
        // The web cache directory is created if absent before it is handed to setDatabasePath, so
        // the path exists when the WebView uses it.
        String toString = FileUtils.getWebCache(context).getPath();
        if (!new File(toString).exists()) {
            new File(toString).mkdirs();
        }
        //设置缓存目录
        mWebviewForm.getSettings().setDatabasePath(toString);
        mWebviewForm.addJavascriptInterface(LookHyperlinkActivity.this,"AndroidWebView");
        JSInvoke jsInvoke = new JSInvoke(LookHyperlinkActivity.this, mWebviewForm);
        mWebviewForm.addJavascriptInterface(jsInvoke, "AndroidWebView");
        // Cache and history are wiped before the first load so the page is fetched fresh and back
        // navigation cannot reach earlier pages.
        mWebviewForm.clearCache(true);
        mWebviewForm.clearHistory();
        //设置cookie
        mWebviewForm.setCookies(url);
        mWebviewForm.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebviewUtils.replaceRequest may supply a response for this URL; a null result
                // falls back to the default handling, which lets the WebView load it normally.
                WebResourceResponse response = WebviewUtils.replaceRequest(context, request.getUrl().toString());

                if (response == null) {
                    return super.shouldInterceptRequest(view, request);
                }
                return response;
            }

            // Returning false keeps every navigation, including link clicks, inside this WebView
            // instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //使用 WebView 加载显示 url
                return false;
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                LogUtils.i("huadongzsdfgtadsg", "加载视图可见了：" + url);
            }

            // Any certificate error cancels that load rather than proceeding.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.i("webViewUtil", "开始加载：" + url);
                // Each new page load restarts the timer and hides the page behind the loading
                // panel until onPageFinished decides what to show.
                loadUrlStartTime = System.currentTimeMillis();
                ll_web_view_loading.setVisibility(View.VISIBLE);
                ll_web_view_load_failed.setVisibility(View.GONE);
                mWebviewForm.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                // Views change only when the WebView reports progress 100; a call at any lower
                // progress leaves the loading panel showing.
                if (view.getProgress() == 100) {
                    loadUrlEndTime = System.currentTimeMillis();
                    LogUtils.d("webViewUtil", "加载结束：" + url + TimeUtils.longToDate(loadUrlEndTime));
                    long d = (loadUrlEndTime - loadUrlStartTime);
                    // Example: a main-frame error during load sets isWebViewLoadError, so at 100
                    // the failure panel shows and the flag is cleared, letting a retry from that
                    // panel show the page normally.
                    if (!isWebViewLoadError) {
                        isWebViewLoadFinish = true;
                        ll_web_view_loading.setVisibility(View.GONE);
                        ll_web_view_load_failed.setVisibility(View.GONE);
                        mWebviewForm.setVisibility(View.VISIBLE);
                    } else {
                        ll_web_view_loading.setVisibility(View.GONE);
                        ll_web_view_load_failed.setVisibility(View.VISIBLE);
                        mWebviewForm.setVisibility(View.GONE);
                        isWebViewLoadError = false;
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors from images, scripts and other sub-resources are ignored; only a failing
                // main document marks the page as failed and is reported.
                if (!request.isForMainFrame()) return;
                isWebViewLoadError = true;
                LogUtils.i("webViewUtil", "加载失败：" + error.getDescription());
                // The description is sent to the server; the report counts as sent when the
                // emitted value is 1, and both outcomes are only logged, never shown to the user.
                new CommonDao().sendErrorToService(error.getDescription())
                        .subscribe(e -> {
                            if (e == 1) {
                                LogUtils.i("error send back successfully");
                            }
                        }, e -> {
                            LogUtils.e("LookHyperlinkActivity##sendErrorBackToService##" + e.getMessage());
                        });
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Older-signature callback; it has no main-frame check, so any error it receives
                // marks the load failed and is reported the same way.
                super.onReceivedError(view, errorCode, description, failingUrl);
                isWebViewLoadError = true;
                LogUtils.i("webViewUtil", "加载失败：" + description);
                new CommonDao().sendErrorToService(description)
                        .subscribe(e -> {
                            if (e == 1) {
                                LogUtils.i("error send back successfully");
                            }
                        }, e -> {
                            LogUtils.e("LookHyperlinkActivity##sendErrorBackToService##" + e.getMessage());
                        });
            }
        });

        extraHeaders.put("Content-Encoding", "gzip");
        extraHeaders.put("Accept-Encoding", "gzip, deflate, br");
        mWebviewForm.loadUrl(url, extraHeaders);

        // Tapping the failure panel clears history and cache and reloads the same URL with the
        // same headers; onPageStarted then swaps the panel for the loading view.
        ll_web_view_load_failed.setOnClickListener(view -> {
            mWebviewForm.clearHistory();
            mWebviewForm.clearCache(true);
            mWebviewForm.loadUrl(url, extraHeaders);
        });

        // Bound to the looper of the thread running initView, the same thread that inflates the
        // views, so messages posted from transferInvoke are handled where the dialog can be shown.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.obj is the raw JSON string from transferInvoke; a null parse result makes
                // showOperateAttachment return without a dialog.
                String json = (String) msg.obj;
                AttachItem attachItem = GsonUtils.Json2Java(json, AttachItem.class);
                showOperateAttachment(attachItem);
            }
        };
    }

    @Override
    public void initData() {
    }

    /**
     * Called from page script on a WebView background thread, not the UI thread; only transferType
     * "FileAction" is acted on.
     */
    @JavascriptInterface
    public void transferInvoke(String json, String transferType) {
        if ("FileAction".equals(transferType)) {
            // The JSON is handed to the Handler because the attachment dialog must be built on the
            // UI thread.
            Message msg = new Message();
            msg.obj = json;
            handler.sendMessage(msg);
        }
    }

    /**
     * Picks the action sheet's entries from three facts: whether the server allows preview,
     * whether the file is already fully on disk, and whether a queued download for this attachment
     * is running. Returns without UI when the item is null or no case matches.
     */
    void showOperateAttachment(final AttachItem attachItem) {
        final String[] operate;

        if (attachItem == null) return;
        String downInfo = SPUtils.getString(context, attachItem.getId());
        // The download id saved by downloadAttachment under the attachment id; with none stored
        // the id is 0, which queryDownTaskIsDownLoad still looks up.
        long downId = !TextUtils.isEmpty(downInfo) ? Long.parseLong(downInfo) : 0;

        boolean isPreview = (attachItem.getPreview() == 1);
        boolean isDownLoadDown = queryDownTaskIsDownLoad(downId);

        File attachPath = com.belvavik.olinking.utils.FileUtils.getDownloadPath(attachFileName(attachItem.getAttachName()));
        // A file counts as downloaded only when its byte length equals the item's size; for
        // example 500 bytes on disk against a size of 1000 is treated as not downloaded.
        boolean isDown = attachPath.exists() && attachPath.length() == attachItem.getSize();

        // Branch order matters: preview-enabled with a running download offers only Preview even
        // if a file exists; preview-disabled with a running download and no finished file reaches
        // null and shows nothing.
        if (isPreview && !isDown && !isDownLoadDown) {
            operate = new String[]{getString(R.string.common_download),
                    getString(R.string.common_preview)};
        } else if (!isPreview && !isDown && !isDownLoadDown) {
            operate = new String[]{getString(R.string.common_download)};
        } else if (isPreview && isDownLoadDown) {
            operate = new String[]{getString(R.string.common_preview)};
        } else if (isPreview && isDown) {
            operate = new String[]{getString(R.string.common_preview),
                    getString(R.string.common_open)};
        } else if (!isPreview && isDown) {
            operate = new String[]{getString(R.string.common_open)};
        } else {
            operate = null;
        }
        if (operate == null) return;

        AlertView alertView = new AlertView.Builder()
                .setContext(this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(operate)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Ignores positions outside the menu; the chosen text is then matched
                        // against the localized strings to decide the action.
                        if (position >= 0 && position < operate.length) {
                            String operate_result = operate[position];

                            if (getString(R.string.common_open).equals(operate_result)) {
                                //打开
                                File openFile = com.belvavik.olinking.utils.FileUtils.getDownloadPath(attachFileName(attachItem.getAttachName()));

                                FileUtils.openFile(openFile, getApplicationContext());
                            } else if (getString(R.string.common_preview).equals(operate_result)) {
                                String fileName = attachItem.getAttachName();

                                // Preview sends client type "app", the attachment path as the
                                // document id and the current company id.
                                previewAttach("app", attachItem.getAttachPath(),
                                        GlobalInfoOA.getInstance().getCompanyId(), fileName);
                            } else if (getString(R.string.common_download).equals(operate_result)) {
                                //下载
                                SPUtils.putLong(context, attachItem.getId() + "download", attachItem.getSize());
                                // The item's size was just stored under its id plus "download";
                                // the attachment id is passed twice, as the request id and as the
                                // SPUtils key for the queued download id.
                                downloadAttachment(attachItem.getId(), attachItem.getAttachPath(), attachItem.getAttachName(), attachItem.getId());
                            }
                        }
                    }
                }).setStyle(AlertView.Style.ActionSheet).build();

        alertView.show();
    }

    /**
     * Returns true only when the DownloadManager row for this id has status RUNNING; pending,
     * paused, finished, failed or unknown ids all give false, and the cursor is closed on both
     * exits.
     */
    boolean queryDownTaskIsDownLoad(long id) {
        DownloadManager.Query query = new DownloadManager.Query();

        query.setFilterById(id);
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        Cursor cursor = downloadManager.query(query);

        while (cursor.moveToNext()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

            if (status == DownloadManager.STATUS_RUNNING) {
                cursor.close();
                return true;
            }
        }
        cursor.close();
        return false;
    }

    void previewAttach(String clientType, String docId, String companyId, final String fileName) {
        // First stage of preview: a successful response goes with the file name to the other
        // previewAttach overload, a failure shows the server message or a code-based message, and
        // a null response is ignored.
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_PREVIEW_ATTACH);
        Map<String, Object> map = new HashMap<>();
        map.put("clientType", clientType);
        map.put("docId", docId);
        map.put("companyId", companyId);
        NettyHttpRequestUtils.setPostParams(request, map);
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // callbacks can touch views and start activities.
        HttpHelper.getResponseObject(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if (responseObject != null) {
                            if (responseObject.isSuccessfully()) {
                                previewAttach(responseObject, fileName);
                            } else if (responseObject.getMsg() != null && !TextUtils.isEmpty(responseObject.getMsg())) {
                                ToastUtils.showToast(context, responseObject.getMsg());
                            } else {
                                showFailureMsg(responseObject.getCode());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showErrorMsg("NewsDetailPresenter##previewAttach##" + throwable.getMessage());
                    }
                });
    }

    /**
     * Keeps only the part after the last '/' or '\\'. Example: "a/b\\c.pdf" gives indexes 1 and 3,
     * the max is 3, so the result is "c.pdf"; a name with no separator gives -1 and is returned
     * whole; null stays null.
     */
    private static String attachFileName(String name) {
        if (name == null) {
            return null;
        }
        int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return name.substring(index + 1);
    }

    void downloadAttachment(String id, String docIds, final String name, final String attachmentId) {
        final String fileName = attachFileName(name);
        // The stripped name becomes the file under the download directory, so an empty name, "."
        // or ".." would not name a file there and the download is skipped.
        if (TextUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
            return;
        }
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_DOWNLOAD_ATTACH);
        Map<String, Object> par = new HashMap<>();
        par.put("id", id);
        par.put("docIds", docIds);
        par.put("companyId", GlobalInfoOA.getInstance().getCompanyId());
        NettyHttpRequestUtils.setPostParams(request, par);
        HttpHelper.getRepData(request, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<String>>() {
                    @Override
                    public void call(ResponseObject<String> responseObject) {
                        // Proceeds only when the response is successful and its data holds a
                        // non-empty URL; otherwise the code-based failure message is shown.
                        if (responseObject.isSuccessfully() && !TextUtils.isEmpty(responseObject.getData())) {
                            String url = responseObject.getData();

                            // 创建下载请求
                            DownloadManager.Request down = new DownloadManager.Request(Uri.parse(url));
                            // 通知栏显示下载进度，完成后仍保留
                            down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            down.setTitle(getApplicationContext().getString(R.string.attachment_download));
                            down.setDescription(name);
                            // The destination is the same path showOperateAttachment checks for a
                            // finished file, so a completed download later offers Open.
                            down.setDestinationUri(Uri.fromFile(com.belvavik.olinking.utils.FileUtils.getDownloadPath(fileName)));
                            downloadManager = (DownloadManager) getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                            // 将下载请求放入队列
                            long downId = downloadManager.enqueue(down);
                            // The queued id is stored under the attachment id;
                            // showOperateAttachment reads it back to see whether this download is
                            // still running.
                            SPUtils.putString(context, attachmentId, String.valueOf(downId));
                            LogUtils.i("下载", String.valueOf(downId));
                        } else {
                            showFailureMsg(responseObject.getCode());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showErrorMsg("LookHyperlinkActivity##downloadAttachment##" + throwable.getMessage());
                    }
                });
    }

    /**
     * Second stage of preview: only code "000000" continues, and the response data is serialized
     * to JSON and parsed back as PreviewData; other codes show the server message or a code-based
     * one.
     */
    void previewAttach(ResponseObject responseObject, String name) {
        if (responseObject != null) {
            if ("000000".equals(responseObject.getCode())) {
                PreviewData previewData = GsonUtils.Json2Java(GsonUtils.Java2Json(responseObject.getData()), PreviewData.class);
                if (previewData == null) return;

                String contentType = previewData.getType();

                // With no content type the suffix decides: image suffixes and ppt or pptx both
                // open PPTPreviewActivity; unlisted types and suffixes start nothing.
                if (TextUtils.isEmpty(contentType)) {
                    //图片类型文件
                    if (FileIconUtils.isImageFileWithSuffix(previewData.getSuffix())) {
                        PPTPreviewActivity.start(this, previewData);
                    } else if ("ppt".equals(previewData.getSuffix()) || "pptx".equals(previewData.getSuffix())) {
                        PPTPreviewActivity.start(this, previewData);
                    } else if ("mp4".equals(previewData.getSuffix())) {

                    }
                } else if ("html".equals(contentType)) {
                    // Typed previews go to one viewer per type: html to the document viewer, mp4
                    // to video, mp3 to the music player, cad or dwg to the CAD viewer, each also
                    // receiving the file name.
                    DocumentPreviewActivity.start(this, previewData, name);
                } else if ("mp4".equals(contentType)) {
                    MP4PreviewActivity.start(this, previewData, name);
                } else if ("mp3".equals(contentType)) {
                    MusicPlayerActivity.start(this, previewData, name);
                } else if ("cad".equals(contentType) || "dwg".equals(contentType)) {
                    CADPreviewActivity.start(this, previewData, name);
                }

            } else {
                if (responseObject.getMsg() != null && !TextUtils.isEmpty(responseObject.getMsg())) {
                    ToastUtils.showToast(this, responseObject.getMsg());
                } else {
                    showFailureMsg(responseObject.getCode());
                }
            }
        } else {
            ToastUtils.showToast(this, getString(R.string.null_enterprise));
        }
    }

}
