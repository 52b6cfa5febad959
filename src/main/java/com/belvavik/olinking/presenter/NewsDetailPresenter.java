/*
 * Connects the news detail screen to the news, approval and group data layers and to the system
 * DownloadManager. Each request method subscribes to a DAO observable and switches to the main
 * thread. It then hands the result, a failure code or a tagged error string to INewsDetailView.
 * downloadAttachment registers a content observer and a broadcast receiver once, enqueues the
 * file, and records the download id and attachment id in both directions in SPUtils. The observer
 * drives a scheduled progress poll and the receiver reports completion; DostoryBr has to be called
 * to unregister both and stop the executor.
 */
package com.belvavik.olinking.presenter;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpirsenews.iview.INewsDetailView;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.NewsCollectResultVo;
import com.belvavik.olinking.bean.vo.NewsDetailVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IApprovalDao;
import com.belvavik.olinking.dao.idao.IGroupsDao;
import com.belvavik.olinking.dao.idao.INewsDao;
import com.belvavik.olinking.dao.impl.ApprovalDao;
import com.belvavik.olinking.dao.impl.GroupsDao;
import com.belvavik.olinking.dao.impl.NewsDao;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewsDetailPresenter extends BasePresenterImpl {

    /**
     * Receives every result and error; it is null-checked only in queryDownTask.
     */
    private INewsDetailView iNewsDetailView;
    private INewsDao iNewsDao;
    private IApprovalDao iApprovalDao;
    private IGroupsDao iGroupsDao;
    /**
     * Context from the constructor, used for receiver and observer registration and
     * unregistration, so it is the context DostoryBr must unregister against.
     */
    private Context context;
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds the
     * presenter; DownloadChangeObserver delivers its callbacks here and close clears its queue.
     */
    public Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Set lazily by downloadAttachment or queryDownTaskIsDownLoad; updateProgress uses it
     * directly, so progress polling assumes a download was enqueued first.
     */
    private DownloadManager downloadManager;
    /**
     * Non-null while the receiver is registered; registerBroadcast checks it to register only once
     * and DostoryBr clears it.
     */
    private BroadcastReceiver downLoadBroadcast;
    /**
     * Created in the DownloadChangeObserver constructor and shut down by close.
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Non-null while the content observer is registered; downloadAttachment creates it only when
     * it is null.
     */
    private DownloadChangeObserver downloadObserver;
    /**
     * Polling task that the observer schedules on scheduledExecutorService.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * Builds its own DAO instances rather than receiving them from the caller.
     */
    public NewsDetailPresenter(INewsDetailView iNewsDetailView, Context context) {
        this.iNewsDetailView = iNewsDetailView;
        this.context = context;
        iNewsDao = new NewsDao();
        iApprovalDao = new ApprovalDao();
        iGroupsDao = new GroupsDao();
    }

    /**
     * Overload that also passes an attachment id to the DAO; both overloads deliver to
     * showNewsDetailInfo and tag errors the same way.
     */
    public void getNewsDetail(String newsId, String companyId, String attachId) {
        iNewsDao.getNewsDetail(newsId, companyId, attachId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsDetailVo>() {
                    @Override
                    public void call(NewsDetailVo newsDetailVo) {
                        iNewsDetailView.showNewsDetailInfo(newsDetailVo);
                    }
                }, e -> iNewsDetailView.showErrorMsg("NewsDetailPresenter##getNewsDetail##" + e.getMessage()));

    }

    public void getNewsDetail(String newsId, String companyId){
        iNewsDao.getNewsDetail(newsId, companyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsDetailVo>() {
                    @Override
                    public void call(NewsDetailVo newsDetailVo) {
                        iNewsDetailView.showNewsDetailInfo(newsDetailVo);
                    }
                }, e -> iNewsDetailView.showErrorMsg("NewsDetailPresenter##getNewsDetail##" + e.getMessage()));
    }

    public void getNewsScope(String newsId, String companyId){
        iNewsDao.getNewsScope(newsId, companyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsDetailVo>() {
                    @Override
                    public void call(NewsDetailVo newsDetailVo) {
                    }
                }, e -> iNewsDetailView.showErrorMsg("NewsDetailPresenter##getNewsScope##" + e.getMessage()));
    }

    public void collectNews(String newsId){
        iNewsDao.collectNews(newsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsCollectResultVo>() {
                    @Override
                    public void call(NewsCollectResultVo newsCollectResultVo) {
                        iNewsDetailView.showCollectNewsResult(newsCollectResultVo);
                    }
                }, e -> iNewsDetailView.showErrorMsg("NewsDetailPresenter##collectNews##" + e.getMessage()));
    }

    public void cancelCollectNews(String newsId){
        iNewsDao.cancelCollectNews(newsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iNewsDetailView.showCancelCollectResult(responseObject);
                    }
                }, e -> iNewsDetailView.showErrorMsg("NewsDetailPresenter##cancelCollectNews##" + e.getMessage()));
    }

    /**
     * Only a response that is not successful reaches the view, as its code through showFailureMsg;
     * success is silent.
     */
    public void updateNewsReadCount(String newsId){
        iNewsDao.updateNewsReadCount(newsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if(!responseObject.isSuccessfully()){
                            iNewsDetailView.showFailureMsg(responseObject.getCode());
                        }
                    }
                }, e -> iNewsDetailView.showErrorMsg("NewsDetailPresenter##updateNewsReadCount##" + e.getMessage()));
    }

    /**
     * Same success-is-silent handling as updateNewsReadCount, for a dynamic item within a company.
     */
    public void updateDynamicReadCount(String dynamicId, String companyId) {
        iNewsDao.updateDynamicReadCount(dynamicId, companyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if(!responseObject.isSuccessfully()){
                            iNewsDetailView.showFailureMsg(responseObject.getCode());
                        }
                    }
                }, e -> iNewsDetailView.showErrorMsg("NewsDetailPresenter##updateDynamicReadCount##" + e.getMessage()));
    }

    public void updateNewsCommentCount(String newsId){
        iNewsDao.updateNewsCommentCount(newsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if(!responseObject.isSuccessfully()){
                            iNewsDetailView.showFailureMsg(responseObject.getCode());
                        }
                    }
                }, e -> iNewsDetailView.showErrorMsg("NewsDetailPresenter##updateNewsCommentCount##" + e.getMessage()));
    }

    /**
     * 预览附件
     */
    public void previewAttach(final String clientType, final String docId, final String companyId, final String attachName, AttachItem attachItem) {
        // The loading indicator is shown before the request and dismissed first thing in both the
        // success and error callbacks.
        iNewsDetailView.showLoading("");
        // Unlike the other requests here, this one explicitly subscribes on the IO scheduler.
        iApprovalDao.previewAttach(clientType, docId, companyId)
                .subscribeOn(Schedulers.io())              // 请求在新的线程执行 ,执行预览附件请求
                .observeOn(AndroidSchedulers.mainThread()) // 回调到主线程
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject response) {
                        iNewsDetailView.dismissLoading();
                        // Code 444444 is handled apart from ordinary failures. The toast wording
                        // depends on whether a network is available now, and the details go to the
                        // service log instead of the view.
                        if ("444444".equals(response.getCode())) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            sendErrorBackToService("previewAttach.action获取附件预览NewsDetailPresenter失败：docId：" + docId + "##companyId：" + companyId + "##clientType：" + clientType + "##Error：" + response.getMsg());
                        } else {
                            //获取文档的URL
                            if (response.isSuccessfully()) {
                                // On success the view gets the whole response together with the
                                // name and item, so it can open the preview.
                                iNewsDetailView.previewAttach(response, attachName, attachItem);
                            } else {
                                // A server message, when present, takes precedence over the
                                // code-based failure text.
                                if (TextUtils.isEmpty(response.getMsg())) {
                                    iNewsDetailView.showFailureMsg(response.getCode());
                                } else {
                                    iNewsDetailView.showError(response.getMsg());
                                }
                            }
                        }
                    }
                }, e -> {
                    // Errors are reported only to the service; the view just has its loading
                    // indicator dismissed.
                    iNewsDetailView.dismissLoading();
                    sendErrorBackToService("previewAttach.action获取附件预览NewsDetailPresenter出错：docId：" + docId + "##companyId：" + companyId + "##clientType：" + clientType + "##Error：" + e.getMessage());
                });

    }

    /**
     * The context parameter supplies strings and the DownloadManager, while registration uses the
     * constructor's context field. The company id comes from GlobalInfoOA, and cId is passed
     * through as the DAO's third argument.
     */
    public void downloadAttachment(Context context, String docId, String cId, String attachName, String attachId){
        iApprovalDao.downloadAttach(GlobalInfoOA.getInstance().getCompanyId(),
                docId,cId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<String>>() {
                    @Override
                    public void call(ResponseObject<String> responseObject) {
                        // The data is used as the download URL; an empty or missing URL counts as
                        // failure and only the code is shown.
                        if( responseObject.isSuccessfully() && !TextUtils.isEmpty(responseObject.getData())) {
                            // Observer and its executor are created and registered once, and again
                            // only after DostoryBr clears them.
                            if (downloadObserver == null) {
                                downloadObserver = new DownloadChangeObserver();
                                registerContentObserver();
                            }
                            // Called for every download, but it registers the receiver only the
                            // first time.
                            registerBroadcast();
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(responseObject.getData()));
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            request.setTitle(context.getString(R.string.attachment_download));
                            request.setDescription(attachName);
                            // The destination file is derived from the attachment name alone.
                            request.setDestinationUri(Uri.fromFile(FileUtils.getDownloadPath(attachName)));
                            downloadManager = (DownloadManager) context.getSystemService(
                                    Context.DOWNLOAD_SERVICE);
                            long downloadId = downloadManager.enqueue(request);
                            LogUtils.i("下载", String.valueOf(downloadId));
                            // Stores the mapping both ways. For example, download id 42 and
                            // attachment id a1 give the entries "42" -> "a1" and "a1" -> "42"; the
                            // receiver later removes only the first.
                            SPUtils.putString(context, downloadId + "", attachId);
                            SPUtils.putString(context, attachId + "", downloadId + "");
                            iNewsDetailView.createDownload(downloadId + "", attachId);
                        } else {
                            iNewsDetailView.showFailureMsg(responseObject.getCode());
                        }
                    }
                }, e -> iNewsDetailView.showErrorMsg("NewsDetailPresenter##downloadAttachment##" + e.getMessage()));
    }

    public void startGroupChat(String userId, String targetId){
        iGroupsDao.startGroupChat(userId, targetId)
               .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<MessageGroup>>() {
                    @Override
                    public void call(ResponseObject<MessageGroup> messageGroupResponseObject) {
                        if(messageGroupResponseObject.isSuccessfully()){
                            iNewsDetailView.showStartGroupResult(messageGroupResponseObject.getData());
                        } else {
                            iNewsDetailView.showFailureMsg(messageGroupResponseObject.getCode());
                        }
                    }
                }, e -> iNewsDetailView.showErrorMsg("NewsDetailPresenter##startGroupChat##" + e.getMessage()));
    }

    /**
     * Cancels OkGo requests tagged with this url, whereas stopUpload cancels every OkGo request.
     */
    public void cancelUpload(String url) {
        OkGo.getInstance().cancelTag(url);
    }


    /**
     * 停止上传
     */
    public void stopUpload() {
        OkGo.getInstance().cancelAll();
    }

    /**
     * After shutdown the periodic progress task stops running; removing all callbacks and messages
     * clears whatever is queued on the handler.
     */
    private void close() {
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
        }
        if (downLoadHandler != null) {
            downLoadHandler.removeCallbacksAndMessages(null);
        }
    }


    private void updateProgress() {
        LogUtils.d("xiazzaijindu", "下载进度、、、、、、、、、、、、、、、");
        // Polls every download the manager reports as running, not only the one most recently
        // enqueued.
        queryDownTask(downloadManager, DownloadManager.STATUS_RUNNING);
    }
    /**
     * Each matching row's id and bytes downloaded so far go to onDownloadProgress; the total size
     * and status appear only in the log line.
     */
    private void queryDownTask(DownloadManager downloadManager, int stutas) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(stutas);
        Cursor cursor = downloadManager.query(query);
        // A null cursor ends the poll without notifying the view.
        if (null == cursor)
            return;
        while (cursor.moveToNext()) {
            String downid = cursor.getString(cursor
                    .getColumnIndex(DownloadManager.COLUMN_ID));
            String title = cursor.getString(cursor
                    .getColumnIndex(DownloadManager.COLUMN_TITLE));
            String address = cursor.getString(cursor
                    .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String status = cursor.getString(cursor
                    .getColumnIndex(DownloadManager.COLUMN_STATUS));
            int bySoFar = cursor.getInt(cursor
                    .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            //总大小
            int size = cursor.getInt(cursor
                    .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            String msg = "下载进度：1" + "总进度：" + size + "下载任务：" + downid + "状态" + status;
            LogUtils.d("xiazzaijindu", msg);
            if (iNewsDetailView != null) {
                iNewsDetailView.onDownloadProgress(downid, bySoFar);
            }
        }
        cursor.close();
    }
    /**
     * Returns true only when the download with this id is in the running state. Pending, paused,
     * finished or unknown ids give false, since an unknown id yields an empty cursor.
     */
    public boolean queryDownTaskIsDownLoad(long id) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        // Fetches the manager lazily, so this works before this presenter has enqueued anything.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        Cursor cursor = downloadManager.query(query);
        while (cursor.moveToNext()) {
            String downid = cursor.getString(cursor
                    .getColumnIndex(DownloadManager.COLUMN_ID));
            String title = cursor.getString(cursor
                    .getColumnIndex(DownloadManager.COLUMN_TITLE));
            String address = cursor.getString(cursor
                    .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            int status = cursor.getInt(cursor
                    .getColumnIndex(DownloadManager.COLUMN_STATUS));
            int bySoFar = cursor.getInt(cursor
                    .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int size = cursor.getInt(cursor
                    .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("downid", downid);
            map.put("title", title);
            map.put("address", address);
            map.put("status", size + ":" + bySoFar);
            // The cursor is closed before the early return as well as after the loop.
            if (status == DownloadManager.STATUS_RUNNING) {
                cursor.close();
                return true;
            }
        }
        cursor.close();
        return false;
    }

    /**
     * observer下载监听
     */
    private class DownloadChangeObserver extends ContentObserver {

        /**
         * Creates a content observer.
         */
        public DownloadChangeObserver() {
            super(downLoadHandler);
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        /**
         * 当所监听的Uri发生改变时，就会回调此方法
         */
        @Override
        public void onChange(boolean selfChange) {
            // On a change, progressRunnable is scheduled to run immediately and then every 6
            // seconds on the scheduler thread until close shuts the executor down.
            if (scheduledExecutorService != null && progressRunnable != null) {
                scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 6, TimeUnit.SECONDS);
            }
        }
    }

    // 注册监听下载进度的Observer
    private void registerContentObserver() {
        // Watches the downloads provider URI with notifyForDescendants false, so changes to that
        // URI trigger onChange.
        if (downloadObserver != null) {
            context.getContentResolver().registerContentObserver(
                    Uri.parse("content://downloads/my_downloads"), false, downloadObserver);
        }
    }

    /**
     * 注册广播监听
     */
    public void registerBroadcast() {
        /** 注册service 广播 1.任务完成时 2.进行中的任务被点击 */
        IntentFilter intentFilter = new IntentFilter();
        // The filter covers both completion and notification clicks, but the receiver acts only on
        // completion.
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        // Guards against double registration; the receiver stays registered until DostoryBr.
        if (downLoadBroadcast == null) {
            downLoadBroadcast = new DownLoadBroadcast();
            context.registerReceiver(downLoadBroadcast, intentFilter);
        }
    }

    /**
     * Unregisters the download receiver and the content observer, and shuts down the progress
     * executor.
     */
    public void DostoryBr(){
        // Each part is released only if it was registered, and its field is nulled so a later
        // download registers it again; close then stops polling and clears the handler.
        if (downLoadBroadcast != null) {
            context.unregisterReceiver(downLoadBroadcast);
            downLoadBroadcast = null;
        }
        if (downloadObserver != null) {
            context.getContentResolver().unregisterContentObserver(downloadObserver);
            downloadObserver = null;
        }
        close();
    }
    private class DownLoadBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.d("xiazzaijindu", "下载指令：" + intent.getAction());
            // A missing id extra yields -1, which the completion branch ignores.
            long extraDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            switch (intent.getAction()) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:// 这个是下载完成的广播
                    if (extraDownloadId != -1) {
                        iNewsDetailView.onDownloadSeccessed(extraDownloadId);
                        // Removes only the download-id key; the reverse attachment-id entry
                        // written by downloadAttachment stays in SPUtils.
                        SPUtils.remove(context, extraDownloadId + "");

                        LogUtils.d("xiazzaijindu", "下载完成：" + extraDownloadId);
                    }
                    break;
            }
        }
    }

}
