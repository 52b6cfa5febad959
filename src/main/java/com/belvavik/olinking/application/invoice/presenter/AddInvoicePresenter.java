/*
 * Connects the add-invoice screen to the server: manual entry of VAT and non-VAT invoices, loading
 * the non-VAT invoice types, photo recognition of single, non-VAT and mixed invoice images, and
 * attaching files or originals to an invoice. DAO calls return RxJava observables that are
 * subscribed on the io scheduler and observed on the Android main thread. The uploads in
 * distinguishInvoice, invoicePhotoRecognitionNonVat and invoicePhotoRecognitionMix go straight
 * through OkGo with a StringCallback instead. Company, user and employee ids are read from the
 * GlobalInfoOA singleton at call time, results go to the IAddInvoiceView, and failures are
 * reported through sendErrorBackToService from BasePresenterImpl. Some methods call showLoading
 * themselves, while onManualAddInvoice, getInvoiceType and distinguishInvoice only dismiss it, so
 * their caller must show it first.
 */
package com.belvavik.olinking.application.invoice.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.callback.StringCallback;
import com.belvavik.app.common.http.request.BaseRequest;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceTypeBean;
import com.belvavik.olinking.application.invoice.bean.ManualAddInvoiceBean;
import com.belvavik.olinking.application.invoice.bean.PhotoDistinguishBean;
import com.belvavik.olinking.application.invoice.ivew.IAddInvoiceView;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IAddInvoiceDao;
import com.belvavik.olinking.dao.impl.AddInvoiceDaoImpl;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

/**
 * Holds one view, one DAO and one Context for its whole life; every public method returns void and
 * delivers its outcome only through view callbacks, toasts and error reports.
 */
public class AddInvoicePresenter extends BasePresenterImpl {

    /**
     * Backs every Rx-based method; the three OkGo uploads do not use it.
     */
    private IAddInvoiceDao addInvoiceDao;
    /**
     * Receives every result; getInvoiceType is the only method that checks it for null before use.
     */
    private IAddInvoiceView addInvoiceView;
    /**
     * Used for string resources and, in the upload callbacks, for its application context when
     * showing toasts.
     */
    private Context context;

    /**
     * Only the view and the context come from the caller; the DAO is always built here as
     * AddInvoiceDaoImpl.
     */
    public AddInvoicePresenter(IAddInvoiceView addInvoiceView, Context context) {
        this.context = context;
        this.addInvoiceDao = new AddInvoiceDaoImpl();
        this.addInvoiceView = addInvoiceView;
    }

