/*
 * Manages attachments for one view: it uploads files with progress reports, fetches, deletes and
 * previews attachments through the approval DAO, and downloads files with the system
 * DownloadManager. Uploads run through OkGo with a tag on each request, so cancelUpload can stop
 * them, and they report progress and results back to the view. DAO calls send their outcome to the
 * view on the Android main thread. Download progress is polled on a scheduled executor, which a
 * content observer starts. Completion and loss of connectivity arrive through a broadcast receiver
 * that registerBroadcast sets up and unregisterBroadcast removes, along with the observer, the
 * timer and the executor. uploadAttachNewVersion sends the app id and token that getTokenRequest
 * stores in GlobalInfoOA, so that request must have succeeded first.
 */
package com.belvavik.olinking.application.circulation.persenter;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.callback.StringCallback;
import com.belvavik.app.common.http.request.BaseRequest;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.view.IUploadFileView;
import com.belvavik.olinking.application.feedback.impl.FeedbackImpl;
import com.belvavik.olinking.bean.IdKeyBean;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.CompanyStorageSpaceBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IApprovalDao;
import com.belvavik.olinking.dao.idao.ICompanyStorageSpace;
import com.belvavik.olinking.dao.impl.ApprovalDao;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements ICompanyStorageSpace, so the storage-space lookup sits next to the attachment
 * operations and uses the same request helpers.
 */
public class FilePresenter extends BasePresenterImpl implements ICompanyStorageSpace {
    /**
     * Used for preferences, string resources, the content resolver and system services; the
     * receiver is registered and unregistered through its application context.
     */
    private Context context;
    /**
     * unregisterBroadcast sets this to null, which is why several upload and download callbacks
     * test it before use.
     */
    private IUploadFileView uploadFileView;
    /**
     * Assigned by downloadAttachment when it enqueues, or lazily by queryDownTaskIsDownLoad; the
     * polling in updateProgress reads whichever instance was stored last.
     */
    private DownloadManager downloadManager;
    /**
     * Created by registerBroadcast if absent and cancelled and cleared by unregisterBroadcast;
     * SingleLoginTasker reschedules itself on it only while it is non-null.
     */
    private Timer singleLoginTimer;
    /**
     * Holds only the newest observer, so unregisterBroadcast can unregister that one.
     */
    private DownloadChangeObserver downloadObserver;
    /**
     * Runs progressRunnable at a fixed rate; each new DownloadChangeObserver shuts it down and
     * replaces it, and close() shuts down the current one.
     */
    private ScheduledExecutorService scheduledExecutorService;
    private BroadcastReceiver downLoadBroadcast;
    /**
     * A Handler built with the no-argument constructor binds to the Looper of the thread that
     * creates the presenter; the observer's onChange calls are delivered there, and close()
     * removes its pending messages.
     */
    public Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Backs getAttach, deleteAttach, deleteOriginal, downloadAttachment and previewAttach.
     */
    private IApprovalDao iApprovalDao;
    /**
     * Only stores its arguments and builds the DAO; no receiver, observer or timer is registered
     * until registerBroadcast or downloadAttachment runs.
     */
    public FilePresenter(Context context, IUploadFileView uploadFileView){
        this.context = context;
        this.uploadFileView = uploadFileView;
        iApprovalDao = new ApprovalDao();
    }

