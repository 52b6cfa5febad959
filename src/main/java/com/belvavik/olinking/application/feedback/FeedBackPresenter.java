/*
 * Drives the feedback screen. It fetches an app id and key and then a token, and stores them in
 * GlobalInfoOA and in preferences. It loads feedback history, submits feedback, and uploads or
 * deletes attachments. uploadAttach and deleteAttach read the id and token that getTokenRequest
 * stores, so that request has to succeed before them. Results go back to the IFeedbackView passed
 * to the constructor, and failure text goes to sendErrorBackToService. A receiver registered on
 * the application context reports lost connectivity to the view as a failed upload until it is
 * unregistered.
 */
package com.belvavik.olinking.application.feedback;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.callback.StringCallback;
import com.belvavik.app.common.http.request.BaseRequest;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.feedback.dao.IFeedbackDao;
import com.belvavik.olinking.application.feedback.impl.FeedbackImpl;
import com.belvavik.olinking.application.feedback.view.IFeedbackView;
import com.belvavik.olinking.bean.WorkOrderListBean;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FeedBackPresenter extends BasePresenterImpl {
    private final Context context;
    private final IFeedbackView iFeedbackView;
    /**
     * Created in the constructor as a FeedbackImpl. Every server call goes through it except the
     * attachment upload, which uses OkGo directly.
     */
    private final IFeedbackDao iFeedbackDao;
    /**
     * Set by registerBroadcast and cleared by unregisterBroadcast. While it is null, no receiver
     * from this presenter is registered.
     */
    private BroadcastReceiver downLoadBroadcast;

    public FeedBackPresenter(Context context, IFeedbackView iFeedbackView) {
        this.context = context;
        this.iFeedbackView = iFeedbackView;
        this.iFeedbackDao = new FeedbackImpl();
    }

    /**
     * Two chained requests. The id and key are saved under "app_id" and "app_key" in SPUtils and
     * in GlobalInfoOA, and are then used to ask for a token. Each step continues only on result
     * code "000000". Any other code leaves the earlier stored values in place and reports nothing.
     * No main-thread switch is requested because no view is touched here.
     */
    public void getTokenRequest() {
        iFeedbackDao.getAppIdKey().subscribe(appIdObj -> {
            if (appIdObj != null && "000000".equals(appIdObj.getCode())) {
                SPUtils.putString(context, "app_id", appIdObj.getDataMap().getData().getAppId());
                SPUtils.putString(context, "app_key", appIdObj.getDataMap().getData().getAppKey());
                GlobalInfoOA.getInstance().setSystemAppId(appIdObj.getDataMap().getData().getAppId());
                GlobalInfoOA.getInstance().setSystemAppKey(appIdObj.getDataMap().getData().getAppKey());
                // The token request is made only inside the success branch of the id/key request,
                // so a failed id/key fetch never asks for a token.
                iFeedbackDao.getToken(appIdObj.getDataMap().getData().getAppId(), appIdObj.getDataMap().getData().getAppKey()).subscribe(new Action1<NettyResponseObject>() {
                    @Override
                    public void call(NettyResponseObject nettyResponseObject) {
                        // A null response or any other code leaves the previous token in
                        // GlobalInfoOA unchanged.
                        if (nettyResponseObject != null && "000000".equals(nettyResponseObject.getResultCode())) {
                            GlobalInfoOA.getInstance().setSystemAppToken(nettyResponseObject.getData());
                        }
                    }
                }, throwable -> {
                    // The report includes the appId that was sent with the failed token request.
                    sendErrorBackToService("获取AppToken出错 /cloud/doSafetyAuth\r\nappId：" + appIdObj.getDataMap().getData().getAppId()
                            + "\nError：" + throwable.getMessage());
                });
            }
        }, throwable -> sendErrorBackToService("获取appId、appKey出错 /work_order/edp/common/getUploadIdAndKey\r\n" + throwable.getMessage()));
    }


    //查询反馈历史数据


    public void getFeedbackList(String userId, int source, int pageNo, int pageSize) {
        // Results are observed on the main thread because they touch the view. A null data map
        // shows an error message. A throwable shows a network toast and is sent to the service log.
        iFeedbackDao.getFeedbackList(userId, source, pageNo, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WorkOrderListBean.DataMapBean>() {
                    @Override
                    public void call(WorkOrderListBean.DataMapBean mDataMap) {
                        if (mDataMap != null) {
                            iFeedbackView.showHistory(mDataMap);
                        } else {
                            iFeedbackView.showErrorMsg("获取反馈历史数据出错，请稍后重试");
                        }

                    }
                }, throwable -> {
                    ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(
                            NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication()) ? R.string.error_network_retry : R.string.error_no_net_work));
                    sendErrorBackToService("获取反馈历史数据出错 /work_order/find_list_by_user\nuserId：" + userId +
                            "##source：" + source + "##pageIndex：" + pageNo + throwable.getMessage());
                });
    }

    //提交意见反馈
    public void submitFeedback(int type, String classify, String content, String attachments,
                               String name, String tel, String deptName, String companyName, String companyId, String userId, String addition) {

        // Only the normal path calls dismissLoading. On a thrown error the view gets
        // showSubmitFeedback(null), so that callback has to handle null.
        iFeedbackDao.submitFeedback(type, classify, content, attachments, name, tel, deptName, companyName, companyId, userId, addition)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WorkOrderListBean>() {
                    @Override
                    public void call(WorkOrderListBean mData) {
                        // Loading is dismissed before the code is checked, so both branches below
                        // run with it already closed.
                        iFeedbackView.dismissLoading();
                        // Result code "444444" is handled as a failure. The toast text depends on
                        // whether a network is available, and every submitted field is logged with
                        // the server message. The view gets no callback in this case. Any other
                        // code passes the bean to showSubmitFeedback.
                        if ("444444".equals(mData.getCode())) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            sendErrorBackToService("提交意见反馈失败：classify：" + classify + "##content：" + content + "##attachments：" + attachments +
                                    "##name：" + name + "##tel：" + tel + "##companyName：" + companyName + "##companyId：" + companyId +
                                    "##userId：" + userId + "##addition：" + addition + "\nError：" + mData.getMessage());
                        } else {
                            iFeedbackView.showSubmitFeedback(mData);
                        }
                    }
                }, throwable -> {
                    iFeedbackView.showSubmitFeedback(null);
                    sendErrorBackToService("提交意见反馈出错：classify：" + classify + "##content：" + content + "##attachments：" + attachments +
                            "##name：" + name + "##tel：" + tel + "##companyName：" + companyName + "##companyId：" + companyId +
                            "##userId：" + userId + "##addition：" + addition + "\nError：" + throwable.getMessage());
                });
    }


    /**
     * Registers for download-complete, notification-clicked and connectivity-change broadcasts on
     * the application context. It stays registered until unregisterBroadcast runs. Each call
     * creates a new receiver and overwrites the field, so pair every call with one
     * unregisterBroadcast.
     */
    public void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        downLoadBroadcast = new DownLoadBroadcast();
        context.getApplicationContext().registerReceiver(downLoadBroadcast, intentFilter);
    }

    public void unregisterBroadcast() {
        if (downLoadBroadcast != null) {
            // Uses the same application context that registered the receiver. The field is then
            // cleared, so a second call does nothing.
            context.getApplicationContext().unregisterReceiver(downLoadBroadcast);
            downLoadBroadcast = null;
        }
    }

    /**
     * The two download actions are only logged. Only a connectivity change with no network
     * available reaches the view, as onUploadFailed. The context parameter hides the presenter's
     * field.
     */
    private class DownLoadBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.d("xiazzaijindu", "下载指令：" + intent.getAction());
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                if (!NetWorkTypeUtils.isNetworkAvailable(context)) {
                    if (iFeedbackView != null) {
                        iFeedbackView.onUploadFailed();
                    }
                }
            }
        }
    }


    /**
     * Marks the item at progress 0, then posts the file with its name and the stored app id and
     * token. The request is tagged with the attachment name, so cancelUpload with that name stops
     * it. Two attachments with the same name share one tag and are cancelled together.
     */
    public void uploadAttach(final AttachItem attachItem) {
        if (iFeedbackView != null) {
            iFeedbackView.updateUploadStatus(attachItem, 0);
        }
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_EDP_UPLOAD_FILE)
                .tag(attachItem.getAttachName())
                .params("file", attachItem.getFile())
                .params("fileName", attachItem.getAttachName())
                .params("companyId", GlobalInfoOA.getInstance().getSystemAppId())
                .params("appId", GlobalInfoOA.getInstance().getSystemAppId());
        request.params("token", GlobalInfoOA.getInstance().getSystemAppToken())
                .timeConsumingExecute(5 * 60 * 1000, new StringCallback() {
                    @Override
                    public void onSuccess(String objPath, Call call, Response response) {
                        LogUtils.i("意见反馈上传文件", "onSuccess: result = " + objPath);
                        try {
                            // Non-JSON text, or a missing resultCode, resultMessage or data key,
                            // throws here. That lands in the catch below, which reports E00000
                            // with the click_to_upload text.
                            JSONObject object = new JSONObject(objPath);
                            String resultCode = object.getString("resultCode");
                            String resultMessage = object.getString("resultMessage");
                            if ("000000".equals(resultCode)) {
                                // The returned data becomes the item's id, which deleteAttach
                                // later sends to remove the file. The type is set to 3 and the
                                // update time to now. The local path is passed on success and null
                                // on failure.
                                String dataValue = object.getString("data");
                                attachItem.setId(dataValue);
                                attachItem.setFileType(3);
                                attachItem.setUpdateDate(System.currentTimeMillis());
                                iFeedbackView.showResultForUploadAttach(resultCode, resultMessage, attachItem, attachItem.getFile().getPath());
                            } else {
                                iFeedbackView.showResultForUploadAttach(resultCode, resultMessage, attachItem, null);
                                LogUtils.d("意见反馈上传文件", "上传失败：" + attachItem.getAttachName());
                            }
                        } catch (Exception e) {
                            // A parse failure reaches the view in the same form as a request
                            // error: code E00000 with the click_to_upload text.
                            iFeedbackView.showResultForUploadAttach("E00000", context.getString(R.string.click_to_upload), attachItem, null);
                            sendErrorBackToService("意见反馈上传文件失败：appId：" + GlobalInfoOA.getInstance().getSystemAppId()
                                    + "\r\nError：" + e.getMessage());
                        }
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        LogUtils.e("意见反馈上传文件", "onRequestProgress: currentSize = " + currentSize + " && totalSize = " + totalSize + "&&上传文件名:" + attachItem.getAttachName());
                        // Progress is a fraction from 0 to 1, on the same scale as the initial 0.
                        // For 512 of 2048 bytes, 512 * 1f / 2048 = 0.25. The 1f forces float
                        // division; long division would yield 0 until the upload finishes.
                        iFeedbackView.updateUploadStatus(attachItem, currentSize * 1f / totalSize);

                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (iFeedbackView != null) {
                            iFeedbackView.showResultForUploadAttach("E00000", context.getString(R.string.click_to_upload), attachItem, null);

                        }
                        // The response may be null, so it is added to the log only when present.
                        if (response != null) {
                            sendErrorBackToService("意见反馈上传文件出错：appId：" + GlobalInfoOA.getInstance().getSystemAppId() +
                                    "\nresponse：" + response + "\r\nError：" + e.getMessage());
                        } else {
                            sendErrorBackToService("意见反馈上传文件出错：appId：" + GlobalInfoOA.getInstance().getSystemAppId() +
                                    "\r\nError：" + e.getMessage());
                        }
                        // After the failure is reported, cancels anything still tagged with this
                        // attachment's name.
                        cancelUpload(attachItem.getAttachName());

                    }
                });
    }
    /**
     * Sends the id set by a successful upload, with the stored app id and token. The view gets the
     * raw response plus the item on the main thread. Errors only go to sendErrorBackToService, and
     * the view is not told about them.
     */
    public void deleteAttach(String userId, final AttachItem attachItem) {
        iFeedbackDao.deleteAttach(userId, GlobalInfoOA.getInstance().getSystemAppId(), GlobalInfoOA.getInstance().getSystemAppToken(),
                attachItem.getId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<NettyResponseObject>() {
            @Override
            public void call(NettyResponseObject nettyResponseObject) {
                if (iFeedbackView != null) {
                    iFeedbackView.showResultForDeleteAttach(nettyResponseObject, attachItem);
                }
            }
        }, throwable -> {
            sendErrorBackToService("/cloud/deleteOA\r\n" + throwable.getMessage());
        });

    }
    /**
     * Cancels every OkGo request that carries this tag, which uploadAttach sets to the attachment
     * name.
     */
    public void cancelUpload(String tag) {
        OkGo.getInstance().cancelTag(tag);
    }
}
