/*
 * Runs the batch invoice recognition screen's server work and turns each outcome into calls on an
 * IBatchInvoiceView plus toasts. The upload method builds a multipart form itself and reads the
 * raw response string, and its success hands a checkId to the view; the progress, cancel and
 * confirm methods take such a checkId or invoice data, and call the DAO for an RxJava observable.
 * Those observables do their work on the io scheduler and deliver results on the Android main
 * thread. A response code of "444444" is handled in every method by a toast that depends on
 * connectivity. Failures pass a report string holding the request parameters to the inherited
 * sendErrorBackToService.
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
import com.belvavik.olinking.application.invoice.bean.BatchRecognitionBean;
import com.belvavik.olinking.application.invoice.bean.BatchRecognitionResultBean;
import com.belvavik.olinking.application.invoice.ivew.IBatchInvoiceView;
import com.belvavik.olinking.bean.MediaItem;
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

public class BatchInvoicePresenter extends BasePresenterImpl {

    /**
     * Used for most toasts and string lookups; the "444444" branches use
     * TApplication.getApplication() instead.
     */
    private Context context;
    /**
     * Created once in the constructor; every method except batchRecognitionUpload goes through it.
     */
    private IAddInvoiceDao addInvoiceDao;
    /**
     * Receives every outcome: loading dismissal, results, retry requests and the cancel signal.
     */
    private IBatchInvoiceView batchInvoiceView;

    public BatchInvoicePresenter(IBatchInvoiceView batchInvoiceView,Context context) {
        this.context = context;
        this.addInvoiceDao = new AddInvoiceDaoImpl();
        this.batchInvoiceView = batchInvoiceView;
    }

    /**
     * Confirms recognition results given as a map. Only this overload needs both isSucceessed()
     * and dataMap's isSuccess() before calling showRecognitionConfirm; the map is turned into JSON
     * only for error reports.
     */
    public void batchRecognitionConfirm(final Map<String,Object> invoiceDatasMap){
        // subscribeOn(io) keeps the DAO call off the main thread, and observeOn(mainThread) runs
        // both consumers on the Android main thread, which is why they can call the view and show
        // toasts directly.
        addInvoiceDao.batchRecognitionConfirm(invoiceDatasMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond>() {
                    @Override
                    public void call(ResponseObjectOfSecond responseObjectOfSecond) {
                        // The literal is on the left, so a null code goes to the else branch
                        // instead of throwing. The toast is error_network_retry when a network is
                        // available and error_no_net_work otherwise.
                        if("444444".equals(responseObjectOfSecond.getCode())){
                            if(NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())){
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            }else{
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            batchInvoiceView.dismissLoading();
                            // The report holds the JSON of the submitted map followed by "##" and
                            // the server message.
                            sendErrorBackToService("发票批量识别确认（非增值税发票修改保存）失败："+ GsonUtils.Java2Json(invoiceDatasMap)+"##"+responseObjectOfSecond.getMessage());
                        }else{
                            batchInvoiceView.dismissLoading();
                            // Both flags must hold: for example isSucceessed() true with dataMap
                            // failing shows the server message as a toast instead of confirming.
                            if(responseObjectOfSecond.isSucceessed()&&responseObjectOfSecond.getDataMap().isSuccess()){
                                batchInvoiceView.showRecognitionConfirm();
                            }else{
                                ToastUtils.showToast(context.getApplicationContext(), responseObjectOfSecond.getMessage());
                            }
                        }
                    }
                }, throwable -> {
                    // The error consumer handles exceptions from the observable; the report holds
                    // throwable.getCause(), which is null for an exception created without a
                    // cause.
                    batchInvoiceView.dismissLoading();
                    ToastUtils.showToast(context.getApplicationContext(),context.getString(R.string.error_service_retry));
                    sendErrorBackToService("发票批量识别确认出错："+GsonUtils.Java2Json(invoiceDatasMap)+"##"+throwable.getCause());
                });
    }

    /**
     * String overload of the confirm call: it does not check isSucceessed(), so only dataMap's
     * isSuccess() decides between the toast and showRecognitionConfirm.
     */
    public void batchRecognitionConfirm(final String checkId, final String invoiceDatas){
        addInvoiceDao.batchRecognitionConfirm(checkId,invoiceDatas).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<BatchRecognitionBean>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<BatchRecognitionBean> responseObjectOfSecond) {
                        if("444444".equals(responseObjectOfSecond.getCode())){
                            batchInvoiceView.dismissLoading();
                            if(NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())){
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            }else{
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            // The report joins invoiceDatas, checkId and the companyId from
                            // GlobalInfoOA with "##".
                            sendErrorBackToService("发票批量识别确认失败：invoiceDatas:"+invoiceDatas+"##checkId:"+checkId+"##companyId:"+
                                    GlobalInfoOA.getInstance().getCompanyId()+"##"+responseObjectOfSecond.getMessage());
                        }else if(!responseObjectOfSecond.getDataMap().isSuccess()){
                            // The failure case is handled here. When dataMap reports success,
                            // the branch below dismisses loading and notifies the view.
                            batchInvoiceView.dismissLoading();
                            ToastUtils.showToast(context.getApplicationContext(), responseObjectOfSecond.getMessage());
                        }else{
                            batchInvoiceView.dismissLoading();
                            batchInvoiceView.showRecognitionConfirm();
                        }
                    }
                }, throwable -> {
                    batchInvoiceView.dismissLoading();
                    // Unlike the map overload, the toast here uses connet_server_error instead of
                    // error_service_retry.
                    ToastUtils.showToast(context.getApplicationContext(),context.getString(R.string.connet_server_error));
                    sendErrorBackToService("发票批量识别确认出错：invoiceDatas:"+invoiceDatas+"##checkId:"+checkId+"##companyId:"+
                            GlobalInfoOA.getInstance().getCompanyId()+"##"+throwable.getCause());
                });
    }

    /**
     * Asks for recognition progress. Only a successful dataMap dismisses loading and passes its
     * data to showRecognition; each other outcome calls retryRecognition("") instead of
     * dismissLoading.
     */
    public void batchRecognitionProgress(final int checkType, final String checkId){
        addInvoiceDao.batchRecognitionProgress(checkType, checkId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<BatchRecognitionBean>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<BatchRecognitionBean> responseObjectOfSecond) {
                        if("444444".equals(responseObjectOfSecond.getCode())){
                            // The retry call comes before the toast; connectivity only selects
                            // which toast is shown.
                            batchInvoiceView.retryRecognition("");
                            if(NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())){
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                                // Reported only while a network is available; with no network the
                                // toast is the only effect.
                                sendErrorBackToService("发票批量识别进度失败：checkType:"+checkType+"##checkId:"+checkId+"##companyId:"+
                                        GlobalInfoOA.getInstance().getCompanyId()+"##"+responseObjectOfSecond.getMessage());
                            }else{
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                        }else{
                            // As in the string confirm, isSucceessed() is not checked here.
                            if(responseObjectOfSecond.getDataMap().isSuccess()){
                                batchInvoiceView.dismissLoading();
                                batchInvoiceView.showRecognition(responseObjectOfSecond.getDataMap().getData());
                            }else{
                                batchInvoiceView.retryRecognition("");
                                ToastUtils.showToast(context.getApplicationContext(), responseObjectOfSecond.getMessage());
                            }
                        }
                    }
                }, throwable -> {
                    batchInvoiceView.retryRecognition("");
                    ToastUtils.showToast(context.getApplicationContext(),context.getString(R.string.error_service_retry));
                    // This report uses throwable.getMessage(), where the other error consumers use
                    // getCause().
                    sendErrorBackToService("发票批量识别进度出错："+"checkType:"+checkType+"##checkId:"+checkId+"##companyId:"+
                            GlobalInfoOA.getInstance().getCompanyId()+"##"+throwable.getMessage());
                });
    }

    /**
     * Cancels a batch recognition by checkType and checkId. On success recognitionCancel() is the
     * only view call; dismissLoading runs only on the failure paths.
     */
    public void batchRecognitionCancel(final int checkType,final String checkId){
        addInvoiceDao.batchRecognitionCancel(checkType,checkId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<String>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<String> responseObjectOfSecond) {
                        if("444444".equals(responseObjectOfSecond.getCode())){
                            batchInvoiceView.dismissLoading();
                            if(NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())){
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            }else{
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            sendErrorBackToService("取消发票批量识别失败：checkType:"+checkType+"##checkId:"+checkId+"##companyId:"+
                                    GlobalInfoOA.getInstance().getCompanyId()+"##"+responseObjectOfSecond.getMessage());
                        }else {
                            if(responseObjectOfSecond.getDataMap().isSuccess()){
                                batchInvoiceView.recognitionCancel();
                            }else{
                                batchInvoiceView.dismissLoading();
                                ToastUtils.showToast(context.getApplicationContext(), responseObjectOfSecond.getMessage());
                            }
                        }
                    }
                }, throwable -> {
                    batchInvoiceView.dismissLoading();
                    ToastUtils.showToast(context.getApplicationContext(),context.getString(R.string.error_service_retry));
                    sendErrorBackToService("取消发票批量识别出错：checkType:"+checkType+"##checkId:"+checkId+"##companyId:"+
                            GlobalInfoOA.getInstance().getCompanyId()+"##"+throwable.getCause());
                });
    }

    /**
     * Uploads the images for recognition without the DAO: the form carries userId, companyId and
     * empId from GlobalInfoOA, one "files" part per media item, checkType, an optional invoiceType
     * and a "/"-joined fileNames field. The callback parses the raw response string itself.
     */
    public void batchRecognitionUpload(final int checkType, String invoiceType,List<MediaItem> medias){

        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_INVOICE_BATCH_RECOGNITION);

        // MultipartBody.FORM sends the body as multipart/form-data, the encoding for these form
        // fields and file parts.
        MultipartBody.Builder requesyBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userId",GlobalInfoOA.getInstance().getUserId())
                .addFormDataPart("companyId",GlobalInfoOA.getInstance().getCompanyId())
                .addFormDataPart("empId",GlobalInfoOA.getInstance().getEmpId());
        StringBuilder stringBuilder = new StringBuilder();
        // An empty medias list adds no "files" part and sends fileNames as an empty string.
        for (MediaItem mediaItem : medias) {
            // The separator goes before every name but the first: names "a.jpg" and "b.png" give
            // "a.jpg/b.png".
            if(!TextUtils.isEmpty(stringBuilder))
                stringBuilder.append('/');
            stringBuilder.append(mediaItem.getName());
            // OkHttp reads the file from the item's path when the body is written, not here, sent
            // as application/octet-stream.
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(mediaItem.getPath()));
            requesyBody.addFormDataPart("files",mediaItem.getName(),body);
        }
        // invoiceType is sent only when it has exactly three characters: "abc" adds the part, ""
        // or "abcd" send checkType alone. invoiceType must not be null, since length() is called
        // on it.
        if(invoiceType.length()==3){
            requesyBody.addFormDataPart("checkType",String.valueOf(checkType))
                    .addFormDataPart("invoiceType",invoiceType);
        }else{
            requesyBody.addFormDataPart("checkType",String.valueOf(checkType));
        }
        requesyBody.addFormDataPart("fileNames",stringBuilder.toString());
        request.requestBody(requesyBody.build());
        // The upload runs through timeConsumingExecute with the value 300000L; its results arrive
        // in onSuccess or onError below.
        request.timeConsumingExecute(300000L,new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                LogUtils.d("tree","onSuccess: result = "+result);
                // An empty result goes to the last else; a non-empty one is parsed as JSON only
                // when it contains "{".
                if(!TextUtils.isEmpty(result)) {
                    if (result.contains("{")) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws JSONException when "code" is absent, which lands in
                            // the catch; only "000000" leads to the typed parse.
                            if(jsonObject.getString("code").equals("000000")){
                                // The TypeToken makes getData() a BatchRecognitionResultBean at
                                // runtime, but the raw declared type needs the cast below.
                                ResponseObjectOfSecond responseObjectOfSecond = GsonUtils.Json2Java(result,new TypeToken<ResponseObjectOfSecond<BatchRecognitionResultBean>>(){}.getType());
                                if(responseObjectOfSecond.getDataMap().isSuccess()){
                                    // The view gets the checkId with an empty message on success,
                                    // or an empty id with the server message otherwise; this path
                                    // leaves dismissLoading to the view.
                                    batchInvoiceView.batchRecognition(((BatchRecognitionResultBean)responseObjectOfSecond.getDataMap().getData()).getCheckId(),"");
                                }else{
                                    batchInvoiceView.batchRecognition("",responseObjectOfSecond.getMessage());
                                }
                            }else{
                                batchInvoiceView.dismissLoading();
                                ToastUtils.showToast(context.getApplicationContext(),context.getString(R.string.error_service_retry));
                                sendErrorBackToService("批量识别发票上传失败：invoiceType："+invoiceType+"##empId："+GlobalInfoOA.getInstance().getEmpId()+
                                        "##Error："+GsonUtils.Json2Java(result,ResponseObjectOfSecond.class).getMessage());
                            }
                        } catch (JSONException e) {
                            // Reached when the text contains "{" but is not valid JSON or has no
                            // "code"; the raw result goes into the report.
                            batchInvoiceView.dismissLoading();
                            ToastUtils.showToast(context.getApplicationContext(),context.getString(R.string.error_service_retry));
                            sendErrorBackToService("批量识别发票上传失败：invoiceType："+invoiceType+"##empId："+GlobalInfoOA.getInstance().getEmpId()+
                                    "##json解析出错："+result+"##Error："+e.getMessage());
                        }
                    } else {
                        // Text without "{" is handled like the "444444" code elsewhere: a
                        // connectivity-based toast, reported only when a network is available.
                        batchInvoiceView.dismissLoading();
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            sendErrorBackToService("批量识别发票上传失败：invoiceType："+invoiceType+"##empId："+GlobalInfoOA.getInstance().getEmpId()+"##"+result);
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                        }
                    }
                }else{
                    // An empty result gets error_service_retry, not error_network_retry, when a
                    // network is available, and a report ending in a fixed suffix.
                    batchInvoiceView.dismissLoading();
                    if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_retry));
                        sendErrorBackToService("批量识别发票上传出错：invoiceType："+invoiceType+"##empId："+GlobalInfoOA.getInstance().getEmpId()+"##超时");
                    } else {
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                    }
                }
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                LogUtils.d("tree", "onRequestProgress: currentSize = "+ currentSize+" && totalSize = "+totalSize
                        +"&&上传id:");
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
            }

            // Called for failed requests; response is null when no HTTP response was received, so
            // the report adds the status code only when one exists. Loading is dismissed and the
            // toast shown after the report.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if(response!=null){
                    sendErrorBackToService("批量识别发票上传出错：invoiceType："+invoiceType+"##empId："+GlobalInfoOA.getInstance().getEmpId()+
                            "##responseCode："+response.code()+"##"+e.getMessage());
                }else{
                    sendErrorBackToService("批量识别发票上传出错：invoiceType："+invoiceType+"##empId："+GlobalInfoOA.getInstance().getEmpId()+
                            "##"+e.getMessage());
                }
                batchInvoiceView.dismissLoading();
                ToastUtils.showToast(context.getApplicationContext(),context.getString(R.string.error_service_retry));
            }
        });
    }
}
