/*
 * Drives attachment download and preview for an approval screen. downloadAttach and previewAttach
 * query the approval DAO on a new thread and report to the download view on the main thread.
 * download fetches a file by URL straight into a named directory and file through a file callback.
 * previewAttach also reports failures to the service through sendErrorBackToService, including the
 * document, company and client type.
 */
package com.belvavik.olinking.presenter;

import android.util.Log;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.callback.FileCallback;
import com.belvavik.app.common.http.request.GetRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.iview.IDownloadView;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IApprovalDao;
import com.belvavik.olinking.dao.impl.ApprovalDao;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DownloadPresenter extends BasePresenterImpl {

    private IDownloadView iDownloadView;
    private IApprovalDao iApprovalDao;

    public DownloadPresenter(IDownloadView iDownloadView) {
        this.iDownloadView = iDownloadView;
        iApprovalDao = new ApprovalDao();
    }

    /**
     * On the main thread the view gets the data string on success and the code otherwise. Errors
     * dismiss the view's loading.
     */
    public void downloadAttach(String docId, String companyId, String clientType) {
        iApprovalDao.downloadAttach(docId, companyId, clientType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject<String>>() {
            @Override
            public void call(ResponseObject<String> stringResponseObject) {
                if (stringResponseObject.isSuccessfully()) {
                    iDownloadView.showResultForDownload(stringResponseObject.getData());
                } else {
                    iDownloadView.showFailureMsg(stringResponseObject.getCode());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                iDownloadView.dismissLoading();
            }
        });
    }

    public void download(String dirName, String fileName, String filePath) {
        GetRequest getRequest = OkGo.get(filePath);
        // The timeout is 5 * 60000 * 1L = 300000 ms, or five minutes. The request is tagged with
        // this presenter instance.
        getRequest.tag(this).timeConsumingExecute(5 * 60000 * 1L, new FileCallback(dirName, fileName) {
            // Progress updates are not forwarded to the view, and success only logs the saved
            // file's name.
            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                Log.i("downloadFile", "" + file.getName());
            }
        });
    }

    public void previewAttach(String clientType, String docId, String companyId) {
        iApprovalDao.previewAttach(clientType, docId, companyId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject responseObject) {
              // Code "444444" is checked before the success flag, so it takes this branch whatever
              // isSuccessfully reports. The toast depends on connectivity: with a network it asks
              // the user to retry, and without one it reports no network.
              if("444444".equals(responseObject.getCode())){
                  if(NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                      ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                  }else{
                      ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                  }
                  iDownloadView.dismissLoading();
                  sendErrorBackToService("previewAttach.action获取附件预览DownloadPresenter失败：docId：" + docId + "##companyId：" + companyId + "##clientType：" + clientType + "##Error：" + responseObject.getMsg());
              }else if (responseObject.isSuccessfully()) {
                    // The response is untyped, so its data is serialised to JSON and parsed back
                    // to convert it into PreviewData.
                    PreviewData previewData = GsonUtils.Json2Java(GsonUtils.Java2Json(responseObject.getData()), PreviewData.class);
                    // When conversion yields null, the view receives no preview and no failure
                    // call.
                    if (previewData != null) {
                        iDownloadView.previewAttach(previewData.getFilePath());
                    }
                } else {
                    iDownloadView.showFailureMsg(responseObject.getCode());
                }
            }
        }, e -> {
            // On an error only the service report is sent; no view method is called.
            sendErrorBackToService("previewAttach.action获取附件预览DownloadPresenter出错：docId：" + docId + "##companyId：" + companyId + "##clientType：" + clientType + "##Error：" + e.getMessage());
        });
    }
}
