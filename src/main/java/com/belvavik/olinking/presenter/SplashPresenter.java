/*
 * Drives the splash screen and reports each result back to the stored ISplashView. It decides
 * between the logged-in and login paths from a stored token, user id and a "login_successfully"
 * preference, and copies the user's saved local settings into GlobalInfoOA along the way. It also
 * picks the splash image from JSON persisted in preferences and caches the advert list in
 * preferences. Two network calls are handled here: fetching invoice types, and uploading images as
 * one multipart form for batch invoice recognition. Failures of both network calls are toasted and
 * sent through the inherited sendErrorBackToService.
 */
package com.belvavik.olinking.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.callback.StringCallback;
import com.belvavik.app.common.http.request.BaseRequest;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.bean.BatchRecognitionResultBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceTypeBean;
import com.belvavik.olinking.bean.AdvertBean;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.SplashBean;
import com.belvavik.olinking.bean.UserInfo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.ILoginDao;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.AddInvoiceDaoImpl;
import com.belvavik.olinking.dao.impl.LoginDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.main.iview.ISplashView;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SplashPresenter extends BasePresenterImpl {

    /**
     * Set once by the constructor and used by every callback below; only getInvoiceType checks it
     * for null before use.
     */
    private ISplashView splashView;
    /**
     * Each presenter instance builds its own DAOs.
     */
    private IUserDao userDao = new UserDao();
    private ILoginDao loginDao = new LoginDao();

    public SplashPresenter(ISplashView splashView) {
        this.splashView = splashView;
    }

    /**
     * 验证登录
     *
     * @param context 上下文
     */
    public void onCheckAuthFile(Context context) {
        // All three checks must pass to take the logged-in path: a non-empty token, a non-empty
        // user id, and the "login_successfully" preference equal to 1. For example, a stored token
        // and user id with the flag at 0 still lead to -1.
        if (!TextUtils.isEmpty(GlobalInfoOA.getInstance().getToken()) && !TextUtils.isEmpty(GlobalInfoOA.getInstance().getUserId())
                && 1 == SPUtils.getInt(context, "login_successfully")) {
            // The login record is written with a null second argument before the user's local
            // settings are read.
            loginDao.setLoginRecord(GlobalInfoOA.getInstance().getUserId(), null);
            UserInfo userInfo = userDao.queryLocalSetting(GlobalInfoOA.getInstance().getUserId());
            // With no local settings row for this user, the GlobalInfoOA flags keep whatever
            // values they already had, but the redirect below still passes 1.
            if (userInfo != null) {
                GlobalInfoOA.setWifiOnly(userInfo.getWifiOnly());
                GlobalInfoOA.setPreview(userInfo.getLandscapse());
                GlobalInfoOA.setNotification(userInfo.getAlertMessage());
                GlobalInfoOA.setAttendanceNotification(userInfo.getAlertAttendanceMessage());
                GlobalInfoOA.setNewsNotification(userInfo.getAlertNewsMessage());
                GlobalInfoOA.setVibration(userInfo.getVibration());
                GlobalInfoOA.setSound(userInfo.getSound());
                GlobalInfoOA.setUsePhoneCall(userInfo.getUsePhoneCall());
                GlobalInfoOA.setAutoDown(userInfo.getAutoDown());
                GlobalInfoOA.getInstance().setCalendarSyncFlag(userInfo.getCalendarSync());
            }
            // The view receives 1 when all checks pass and -1 otherwise, and chooses the screen
            // from that value.
            splashView.redirectToLoginOrMain(1);
        } else {
            splashView.redirectToLoginOrMain(-1);
        }
    }

    //展示启动页
    public void showSplash() {
        // The splash configuration is kept as a JSON string under the "splash" preference key.
        String splashJson = SPUtils.getString(TApplication.getApplication(), "splash");
        if (!TextUtils.isEmpty(splashJson)) {
            SplashBean splashBean = GsonUtils.Json2Java(splashJson, SplashBean.class);
            // A custom splash is shown only when the JSON parses, has a non-null path, and that
            // path exists on disk. Otherwise the fallback (1, "", 0, "") is used, meaning duration
            // 1, no image, redirect 0 and no redirect URL.
            if (splashBean != null && splashBean.getPath() != null && new File(splashBean.getPath()).exists()) {
                splashView.showSplash(splashBean.getDuration(), splashBean.getPath(), splashBean.getRedirect(), splashBean.getRedirectUrl());
            } else {
                splashView.showSplash(1, "", 0, "");
            }
        } else {
            splashView.showSplash(1, "", 0, "");
        }
    }

    //获取广告列表

    public void getAdvertList() {
        // Both the subscription and the delivery are placed on the Android main thread.
        userDao.getAdvertList().subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<AdvertBean>>() {
                    @Override
                    public void call(List<AdvertBean> result) {
                        // A null or empty result deletes the "advert_list" key, so adverts from an
                        // earlier launch are not kept. Any other result replaces the stored list.
                        if (null == result || 0 == result.size()) {
                            SPUtils.remove(TApplication.getApplication(), "advert_list");
                        } else {
                            SPUtils.setDataList(TApplication.getApplication(), "advert_list", result);
                        }
                    }
                }, e -> splashView.showErrorMsg("SplashPresenter##getAdvertList##" + e.getMessage()));
    }

    /**
     * Fetches the invoice type list on the io scheduler and handles the response on the main
     * thread.
     */
    public void getInvoiceType() {
        new AddInvoiceDaoImpl().getInvoiceType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<List<InvoiceTypeBean>>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<List<InvoiceTypeBean>> o) {
                        if (splashView != null) {
                            try {
                                // The view may throw while dismissing its loading state. The
                                // exception is swallowed so that the result handling below still
                                // runs.
                                splashView.dismissLoading();
                            } catch (Exception e) {

                            }
                            // The code "444444" is checked before dataMap is read. The toast text
                            // then depends on whether NetWorkTypeUtils reports an available
                            // network, and the message is reported to the service.
                            if ("444444".equals(o.getCode())) {
                                if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                    ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                                } else {
                                    ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                                }
                                sendErrorBackToService("获取非增值税发票类型失败：" + o.getMessage());
                            } else if (o.getDataMap().isSuccess()) {
                                splashView.showInvoiceType(o.getDataMap().getData(), o.getMessage());
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), o.getMessage());
                                sendErrorBackToService("获取非增值税发票类型接口失败：" + GsonUtils.Java2Json(o));
                            }
                        }
                    }
                }, e -> {
                    if (splashView != null) {
                        try {
                            splashView.dismissLoading();
                        } catch (Exception e1) {

                        }
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.connet_server_error));
                    }
                    // The report is sent even when splashView is null; only the dismiss and the
                    // toast are skipped.
                    sendErrorBackToService("获取非增值税发票类型出错：" + e.getMessage());
                });
    }

    /**
     * 通用发票批量识别接口---上传图片
     *
     * @param invoiceType 发票类型
     * @param fileList    文件列表
     */
    public void batchRecognitionUpload(int checkType, final String invoiceType, List<MediaItem> fileList) {
        // Builds a POST with a multipart form body to the batch recognition URL.
        PostRequest request = (PostRequest) OkGo.post(UrlConstants.getInstance().URL_INVOICE_BATCH_RECOGNITION);
        // The form always starts with the userId, companyId and empId fields read from
        // GlobalInfoOA.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("userId", GlobalInfoOA.getInstance().getUserId())
                .addFormDataPart("companyId", GlobalInfoOA.getInstance().getCompanyId())
                .addFormDataPart("empId", GlobalInfoOA.getInstance().getEmpId());
        // Collects the file names joined by '/'. For items named a.jpg and b.jpg the result is
        // "a.jpg/b.jpg", sent later as "fileNames".
        StringBuilder sb = new StringBuilder();
        for (MediaItem item : fileList) {
            // The builder is empty only before the first name, so the separator goes between
            // names, never before the first one.
            if (!TextUtils.isEmpty(sb)) {
                sb.append('/');
            }
            sb.append(item.getName());
            // Each file becomes its own "files" part of type application/octet-stream. OkHttp
            // reads the file content when the body is written, not here.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(item.getPath()));
            multipartBuilder.addFormDataPart("files", item.getName(), requestBody);
        }
        // invoiceType is sent only when it is exactly three characters long, while checkType is
        // always sent. invoiceType must be non-null, because length() is called on it.
        if (invoiceType.length() == 3) {
            multipartBuilder.addFormDataPart("checkType", String.valueOf(checkType));
            multipartBuilder.addFormDataPart("invoiceType", invoiceType);
        } else {
            multipartBuilder.addFormDataPart("checkType", String.valueOf(checkType));
        }
        multipartBuilder.addFormDataPart("fileNames", sb.toString());

        request.requestBody(multipartBuilder.build());
        // Runs the request through the long-running execute variant with 300000L. The callbacks
        // below handle every outcome.
        request.timeConsumingExecute(300000L,
                new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        LogUtils.d("tree", "onSuccess: result = " + result);
                        // An empty body is handled like a failure and reported with the timeout
                        // marker.
                        if (!TextUtils.isEmpty(result)) {
                            // A body without '{' is not parsed; the raw text is included in the
                            // report.
                            if (result.contains("{")) {
                                try {
                                    JSONObject responseObj = new JSONObject(result);
                                    // Only a top-level code of "000000" leads to typed parsing.
                                    // The TypeToken keeps the generic type
                                    // ResponseObjectOfSecond<BatchRecognitionResultBean>, which a
                                    // plain class literal would lose.
                                    if (responseObj.getString("code").equals("000000")) {
                                        Type type = new TypeToken<ResponseObjectOfSecond<BatchRecognitionResultBean>>() {
                                        }.getType();
                                        ResponseObjectOfSecond<BatchRecognitionResultBean> object = (ResponseObjectOfSecond<BatchRecognitionResultBean>) GsonUtils.Json2Java(result, type);
                                        // On success the view gets the checkId and an empty
                                        // message; on failure it gets an empty id and the server
                                        // message. The view tells the two cases apart.
                                        if (object.getDataMap().isSuccess()) {

                                            splashView.batchRecognition(object.getDataMap().getData().getCheckId(), "", invoiceType);
                                        } else {
                                            splashView.batchRecognition("", object.getMessage(), invoiceType);
                                        }
                                    } else {
                                        splashView.dismissLoading();
                                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.connet_server_error));
                                        // Any other code parses the body again as an untyped
                                        // ResponseObjectOfSecond, only to get its message for the
                                        // report.
                                        sendErrorBackToService("批量识别发票上传失败：" + "invoiceType：" + invoiceType + "##empId：" + GlobalInfoOA.getInstance().getEmpId() + "##" + "Error：" + GsonUtils.Json2Java(result, ResponseObjectOfSecond.class).getMessage());
                                    }
                                } catch (JSONException e) {
                                    splashView.dismissLoading();
                                    ToastUtils.showToast(TApplication.getApplication().getApplicationContext(), TApplication.getApplication().getString(R.string.connet_server_error));
                                    sendErrorBackToService("批量识别发票上传失败：" + "invoiceType：" + invoiceType + "##empId：" + GlobalInfoOA.getInstance().getEmpId() + "##json解析出错：" + result + "##Error：" + e.getMessage());
                                }
                            } else {
                                splashView.dismissLoading();
                                ToastUtils.showToast(TApplication.getApplication().getApplicationContext(), TApplication.getApplication().getString(R.string.connet_server_error));
                                sendErrorBackToService("批量识别发票上传失败：" + "invoiceType：" + invoiceType + "##empId：" + GlobalInfoOA.getInstance().getEmpId() + "##" + result);
                            }
                        } else {
                            splashView.dismissLoading();
                            ToastUtils.showToast(TApplication.getApplication().getApplicationContext(), TApplication.getApplication().getString(R.string.connet_server_error));
                            sendErrorBackToService("批量识别发票上传失败：" + "invoiceType：" + invoiceType + "##empId：" + GlobalInfoOA.getInstance().getEmpId() + "##" + "超时");
                        }
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        LogUtils.d("tree", "onRequestProgress: currentSize = " + currentSize + " && totalSize = " + totalSize + "&&上传id:");
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The response can be null when no HTTP response arrived. The report then
                        // leaves out the response code.
                        if (response != null) {
                            sendErrorBackToService("批量识别发票上传出错：" + "invoiceType：" + invoiceType + "##empId：" + GlobalInfoOA.getInstance().getEmpId() + "##" + "responseCode：" + response.code() + "##" + e.getMessage());
                        } else {
                            sendErrorBackToService("批量识别发票上传出错：" + "invoiceType：" + invoiceType + "##empId：" + GlobalInfoOA.getInstance().getEmpId() + "##" + e.getMessage());
                        }
                        splashView.dismissLoading();
                        ToastUtils.showToast(TApplication.getApplication().getApplicationContext(), TApplication.getApplication().getString(R.string.connet_server_error));
                    }
                });
    }
}