    /**
     * 手动新增发票
     * @param invoiceType 发票类型
     * @param invoiceCode 代码
     * @param invoiceNo 号码
     * @param total 合计
     * @param invoiceTime 开票日期
     * @param content 开票内容
     * @param invoiceTypeName 发票类型名
     * @param checkCode 校验码
     */
    public void onManualAddInvoice(String invoiceType, String invoiceCode, String invoiceNo, String total,
                                   String invoiceTime, String content, String invoiceTypeName, String checkCode,
                                   String extraInfo1, String extraInfo2) {

        // The three ids from GlobalInfoOA come first, then the form values in the order of this
        // method's parameters; extraInfo1 and extraInfo2 reach the DAO but are left out of both
        // error reports below.
        addInvoiceDao.onManualAddInvoice(GlobalInfoOA.getInstance().getCompanyId(),
                GlobalInfoOA.getInstance().getUserId(), GlobalInfoOA.getInstance().getEmpId(), invoiceType, invoiceCode,
                invoiceNo, total, invoiceTime, content, invoiceTypeName, checkCode, extraInfo1, extraInfo2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<ManualAddInvoiceBean>>() {
                @Override
                public void call(ResponseObjectOfSecond<ManualAddInvoiceBean> result) {
                    // Dismissed first, so the indicator goes away whichever branch follows.
                    addInvoiceView.dismissLoading();

                    // The "444444" code is checked before the data map is read: the user sees a
                    // retry toast if a network is available and a no-network toast otherwise, and
                    // only the first case is reported with every form value and the server
                    // message.
                    if ("444444".equals(result.getCode())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            ToastUtils.showToast(TApplication.getApplication(),
                                    TApplication.getApplication().getString(R.string.error_network_retry));
                            sendErrorBackToService("手动新增发票失败：\r\n" + "companyId:" + GlobalInfoOA.getInstance().getCompanyId() + "\r\n"
                                    + "userId:" + GlobalInfoOA.getInstance().getUserId() + "\r\n"
                                    + "invoiceType:" + invoiceType + "\r\n"
                                    + "invoiceCode:" + invoiceCode + "\r\n"
                                    + "invoiceNo:" + invoiceNo + "\r\n"
                                    + "total:" + total + "\r\n"
                                    + "invoiceTime:" + invoiceTime + "\r\n"
                                    + "content:" + content + "\r\n"
                                    + "invoiceTypeName:" + invoiceTypeName + "\r\n"
                                    + "checkCode:" + checkCode + "\r\n" + result.getMessage());
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(),
                                    TApplication.getApplication().getString(R.string.error_no_net_work));
                        }

                    } else {
                        // For any other code the data map decides; success passes the returned
                        // ManualAddInvoiceBean and the message to the result callback.
                        if (result.getDataMap().isSuccess()) {
                            addInvoiceView.showManualAddInvoiceResult(
                                    result.getDataMap().getData(), result.getMessage());
                        } else {
                            // A status of 2 goes to the same result callback as success, with the
                            // server's data and message, instead of to showErrorMsg; any other
                            // status shows the message as an error.
                            if (result.getDataMap().getStatus() == 2) {
                                addInvoiceView.showManualAddInvoiceResult(
                                        result.getDataMap().getData(), result.getMessage());
                            } else {
                                addInvoiceView.showErrorMsg(result.getMessage());
                            }
                        }
                    }

                }
            }, e -> {
                // Stream errors dismiss loading, show a generic retry message and report the same
                // fields as the "444444" branch, with the exception message in place of the server
                // message.
                addInvoiceView.dismissLoading();
                addInvoiceView.showErrorMsg(context.getString(R.string.error_service_retry));
                sendErrorBackToService("手动新增发票出错：\r\n" + "companyId:" + GlobalInfoOA.getInstance().getCompanyId() + "\r\n"
                        + "userId:" + GlobalInfoOA.getInstance().getUserId() + "\r\n"
                        + "invoiceType:" + invoiceType + "\r\n"
                        + "invoiceCode:" + invoiceCode + "\r\n"
                        + "invoiceNo:" + invoiceNo + "\r\n"
                        + "total:" + total + "\r\n"
                        + "invoiceTime:" + invoiceTime + "\r\n"
                        + "content:" + content + "\r\n"
                        + "invoiceTypeName:" + invoiceTypeName + "\r\n"
                        + "checkCode:" + checkCode + "\r\n" + e.getMessage());
            });
    }

    /**
     * 获得非增值税发票类型列表
     */
    public void getInvoiceType() {

        addInvoiceDao.getInvoiceType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<List<InvoiceTypeBean>>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<List<InvoiceTypeBean>> listResponseObjectOfSecond) {
                       // With a null view all UI work is skipped, and on this success path nothing
                       // is reported either.
                       if (addInvoiceView != null) {
                            // Any exception thrown by dismissLoading is swallowed, so the type
                            // list can still be delivered.
                            try {
                                addInvoiceView.dismissLoading();
                            }catch (Exception e){
                             }
                           // Same "444444" handling as manual entry: a network-dependent toast,
                           // and a report carrying the server message only when a network is
                           // available.
                           if ("444444".equals(listResponseObjectOfSecond.getCode())) {
                               if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                   ToastUtils.showToast(TApplication.getApplication(),
                                           TApplication.getApplication().getString(R.string.error_network_retry));
                                   sendErrorBackToService("获取非增值税发票类型失败：" + listResponseObjectOfSecond.getMessage());
                               } else {
                                   ToastUtils.showToast(TApplication.getApplication(),
                                           TApplication.getApplication().getString(R.string.error_no_net_work));
                               }
                           } else {
                               // On success the list of InvoiceTypeBean goes to the view; a failed
                               // data map instead shows the server message as a toast and reports
                               // the whole response serialized back to JSON through GsonUtils.
                               if (listResponseObjectOfSecond.getDataMap().isSuccess()) {
                                   addInvoiceView.showInvoiceType(listResponseObjectOfSecond.getDataMap().getData(),
                                           listResponseObjectOfSecond.getMessage());
                               } else {
                                   ToastUtils.showToast(TApplication.getApplication(), listResponseObjectOfSecond.getMessage());
                                   sendErrorBackToService("获取非增值税发票类型接口失败：" + GsonUtils.Java2Json(listResponseObjectOfSecond));
                               }
                           }

                        }
                    }
                }, e -> {
                    // Unlike the success path, the error report below is sent even when the view
                    // is null.
                    if (addInvoiceView != null) {
                        try {
                            addInvoiceView.dismissLoading();
                        }catch (Exception ex){
                        }
                        ToastUtils.showToast(TApplication.getApplication(),
                                TApplication.getApplication().getString(R.string.error_service_retry));
                    }

                    sendErrorBackToService("获取非增值税发票类型出错：" + e.getMessage());
                });
    }

    /**
     * @param companyId 企业Id
     * @param userId 用户Id
     * @param base64 base64  文件
     *
     * */
    @Deprecated
    public void onPhotoDistinguishAddInvoice(String companyId, String userId, String base64) {
        // Shows the loading indicator itself before the request starts.
        addInvoiceView.showLoading("");
        // The base64 image is passed to the DAO as given. observeOn comes before subscribeOn here,
        // which in RxJava does not change the threads: the request still runs on io and the
        // callbacks still arrive on the main thread.
        addInvoiceDao.onPhotoDistinguishAddInvoice(companyId, userId, base64)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<ResponseObjectOfSecond<PhotoDistinguishBean>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<PhotoDistinguishBean> photoDistinguishBeanResponseObjectOfSecond) {

                        // There is no "444444" check here; the data map alone decides between the
                        // recognition result and an error message.
                        if (photoDistinguishBeanResponseObjectOfSecond.getDataMap().isSuccess()) {
                            addInvoiceView.showPhotoDistinguisAddInvoiceResult(photoDistinguishBeanResponseObjectOfSecond.getDataMap().getData());
                        } else {
                            addInvoiceView.showErrorMsg(photoDistinguishBeanResponseObjectOfSecond.getMessage());
                        }

                    }
                }, e -> {
                    // The report carries the full base64 image string along with the two ids.
                    addInvoiceView.dismissLoading();
                    addInvoiceView.showErrorMsg(context.getString(R.string.connet_server_error));
                    sendErrorBackToService("onPhotoDistinguishAddInvoice error \r\n" + "companyId:" + companyId
                            + "\r\n" + "userId:" + userId + "\r\n" + "image:" + base64 + "\r\n" + e.getMessage());
                });
    }

    /**
     * 单张发票识别
     * @param invoiceType 发票类型
     * @param fileName 文件名
     * @param filePath 文件路径
     */
    public void distinguishInvoice(final String invoiceType, String fileName, String filePath) {

        // Builds the multipart form by hand and sets it as the request body, while the other two
        // uploads add their fields with params.
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_INVOICE_RECOGNITION_VAT);
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBodyBuilder.addFormDataPart("fileName", fileName);
        // The type "01" is sent as "00" and any other value is sent unchanged; for example "04"
        // stays "04".
        multipartBodyBuilder.addFormDataPart("ocrInvoiceType", "01".equals(invoiceType) ? "00" : invoiceType);
        // The file is read from filePath and sent as an octet-stream part named "file"; fileName
        // serves both as this part's file name and as the separate "fileName" field.
        multipartBodyBuilder.addFormDataPart("file", fileName,
                RequestBody.create(MediaType.parse("application/octet-stream"), new File(filePath)));
        multipartBodyBuilder.addFormDataPart("userId", GlobalInfoOA.getInstance().getUserId());
        multipartBodyBuilder.addFormDataPart("companyId", GlobalInfoOA.getInstance().getCompanyId());
        multipartBodyBuilder.addFormDataPart("employeeId", GlobalInfoOA.getInstance().getEmpId());
        RequestBody body = multipartBodyBuilder.build();
        request.requestBody(body);
        // Passes 5 * 60 * 1000L, that is 300000 ms or five minutes, to timeConsumingExecute, the
        // same value the other two uploads use.
        request.timeConsumingExecute(5 * 60 * 1000L, new StringCallback() {

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d("tree", "onSuccess: result = " + s);
                // A null or empty body takes the last else branch; a non-empty body is parsed only
                // if it contains a "{".
                if (!TextUtils.isEmpty(s)) {
                    // A body without any brace cannot be a JSON object, so it skips parsing and
                    // goes to the else branch below, where the raw text is reported.
                    if (s.contains("{")) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getString throws JSONException when "code" is missing, which sends
                            // the response to the catch block rather than to either branch.
                            String status = jsonObject.getString("code");
                            // Only "000000" leads to the typed Gson parse; every other code counts
                            // as a failure and uses the message field of the raw JSON.
                            if (status.equals("000000")) {
                                // TypeToken keeps the full generic type
                                // ResponseObjectOfSecond<PhotoDistinguishBean>, so Gson can build
                                // the nested bean; a plain class literal would lose the type
                                // argument.
                                Type type = new TypeToken<ResponseObjectOfSecond<PhotoDistinguishBean>>() {
                                }.getType();
                                ResponseObjectOfSecond<PhotoDistinguishBean> result =
                                        (ResponseObjectOfSecond<PhotoDistinguishBean>) GsonUtils.Json2Java(s, type);
                                // On success the bean goes to the same view callback that
                                // onPhotoDistinguishAddInvoice uses.
                                if (result.getDataMap().isSuccess()) {
                                    addInvoiceView.showPhotoDistinguisAddInvoiceResult(result.getDataMap().getData());
                                } else {
                                    addInvoiceView.dismissLoading();
                                    // An empty server message falls back to the recognition_failed
                                    // string.
                                    if (TextUtils.isEmpty(result.getMessage())) {
                                        ToastUtils.showToast(context.getApplicationContext(), context.getString(R.string.recognition_failed));
                                    } else {
                                        ToastUtils.showToast(context.getApplicationContext(), result.getMessage());
                                    }
                                }
                            } else {
                                addInvoiceView.dismissLoading();
                                // getString throws if "message" is absent, which also lands in the
                                // catch block; an empty message falls back to recognition_failed.
                                if (TextUtils.isEmpty(jsonObject.getString("message"))) {
                                    ToastUtils.showToast(context.getApplicationContext(), context.getString(R.string.recognition_failed));
                                } else {
                                    ToastUtils.showToast(context.getApplicationContext(), jsonObject.getString("message"));
                                }
                                // The body is parsed a second time with Gson into a raw
                                // ResponseObjectOfSecond only to take its message for the report.
                                sendErrorBackToService("单张发票识别上传失败：" + "invoiceType："
                                        + invoiceType + "##" + "employeeId："
                                        + GlobalInfoOA.getInstance().getEmpId() + "##"
                                        + "Error：" + GsonUtils.Json2Java(s, ResponseObjectOfSecond.class).getMessage());
                            }
                        } catch (JSONException e) {
                            // Any JSON error, including a missing "code" or "message" key, shows a
                            // generic retry toast and reports the raw body with the parser
                            // message.
                            addInvoiceView.dismissLoading();
                            ToastUtils.showToast(context.getApplicationContext(), context.getString(R.string.error_service_retry));
                            sendErrorBackToService("单张发票识别上传失败：" + "invoiceType："
                                    + invoiceType + "##" + "employeeId："
                                    + GlobalInfoOA.getInstance().getEmpId() + "##"
                                    + "json解析出错：" + s + "##"
                                    + "Error：" + e.getMessage());
                        }
                    } else {
                        // For a non-JSON body the toast depends on network availability, and the
                        // raw body is reported.
                        addInvoiceView.dismissLoading();
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            ToastUtils.showToast(TApplication.getApplication(),
                                    TApplication.getApplication().getString(R.string.error_service_retry));
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(),
                                    TApplication.getApplication().getString(R.string.error_no_net_work));
                        }

                        sendErrorBackToService("单张发票识别上传失败：" + "invoiceType："
                                + invoiceType + "##" + "employeeId："
                                + GlobalInfoOA.getInstance().getEmpId() + "##"
                                + s);
                    }

                } else {
                    // Reached for a null or empty body; the report labels this case as a timeout.
                    addInvoiceView.dismissLoading();
                    if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                        ToastUtils.showToast(TApplication.getApplication(),
                                TApplication.getApplication().getString(R.string.error_service_retry));

                    } else {
                        ToastUtils.showToast(TApplication.getApplication(),
                                TApplication.getApplication().getString(R.string.error_no_net_work));
                    }

                    sendErrorBackToService("单张发票识别上传出错：" + "invoiceType："
                            + invoiceType + "##" + "employeeId："
                            + GlobalInfoOA.getInstance().getEmpId() + "##"
                            + "超时");
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // response is null when the failure came without an HTTP response; the report then
                // leaves out the status code.
                if (response != null) {
                    sendErrorBackToService("单张发票识别上传出错：" + "invoiceType："
                            + invoiceType + "##" + "employeeId："
                            + GlobalInfoOA.getInstance().getEmpId() + "##"
                            + "responseCode：" + response.code() + "##" + e.getMessage());
                } else {
                    sendErrorBackToService("单张发票识别上传出错：" + "invoiceType："
                            + invoiceType + "##" + "employeeId："
                            + GlobalInfoOA.getInstance().getEmpId() + "##"
                            + e.getMessage());
                }

                // Loading is dismissed after the report call, and the toast shows the generic
                // retry text whatever the cause.
                addInvoiceView.dismissLoading();
                ToastUtils.showToast(context.getApplicationContext(), context.getString(R.string.error_service_retry));
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                // Upload progress is only logged; nothing is passed on to the view.
                LogUtils.d("tree", "onRequestProgress: currentSize = " + currentSize
                        + " && totalSize = " + totalSize + "&&上传id:");

            }
        });
    }

    /**
     * 非增值发票识别
     */
    public void invoicePhotoRecognitionNonVat(final String invoiceType, final String invoiceTypeName, final String fileName, File file) {

        // Shows loading itself; onSuccess and onError both dismiss it after a result has been
        // delivered.
        addInvoiceView.showLoading("");

        // This upload and the mixed one set the same tag, which onError uses to cancel by tag.
        // Fields are added with params, the File among them.
        OkGo.<String>post(UrlConstants.getInstance().URL_INVOICE_PHOTO_RECOGNITION_NON_VAT)
                .tag("")
                .params("employeeId", GlobalInfoOA.getInstance().getEmpId())
                .params("companyId", GlobalInfoOA.getInstance().getCompanyId())
                .params("userId", GlobalInfoOA.getInstance().getUserId())
                .params("fileName", fileName)
                .params("invoiceType", invoiceType)
                .params("file", file)
                .timeConsumingExecute(5 * 60 * 1000L, new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d("tree", "onSuccess: result = " + s);
                        // Stays null when Gson throws, so a parse failure falls through to the
                        // failure branch below.
                        ResponseObjectOfSecond<InvoiceDetailBean> result = null;

                        try {
                            Type type = new TypeToken<ResponseObjectOfSecond<InvoiceDetailBean>>() {
                            }.getType();
                            result = (ResponseObjectOfSecond<InvoiceDetailBean>) GsonUtils.Json2Java(s, type);
                        } catch (Exception e) {
                            // The parse failure is reported with the raw body; the user only sees
                            // it as a failure bean without a message.
                            sendErrorBackToService("Android App Json转换出错3.16.4\r\n" + "invoiceType:" + invoiceType + "\r\n" + "fileName:" + fileName + "\r\n" + "result:" + s + "\r\ninvoicePhotoRecognitionNonVat error \r\n" + e.getMessage());
                        }

                        // A result counts as recognized only if parsing succeeded and the data map
                        // reports success.
                        if (result != null && result.getDataMap().isSuccess()) {
                            // The flag marks the bean as recognized for the view; the failure
                            // beans below carry false.
                            result.getDataMap().getData().setFlag(true);

                            // no type name recognized: fall back to the requested type
                            if (TextUtils.isEmpty(result.getDataMap().getData().getInvoiceTypeName())) {
                                // Both fields are overwritten with the arguments, even when the
                                // server did return a type code.
                                result.getDataMap().getData().setInvoiceType(invoiceType);
                                result.getDataMap().getData().setInvoiceTypeName(invoiceTypeName);
                            }

                            addInvoiceView.showPhotoRecognitionResult(result.getDataMap().getData());
                        } else {
                            // Failure bean: flag false, and the server message only when a
                            // response was parsed; after a parse error the message stays unset.
                            InvoiceDetailBean temp = new InvoiceDetailBean();
                            temp.setFlag(false);
                            if (result != null) {
                                temp.setMessage(result.getMessage());
                            }
                            addInvoiceView.showPhotoRecognitionResult(temp);
                        }

                        // Loading is dismissed after the view has its result, on both branches.
                        addInvoiceView.dismissLoading();
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        LogUtils.d("tree", "onRequestProgress: currentSize = " + currentSize
                                + " && totalSize = " + totalSize + "&&上传id:");

                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        // Unlike the failure bean in onSuccess, this one carries the generic retry
                        // message and the requested type and name.
                        InvoiceDetailBean temp = new InvoiceDetailBean();
                        temp.setFlag(false);
                        temp.setMessage(context.getString(R.string.error_service_retry));
                        temp.setInvoiceType(invoiceType);
                        temp.setInvoiceTypeName(invoiceTypeName);

                        addInvoiceView.showPhotoRecognitionResult(temp);


                        // The HTTP status is included when a response exists.
                        if(response != null){
                            sendErrorBackToService("invoicePhotoRecognitionNonVat error code \r\n" + "invoiceType:" + invoiceType + "\r\n" + "fileName:" + fileName+ "\r\n"+ response.code()
                                    +"\r\n" + e.getMessage());
                        }else{
                            sendErrorBackToService("invoicePhotoRecognitionNonVat error \r\n" + "invoiceType:" + invoiceType + "\r\n" + "fileName:" + fileName+ "\r\n"
                                    + e.getMessage());
                        }


                        // Cancels every request with this tag, which includes a mixed-recognition
                        // upload still running, and only then dismisses loading.
                        OkGo.getInstance().cancelTag("");
                        addInvoiceView.dismissLoading();

                    }
                });

    }

    /**
     * 混贴发票识别
     */
    public void invoicePhotoRecognitionMix(final String fileName, File file) {


        // Shows loading itself; both callbacks dismiss it after the list has been delivered.
        addInvoiceView.showLoading("");

        // Sends no invoice type, unlike the non-VAT upload, and sets the same tag that onError
        // cancels.
        OkGo.<String>post(UrlConstants.getInstance().URL_INVOICE_PHOTO_RECOGNITION_MIX)
                .tag("")
                .params("employeeId", GlobalInfoOA.getInstance().getEmpId())
                .params("companyId", GlobalInfoOA.getInstance().getCompanyId())
                .params("userId", GlobalInfoOA.getInstance().getUserId())
                .params("fileName", fileName)
                .params("file", file)
                .timeConsumingExecute(5 * 60 * 1000L, new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d("tree", "onSuccess: result = " + s);
                        // Stays null when Gson throws, as in the non-VAT upload.
                        ResponseObjectOfSecond<List<InvoiceDetailBean>> result = null;

                        try {
                            Type type = new TypeToken<ResponseObjectOfSecond<List<InvoiceDetailBean>>>() {
                            }.getType();
                            result = (ResponseObjectOfSecond<List<InvoiceDetailBean>>) GsonUtils.Json2Java(s, type);
                        } catch (Exception e) {
                            sendErrorBackToService("Android App Json转换出错3.16.4\r\n" + "fileName:" + fileName + "\r\n" + "result:" + s + "\r\ninvoicePhotoRecognitionMix error \r\n" + e.getMessage());
                        }

                        // On success the server's list goes to the view unchanged.
                        if (result != null && result.getDataMap().isSuccess()) {

                            addInvoiceView.showMixPhotoRecognitionResult(result.getDataMap().getData());
                        } else {
                            // Failure is still delivered as a list: one bean with flag false and,
                            // if a response was parsed, its message, so this path always gives the
                            // view a one-element list.
                            InvoiceDetailBean temp = new InvoiceDetailBean();
                            temp.setFlag(false);
                            if (result != null) {
                                temp.setMessage(result.getMessage());
                            }
                            List<InvoiceDetailBean> temps = new ArrayList<>();
                            temps.add(temp);
                            addInvoiceView.showMixPhotoRecognitionResult(temps);
                        }

                        addInvoiceView.dismissLoading();
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        LogUtils.d("tree", "onRequestProgress: currentSize = " + currentSize
                                + " && totalSize = " + totalSize + "&&上传id:");

                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        // Same one-element list on error, with the generic retry message and no
                        // type fields.
                        InvoiceDetailBean temp = new InvoiceDetailBean();
                        temp.setFlag(false);
                        temp.setMessage(context.getString(R.string.error_service_retry));

                        List<InvoiceDetailBean> temps = new ArrayList<>();
                        temps.add(temp);

                        addInvoiceView.showMixPhotoRecognitionResult(temps);

                        if(response != null){
                            sendErrorBackToService("invoicePhotoRecognitionMix error" +
                                    "\r\nfileName:" + fileName + "\r\n"
                                    + "error code " + response.code()+"\r\n" + e.getMessage());
                        }else{
                            sendErrorBackToService("invoicePhotoRecognitionMix error \r\n" + "fileName:" + fileName+ "\r\n"
                                    + e.getMessage());
                        }

                        // The same tag as the non-VAT upload, so this also cancels that request if
                        // it is running.
                        OkGo.getInstance().cancelTag("");
                        addInvoiceView.dismissLoading();

                    }
                });

    }

    public void getAddAttachResult(String companyId, String invoiceId, String fileId) {

        // All three ids come from the caller here, not from GlobalInfoOA.
        addInvoiceDao.getAddAttachResult(companyId, invoiceId, fileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // addOriginal reports through the same two callbacks, so the view cannot tell
                    // which of the two calls finished.
                    if (r.getDataMap().isSuccess()) {
                        addInvoiceView.onAddAttachmentSuccess();
                    } else {
                        addInvoiceView.onAddAttachmentFailed(r.getMessage());
                    }
                }, e -> {
                    // Stream errors pass an empty message and are reported with the three ids,
                    // fileId labelled as attachmentId.
                    addInvoiceView.onAddAttachmentFailed("");
                    sendErrorBackToService("getAddAttachResult error \r\n" + "companyId:" + companyId
                            + "\r\n" + "invoiceId:" + invoiceId + "\r\n" + "attachmentId:" + fileId + "\r\n" + e.getMessage());
                });
    }

    /**
     * 添加原件
     */
    public void addOriginal(String invoiceId, String invoiceType, String fileId, String fileName) {

        // Unlike getAddAttachResult, no company id is passed from here and errors are not reported
        // to the server.
        addInvoiceDao.addOriginal(invoiceId, invoiceType, fileId, fileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (r.getDataMap().isSuccess()) {
                        addInvoiceView.onAddAttachmentSuccess();
                    } else {
                        addInvoiceView.onAddAttachmentFailed(r.getMessage());
                    }
                }, e -> {
                    // Errors reach the view only, with an empty message.
                    addInvoiceView.onAddAttachmentFailed("");
                });

    }

    /**
     * 手动新增 非增值税发票
     **/
    public void addNonVatInvoice(Map<String, Object> map) {

        // Shows loading itself before the map is completed and sent.
        addInvoiceView.showLoading("");

        // Writes the three ids into the caller's map, replacing any values already under those
        // keys; the caller sees the changed map, and the error reports below serialize it with the
        // ids included.
        map.put("companyId", GlobalInfoOA.getInstance().getCompanyId());
        map.put("userId", GlobalInfoOA.getInstance().getUserId());
        map.put("employeeId", GlobalInfoOA.getInstance().getEmpId());

        addInvoiceDao.addNonVatInvoice(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<Object>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<Object> result) {
                        // Same "444444" handling as manual entry, except that the report is sent
                        // whether or not a network is available and carries the whole map as JSON.
                        if ("444444".equals(result.getCode())) {

                            addInvoiceView.dismissLoading();

                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(),
                                        TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(),
                                        TApplication.getApplication().getString(R.string.error_no_net_work));
                            }

                            sendErrorBackToService("bill/api/invoice/addOther" + "手动添加非增值税发票失败：\r\n"
                                    + GsonUtils.Java2Json(map) + "\r\n" + result.getMessage());
                        } else {
                            // The view tells success from failure by the bean: a new, empty
                            // InvoiceDetailBean on success and null on failure, with the server
                            // message either way.
                            if (result.getDataMap().isSuccess()) {
                                addInvoiceView.showManualAddNonVatInvoice(new InvoiceDetailBean(), result.getMessage());
                            } else {
                                addInvoiceView.showManualAddNonVatInvoice(null, result.getMessage());
                            }
                        }

                    }
                }, e -> {
                    // Stream errors show the connet_server_error string and report the map as JSON
                    // with the exception message.
                    addInvoiceView.dismissLoading();
                    addInvoiceView.showErrorMsg(context.getString(R.string.connet_server_error));
                    sendErrorBackToService("bill/api/invoice/addOther" + "手动添加非增值税发票出错：\r\n"
                            + GsonUtils.Java2Json(map) + "\r\n" + e.getMessage());
                });
    }

    /**
     * 混贴结果确认添加
     *
     * */
    public void confirmAdd(Map<String, Object> map){

        // Shows loading itself before the map is completed and sent.
        addInvoiceView.showLoading("");

        // Changes the caller's map the same way as addNonVatInvoice.
        map.put("companyId", GlobalInfoOA.getInstance().getCompanyId());
        map.put("userId", GlobalInfoOA.getInstance().getUserId());
        map.put("employeeId",GlobalInfoOA.getInstance().getEmpId());

        // Goes through addNonVatMixInvoice but reports through the non-VAT view callback, so to
        // the view a confirmed mixed batch looks like a single manual non-VAT entry.
        addInvoiceDao.addNonVatMixInvoice(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<Object>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<Object> result) {
                        // Same "444444" handling as addNonVatInvoice, with the report always sent.
                        if ("444444".equals(result.getCode())) {

                            addInvoiceView.dismissLoading();

                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(),
                                        TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(),
                                        TApplication.getApplication().getString(R.string.error_no_net_work));
                            }

                            sendErrorBackToService("bill/api/invoice/addMultipleOther" + "混贴新增确认添加失败：\r\n"
                                    + GsonUtils.Java2Json(map) + "\r\n" + result.getMessage());
                        } else {
                            // Same convention: an empty bean for success, null for failure.
                            if (result.getDataMap().isSuccess()) {
                                addInvoiceView.showManualAddNonVatInvoice(new InvoiceDetailBean(), result.getMessage());
                            } else {
                                addInvoiceView.showManualAddNonVatInvoice(null, result.getMessage());
                            }
                        }
                    }
                }, e -> {
                    // Stream errors show the connet_server_error string and report the map as JSON
                    // with the exception message.
                    addInvoiceView.dismissLoading();
                    addInvoiceView.showErrorMsg(context.getString(R.string.connet_server_error));
                    sendErrorBackToService("bill/api/invoice/addMultipleOther" + "混贴新增确认添加出错：\r\n"
                            + GsonUtils.Java2Json(map) + "\r\n" + e.getMessage());
                });

    }

}