    /**
     * Two chained requests: the first fetches the app id and key, and only if it succeeds does the
     * second request a token with them. Non-success codes end the chain without any report; thrown
     * errors are sent to the server with the endpoint path that failed.
     */
    public void getTokenRequest(){
        new FeedbackImpl().getAppIdKey().subscribe(new Action1<IdKeyBean>() {
            @Override
            public void call(IdKeyBean bean) {
                // Both the bean and its "000000" code must pass; any other result stores nothing
                // and skips the token request.
                if (bean != null && "000000".equals(bean.getCode())) {
                    // The id and key are written both to shared preferences and to the
                    // GlobalInfoOA singleton, so later reads from either place see the same pair.
                    SPUtils.putString(context, "app_id", bean.getDataMap().getData().getAppId());
                    SPUtils.putString(context, "app_key", bean.getDataMap().getData().getAppKey());
                    GlobalInfoOA.getInstance().setSystemAppId(bean.getDataMap().getData().getAppId());
                    GlobalInfoOA.getInstance().setSystemAppKey(bean.getDataMap().getData().getAppKey());
                    // The token request is nested inside the first subscriber, so it always uses
                    // the id and key just received, not an older stored pair.
                    new FeedbackImpl().getToken(bean.getDataMap().getData().getAppId(), bean.getDataMap().getData().getAppKey()).subscribe(new Action1<NettyResponseObject>() {
                        @Override
                        public void call(NettyResponseObject nettyResponseObject) {
                            if (nettyResponseObject != null && "000000".equals(nettyResponseObject.getResultCode())) {
                                // uploadAttachNewVersion later sends this token; it is only
                                // replaced on a "000000" result, so a failed refresh leaves the
                                // earlier token in place.
                                GlobalInfoOA.getInstance().setSystemAppToken(nettyResponseObject.getData());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            sendErrorBackToService( "/cloud/doSafetyAuth出错："+throwable.getMessage());
                        }
                    });
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                sendErrorBackToService( "/work_order/edp/common/getUploadIdAndKey出错："+throwable.getMessage());
            }
        });
    }

    /**
     * Returns a cold Observable without subscribing or choosing schedulers; the caller decides the
     * threads and triggers the request.
     */
    @Override
    public Observable<ResponseObject<CompanyStorageSpaceBean>> getCompanyStorageSpace(String compnayId, String userId) {
        PostRequest request = (PostRequest) OkGo.post(UrlConstants.getInstance().URL_GET_COMPANY_STORAGE_SPACE);
        Map<String,Object> params = new HashMap<String, Object>();
        // The parameter is spelled compnayId, but it is sent under the key "companyId".
        params.put("companyId",compnayId);
        params.put("userId",userId);
        NettyHttpRequestUtils.setPostParams(request,params);
        // HttpHelper turns the response into ResponseObject<CompanyStorageSpaceBean>, and errors
        // reach the subscriber's error path.
        return HttpHelper.getRepData(request, CompanyStorageSpaceBean.class);
    }

    /**
     * Reports status 0 at once, then fractional progress, and ends with exactly one
     * showResultForUploadAttach call from onSuccess or onError. The request is tagged with
     * item.getId(), so cancelUpload with that id stops it. timeOut is passed unchanged to
     * timeConsumingExecute.
     */
    public void uploadAttach(final AttachItem item, long timeOut) {

        LogUtils.d("上传文件", "上传转换：" + GsonUtils.Java2Json(item));
        // Shows the item as started at 0 before any network work, so the view can display it even
        // if the request fails at once.
        if (null != uploadFileView) {
            uploadFileView.updateUploadStatus(item, 0);
        }
        // The file part's field name is the attachment name itself, unlike the other uploads,
        // which use "file".
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_UPLOAD_ATTACHMENT)
                .tag(item.getId())
                .params(item.getAttachName(), item.getFile())
                .params("businessId", item.getBusinessId())
                .params("companyId", item.getCompanyId())
                .params("employeeId", GlobalInfoOA.getInstance().getEmpId())
                .params("userId", GlobalInfoOA.getInstance().getUserId())
                .params("apiVersion", "1.0.1")
                .params("type", item.getType())
                .params("clientType", "app")
                .params("accessToken", GlobalInfoOA.getInstance().getAccessToken());
        request.timeConsumingExecute(timeOut, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d("上传文件", "onSuccess: result = " + s);
                // Malformed JSON, a missing resultCode/resultMessage/data field, or a failed Gson
                // conversion all fall into the catch block and are reported like a network error.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("resultCode");
                    String msg = jsonObject.getString("resultMessage");
                    if ("000000".equals(code)) {
                        // The view receives a new item parsed from the server's data; it gets file
                        // type 3 and the local File from the request item.
                        AttachItem resultItem = GsonUtils.Json2Java(jsonObject.getString("data"), AttachItem.class);
                        resultItem.setFileType(3);
                        resultItem.setFile(item.getFile());
                        // A missing or empty creator name falls back to the current user's name
                        // from GlobalInfoOA.
                        if (resultItem.getCreatorName() == null || TextUtils.isEmpty(resultItem.getCreatorName())) {
                            resultItem.setCreatorName(GlobalInfoOA.getInstance().getUserName());
                        }
                        if (uploadFileView != null)
                        uploadFileView.showResultForUploadAttach(code, msg, resultItem.getId(), resultItem, String.valueOf(item.getCreateDate()),item.getFile().getPath());
                    } else {
                        if (uploadFileView != null)
                        uploadFileView.showResultForUploadAttach(code, msg, item.getId(), item, String.valueOf(item.getCreateDate()),null);
                        // A server-side rejection is reported with its code and message, joined by
                        // the asterisk separator.
                        sendErrorBackToService("上传文件失败Error：" + code+"******"+msg);
                        LogUtils.d("上传文件", "上传失败：" + item.getId());
                    }
                } catch (Exception e) {
                    if (uploadFileView != null)
                    uploadFileView.showResultForUploadAttach("E00000",context.getString(R.string.click_to_upload), item.getId(), item, String.valueOf(item.getCreateDate()),null);
                    sendErrorBackToService("上传文件失败Error：" + e.getMessage());
                    LogUtils.d("上传文件", "上传失败：" + item.getId());
                }

            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                LogUtils.d("上传文件", "onRequestProgress: currentSize = " + currentSize + " && totalSize = " + totalSize+"&&上传id:"+item.getId());
                // Progress is a fraction, not a percentage: 512 of 2048 bytes sent gives 1.0f *
                // 512 / 2048 = 0.25.
                if (uploadFileView != null)
                uploadFileView.updateUploadStatus(item, 1.0f * currentSize / totalSize);
            }

            @Override
            public void onBefore(BaseRequest request) {
                // Only delegates to the base callback; nothing is prepared before the request.
                super.onBefore(request);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (uploadFileView != null)
                uploadFileView.showResultForUploadAttach("E00000",context.getString(R.string.click_to_upload), item.getId(), item, String.valueOf(item.getCreateDate()), null);
                // response is null when no HTTP response arrived, for example on a connection
                // failure, so only the exception message is reported then.
                if (response != null){
                    sendErrorBackToService("上传文件失败Error："+ response.code()+"******"+ e.getMessage());
                    LogUtils.d("上传文件", item.getId()+"上传失败：" + response);
                }else {
                    LogUtils.d("上传文件", item.getId()+"上传失败：" + e.getMessage());
                    sendErrorBackToService("上传文件失败Error："+e.getMessage());
                }
                // This cancels the requests tagged with this item's id.
                cancelUpload(item.getId());
            }
        });
    }


    /**
     * The view always gets a numeric status in showResultForUploadOriginal: the server's status on
     * a parsed reply, otherwise 0. The request is tagged with the business id rather than the item
     * id, so cancelling it also cancels any other request with the same business id.
     */
    public void uploadOriginal(final String compnayId, final String invoiceId, final String invoiceType, final AttachItem item) {
        LogUtils.d("上传原始凭证", "上传转换：" + GsonUtils.Java2Json(item));
        if (null != uploadFileView) {
            uploadFileView.updateUploadStatus(item, 0);
        }
        // File name and file go in separate "fileName" and "file" parts, alongside the invoice id
        // and type given by the caller.
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_ADD_INVOICE_ORIGINAL)
                .tag(item.getBusinessId())
                .params("fileName", item.getAttachName())
                .params("file", item.getFile())
                .params("companyId", compnayId)
                .params("invoiceId", invoiceId)
                .params("invoiceType", invoiceType)
                .params("userId", GlobalInfoOA.getInstance().getUserId())
                .params("employeeId", GlobalInfoOA.getInstance().getEmpId())
                .params("type", item.getType())
                .params("clientType", "app")
                .params("accessToken", GlobalInfoOA.getInstance().getAccessToken());
        // The timeout is fixed at 5 * 60 * 1000 = 300000 ms, unlike uploadAttach, which takes it
        // from the caller.
        request.timeConsumingExecute(5 * 60 * 1000, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d("上传原始凭证", s);
                // A TypeToken keeps the generic AttachItem type, so getDataMap().getData() comes
                // back as an AttachItem and not as a plain map.
                ResponseObjectOfSecond<AttachItem> object = GsonUtils.Json2Java(s, new TypeToken<ResponseObjectOfSecond<AttachItem>>() {
                }.getType());
                // Success needs all three conditions: code "000000", a non-null dataMap, and a
                // dataMap status of 1.
                if ("000000".equals(object.getCode()) && object.getDataMap() != null && object.getDataMap().getStatus() == 1) {
                    AttachItem result = object.getDataMap().getData();
                    // A successful reply without data still counts as success, but the view gets
                    // the original item and a null path.
                    if (result == null) {
                        uploadFileView.showResultForUploadOriginal(object.getDataMap().getStatus(), object.getMessage(), item.getId(), item, String.valueOf(item.getCreateDate()), null);
                    } else {
                        // The local File and path are copied from the request item onto the
                        // server's item before it goes to the view.
                        result.setFile(item.getFile());
                        result.setFilePath(item.getFilePath());
                        uploadFileView.showResultForUploadOriginal(object.getDataMap().getStatus(), object.getMessage(), result.getId(), result, String.valueOf(item.getCreateDate()), item.getFile().getPath());
                    }
                } else {
                    // If dataMap is null the status is reported as 0; otherwise its own status
                    // goes to the view even when the code is not "000000".
                    uploadFileView.showResultForUploadOriginal(object.getDataMap() == null ? 0 : object.getDataMap().getStatus(), object.getMessage(), item.getId(), item, String.valueOf(item.getCreateDate()), null);
                    LogUtils.d("上传原始凭证", "上传失败：" + s);
                }

            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                LogUtils.e("tree", "onRequestProgress: currentSize = " + currentSize + " && totalSize = " + totalSize+"&&上传id:"+item.getId());
                // Same fraction as uploadAttach, for example 300 of 1200 bytes gives 0.25.
                uploadFileView.updateUploadStatus(item, 1.0f * currentSize / totalSize);
            }


            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Transport errors always report status 0 with the network-retry text.
                uploadFileView.showResultForUploadOriginal(0, context.getString(R.string.error_network_press_retry), item.getId(), item, String.valueOf(item.getCreateDate()), null);
                if (response != null){
                    sendErrorBackToService("FilePresenter uploadOriginal error code "+response.code()+"\r\n"+e.getMessage());
                }else
                    sendErrorBackToService("FilePresenter uploadOriginal error \r\n"+e.getMessage());
                // Cancels by business id, matching the tag set on this request.
                cancelUpload(item.getBusinessId());
            }
        });
    }

    /**
     * Runs the DAO call on a new thread and handles the result on the main thread. Code "444444"
     * shows a network toast and reports the failure; any other code either lists the attachments
     * or shows the code through showFailureMsg. Loading is dismissed on every path.
     */
    public void getAttach(final String businessId, final String companyId){
        iApprovalDao.getAttach(businessId,companyId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<ResponseObject<List<AttachItem>>>() {
                    @Override public void call(ResponseObject<List<AttachItem>> res) {
                        if ("444444".equals(res.getCode())){
                            // The toast depends on the current network: with a connection it asks
                            // to retry, and without one it says there is no network.
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication()))
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            else
                                ToastUtils.showToast(TApplication.getApplication(),TApplication.getApplication().getString(R.string.error_no_net_work));
                            uploadFileView.dismissLoading();
                            sendErrorBackToService("草稿传阅获取附件失败：businessId："+businessId+"##companyId："+companyId+"##Error："+res.getMsg());
                        }else {
                            uploadFileView.dismissLoading();
                            if (res.isSuccessfully()){
                                uploadFileView.showAttachList(businessId,res.getData());
                            }else {
                                uploadFileView.showFailureMsg(res.getCode());
                            }

                        }
                    }
                }, new Action1<Throwable>() { @Override public void call(Throwable throwable) {
                    uploadFileView.dismissLoading();
                    sendErrorBackToService("草稿传阅获取附件出错：businessId："+businessId+"##companyId："+companyId+"##Error："+throwable.getMessage());
                } });
    }
    /**
     * The raw response goes to the view, which decides whether the delete worked; createTime, id
     * and attachName come along so the view can find the entry. Loading is dismissed here only on
     * a thrown error.
     */
    public void deleteAttach(final String companyId, final String id, String userId, String employeeId, final String createTime, final String attachName){
        iApprovalDao.deleteAttach(companyId,id,userId,employeeId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<ResponseObject>() {
                    @Override public void call(ResponseObject res) {
                        uploadFileView.showResultForDeleteAttach(res,createTime,id, attachName);
                    }
                }, new Action1<Throwable>() { @Override public void call(Throwable throwable) {
                    uploadFileView.dismissLoading();
                    sendErrorBackToService("FilePresenter deleteAttach error "+throwable.getMessage());
                } });
    }

    /**
     * Unlike deleteAttach there is no subscribeOn, so the DAO request runs on the subscribing
     * thread unless the DAO's Observable picks its own scheduler; results still come back on the
     * main thread.
     */
    public void deleteOriginal(final String companyId, final String id, String userId, String employeeId, final String attachName){
        iApprovalDao.deleteOriginal(companyId,id,userId,employeeId).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<ResponseObjectOfSecond>() {
                    @Override public void call(ResponseObjectOfSecond res) {
                        uploadFileView.showResultForDeleteOriginal(res,attachName, id);
                    }
                }, new Action1<Throwable>() { @Override public void call(Throwable throwable) {
                    uploadFileView.dismissLoading();
                    sendErrorBackToService("FilePresenter deleteOriginal error "+throwable.getMessage());
                } });
    }

    /**
     * Asks the DAO for a download URL for the current company. If the reply succeeds with a
     * non-empty URL, it swaps in a fresh progress observer, enqueues a DownloadManager request and
     * records the new download id. downloadFlag selects the key stored against that id: 0 uses
     * createDate, anything else uses id.
     */
    public void downloadAttachment(final Context context, String type, final String id, final String createDate, final int downloadFlag, final String name, final HashMap downloadIdMap){
        iApprovalDao.downloadAttach(GlobalInfoOA.getInstance().getCompanyId(),id,type)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject<String>>() {
            @Override public void call(ResponseObject<String> res) {
                if (res.isSuccessfully() && !TextUtils.isEmpty(res.getData())){
                    // A new observer and executor replace the previous ones for every successful
                    // download request. The field keeps only the newest observer.
                    if (downloadObserver != null) {
                        // The field context is named explicitly because the context parameter
                        // shadows it.
                        FilePresenter.this.context.getContentResolver().unregisterContentObserver(downloadObserver);
                    }
                    downloadObserver = new DownloadChangeObserver();
                    // The observer is registered before enqueue, so change notifications from this
                    // download are already being watched.
                    registerContentObserver();
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(res.getData()));
                    //下载中和下载完成后都在通知栏显示
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setTitle(context.getString(R.string.attachment_download));
                    request.setDescription(name);
                    // The MIME type comes from the destination file built from name, the same file
                    // used as the download target.
                    request.setMimeType(com.belvavik.app.common.utils.FileUtils.getMIMEType(FileUtils.getDownloadPath(name)));
                    request.setDestinationUri(Uri.fromFile(FileUtils.getDownloadPath(name)));
                    downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    // enqueue returns the id that the view, the map and preferences use to refer
                    // to this download.
                    long downloadID = downloadManager.enqueue(request);
                    // Example: download id 42, id "a1", createDate "c1". Flag 0 stores "42"→"c1"
                    // in the map and preferences, and any other flag stores "42"→"a1". Both cases
                    // then store "a1"→"42".
                    if (downloadFlag == 0){
                        downloadIdMap.put(downloadID+"",createDate);
                        uploadFileView.createDownload(downloadID+"",createDate);
                        SPUtils.putString(context, downloadID + "", createDate);
                    }else {
                        downloadIdMap.put(downloadID+"",id);
                        uploadFileView.createDownload(downloadID+"",id);
                        SPUtils.putString(context, downloadID + "", id);
                    }
                    // The reverse entry, from attachment id to download id, lets the caller find
                    // the download for an attachment later.
                    SPUtils.putString(context, id + "", downloadID + "");
                    LogUtils.i("下载", String.valueOf(downloadID));
                }else {
                    // Both a failed reply and a successful reply with an empty URL end here and
                    // show the reply's code.
                    uploadFileView.showFailureMsg(res.getCode());
                }
            }
        }, new Action1<Throwable>() { @Override public void call(Throwable throwable) {
            sendErrorBackToService("FilePresenter downloadAttachment error "+ throwable.getMessage());
            // Uses the context parameter passed by the caller, not the field.
            ToastUtils.showToast(context,"下载失败");
        } });
    }

    /**
     * Shows loading before the request and dismisses it on every path. Code "444444" shows the
     * same network toast as getAttach; any other reply, including a failure code, goes to the view
     * unchanged with fileName and attachItem.
     */
    public void previewAttach(String clientType, final String docId, final String companyId, final String fileName,final AttachItem attachItem){
        uploadFileView.showLoading("");
        iApprovalDao.previewAttach(clientType,docId,companyId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<ResponseObject>() {
                    @Override public void call(ResponseObject res) {
                        uploadFileView.dismissLoading();
                        if ("444444".equals(res.getCode())){
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication()))
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            else
                                ToastUtils.showToast(TApplication.getApplication(),TApplication.getApplication().getString(R.string.error_no_net_work));
                            sendErrorBackToService("previewAttach.action获取附件预览FilePresenter失败：docId："+docId+"##companyId："+companyId+"##clientType："+clientType+"##Error："+res.getMsg());
                        }else
                        uploadFileView.previewAttach(res,fileName,attachItem);
                    }
                }, new Action1<Throwable>() { @Override public void call(Throwable throwable) {
                    uploadFileView.dismissLoading();
                    sendErrorBackToService("previewAttach.action获取附件预览FilePresenter出错：docId："+docId+"##companyId："+companyId+"##clientType："+clientType+"##Error："+throwable.getMessage());
                } });
    }

    /**
     * Tags are set per upload type: the item id for uploadAttach, the business id for
     * uploadOriginal and the attachment name for uploadAttachNewVersion.
     */
    public void cancelUpload(String tag) {
        OkGo.getInstance().cancelTag(tag);
    }
    /**
     * Cancels every request on the shared OkGo instance, not only those started by this presenter.
     */
    public void stopUpload() {
        OkGo.getInstance().cancelAll();
    }



    /**
     * Shutting down the executor stops all scheduled progress polls; a null token makes
     * removeCallbacksAndMessages clear everything pending on downLoadHandler.
     */
    private void close() {
        if (scheduledExecutorService != null&& !scheduledExecutorService.isShutdown())
        {
            scheduledExecutorService.shutdown();
        }
        if (downLoadHandler!=null){
            downLoadHandler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * Runs on the scheduled executor's thread, not on the main thread.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override public void run() {
            updateProgress();
        }
    };
    /**
     * 定时器更新数据的方法
     */
    private void updateProgress() {
        LogUtils.d("xiazzaijindu","下载进度、、、、、、、、、、、、、、、、");
        queryDownTask(downloadManager, DownloadManager.STATUS_RUNNING);
    }
    /**
     * Reports each row that matches the status to the view as a task id and bytes downloaded so
     * far; the other columns read here are only logged or not used. The call comes from the
     * executor thread.
     */
    private void queryDownTask(DownloadManager downloadManager,int state){
        //查询指定状态的任务
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(state);
        //任务集合
        Cursor cursor = downloadManager.query(query);
        // Without a cursor there is nothing to report, so this poll ends quietly.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String task_id = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
            String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
            String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String status = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int bytes_so_far = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            LogUtils.d("xiazzaijindu","下载进度：1总进度："+cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))+"下载任务："+task_id+"状态"+status);
            if (uploadFileView!=null){
                // bytes_so_far is read with getInt, and the view receives the task id as a string,
                // the same form used as a key in downloadAttachment.
                uploadFileView.onDownloadProgress(task_id,bytes_so_far);
            }
        }
        // Closed after the loop so each poll releases its cursor.
        cursor.close();
    }

    /**
     * Returns true only if the given task id is currently STATUS_RUNNING; pending, paused, failed,
     * finished or unknown ids all give false. It creates the DownloadManager here if no download
     * has set one yet.
     */
    public boolean queryDownTaskIsDownLoad(long task_id){
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(task_id);
        if (downloadManager==null){
            // Lets this query work even when downloadAttachment has not run in this presenter.
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        Cursor cursor = downloadManager.query(query);
        while (cursor.moveToNext()) {
            String task_ids = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
            String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
            String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int bytes_so_far = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            if (status==DownloadManager.STATUS_RUNNING){
                // The cursor is closed before the early return, because the close after the loop
                // is skipped on that path.
                cursor.close();
                return true;
            }
        }
        cursor.close();
        return false;
    }

    /**
     * 监听下载进度
     */
    private class DownloadChangeObserver extends ContentObserver {

        /**
         * Creates a content observer.
         */
        public DownloadChangeObserver() {
            // onChange is delivered on downLoadHandler's thread. A fresh single-thread executor is
            // created for every observer and replaces the one held in scheduledExecutorService,
            // which is shut down first.
            super(downLoadHandler);
            if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
                scheduledExecutorService.shutdown();
            }
            scheduledExecutorService = Executors
                    .newSingleThreadScheduledExecutor();
        }

        /**
         * Each change notification schedules another repeating poll on the same executor, starting
         * at once and repeating every 6 seconds. All of them keep running until the executor is
         * shut down by a newer observer or by close().
         */
        @Override public void onChange(boolean selfChange) {
            if (scheduledExecutorService!=null&&progressRunnable!=null)
            scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 6, TimeUnit.SECONDS);
        }
    }


    /**
     * 注册下载进度观察者
     */
    private void registerContentObserver() {
        // With notifyForDescendants set to false, only changes reported for exactly this URI reach
        // the observer.
        if (downloadObserver!=null){
            context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), false,downloadObserver);
        }
    }
    /**
     * Each call registers a new receiver on the application context for completion, notification
     * clicks and connectivity changes; the field keeps only the latest receiver. The timer is
     * created only when none exists.
     */
    public void registerBroadcast() {
        if (singleLoginTimer == null)
            singleLoginTimer = new Timer();
        IntentFilter filter = new IntentFilter();
        // 注册下载完成广播
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // 注册点击通知广播
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        //注册下载网络状态监听广播
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        downLoadBroadcast = new DownLoadBroadcast();
        context.getApplicationContext().registerReceiver(downLoadBroadcast, filter);
    }

    private class DownLoadBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.d("xiazzaijindu","下载指令："+intent.getAction());
            // Falls back to -1 when the intent carries no download id, as connectivity broadcasts
            // do.
            long downLoadId_ = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            String action = intent.getAction();
            // Notification clicks pass the filter, but no case handles them, so they do nothing.
            switch (action) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    // A completion with a real id is passed on only while the view is still
                    // attached.
                    if (downLoadId_!=-1&&uploadFileView!=null) {
                        uploadFileView.onDownloadSeccessed(downLoadId_);
                        LogUtils.d("xiazzaijindu","下载完成："+downLoadId_);
                    }
                    break;
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    // Only the loss of connectivity is reported; regaining a connection does
                    // nothing.
                    if (!NetWorkTypeUtils.isNetworkAvailable(context)){
                        if (uploadFileView!=null){
                            uploadFileView.onUploadFailed();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Undoes registerBroadcast and downloadAttachment: it removes the receiver, stops the timer,
     * unregisters the observer and shuts down polling through close(). Each step checks its own
     * field, so calling this more than once does nothing after the first time.
     */
    public void unregisterBroadcast(){
        if (downLoadBroadcast != null){
            context.getApplicationContext().unregisterReceiver(downLoadBroadcast);
            downLoadBroadcast = null;
            // The view is cleared only when a receiver was registered, so without
            // registerBroadcast the view reference stays.
            uploadFileView = null;
        }
        if (singleLoginTimer != null) {
            singleLoginTimer.cancel();
            singleLoginTimer.purge();
            singleLoginTimer = null;
        }
        // The last download observer and its polling thread are released with the caller.
        if (downloadObserver != null) {
            context.getContentResolver().unregisterContentObserver(downloadObserver);
            downloadObserver = null;
        }
        close();
    }
    /**
     * Each run schedules a new instance 10000 ms (10 s) later, so the chain keeps going until
     * unregisterBroadcast cancels and clears the timer.
     */
    class SingleLoginTasker extends TimerTask {
        @Override
        public void run() {
            LogUtils.i("fasongxintiaogengxin","发送更新///"+true+false);
            if (singleLoginTimer != null) {
                singleLoginTimer.schedule(new SingleLoginTasker(), 10000);
            }
        }
    }

    /**
     * Sends the system app id, which is also used as companyId, and the token stored by
     * getTokenRequest. The result goes to uploadFileForWebView rather than to uploadFileView,
     * which only gets the initial 0 status. The request is tagged with the attachment name and has
     * the fixed 300000 ms timeout.
     */
    public void uploadAttachNewVersion(final AttachItem item,final IUploadFileView.IUploadFileForWebView uploadFileForWebView) {
        LogUtils.d("shangchuanjindu", "上传转换：" + GsonUtils.Java2Json(item));
        if (null != uploadFileView) {
            uploadFileView.updateUploadStatus(item, 0);
        }
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_EDP_UPLOAD_FILE)
                .tag(item.getAttachName())
                .params("file", item.getFile())
                .params("fileName", item.getAttachName())
                .params("companyId", GlobalInfoOA.getInstance().getSystemAppId())
                .params("appId", GlobalInfoOA.getInstance().getSystemAppId())
                .params("token", GlobalInfoOA.getInstance().getSystemAppToken());
        request.timeConsumingExecute(5 * 60 * 1000, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("tree", "onSuccess: result = " + s);
                LogUtils.i("shangchuanjindu", "上传失败：" + item.getAttachName());
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String resultCode = jsonObject.getString("resultCode");
                    String resultMessage = jsonObject.getString("resultMessage");
                    if ("000000".equals(resultCode)) {
                        // The server's data string becomes the item's id, and the caller's item is
                        // changed in place instead of being replaced.
                        String data = jsonObject.getString("data");
                        item.setId(data);
                        item.setFileType(3);
                        item.setUpdateDate(System.currentTimeMillis());
                        item.setFile(item.getFile());
                        // The path comes from the item's own File, so the item must carry a File
                        // when it is passed in.
                        item.setFilePath(item.getFile().getPath());
                        uploadFileForWebView.onUploadSuccessed(item.getId());
                    } else {
                        uploadFileForWebView.onUploadFailed();
                        LogUtils.d("shangchuanjindu", "上传失败：" + item.getAttachName());
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing field is reported through the same
                    // onUploadFailed as a server-side rejection.
                    uploadFileForWebView.onUploadFailed();
                    LogUtils.d("shangchuanjindu", "上传失败：" + item.getAttachName());
                }
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                // Progress is only logged here; neither view receives it.
                LogUtils.e("tree", "onRequestProgress: currentSize = " + currentSize + " && totalSize = " + totalSize+"&&上传文件名:"+item.getAttachName());
            }


            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                uploadFileForWebView.onUploadFailed();
                LogUtils.d("shangchuanjindu", "上传失败：" + item.getId()+response);
                // Cancels by attachment name, matching the tag set on this request.
                cancelUpload(item.getAttachName());
            }
        });
    }


    /**
     * Replaces the entry at index with the preview's file path. The index must be within 0 and
     * size-1, or List.set throws IndexOutOfBoundsException, and the list must allow set().
     */
    public static void setAttachmentListPositionData(List<String> list,int index,PreviewData previewData){
        list.set(index, previewData.getFilePath());
    }
}
