/*
 * Serves the attendance appeal screen by turning user actions into background work and reporting
 * each outcome through the view it was built with. A picked image is subsampled into a new PNG in
 * the app data directory, and the copy goes back to the caller; uploadAttach then posts a file
 * with identifying form fields and reports progress fractions and a final result, keyed by the
 * item id, to the view. Preview, delete and appeal submission go through the DAO made in the
 * constructor as Rx streams whose callbacks run on the Android main thread. Between calls, the
 * presenter keeps only the view, DAO and context fields.
 */
package com.belvavik.olinking.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.callback.StringCallback;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.iview.IAttendanceAppealView;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IAttendanceAppealDao;
import com.belvavik.olinking.dao.impl.AttendanceAppealImpl;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter for the attendance appeal screen. It compresses picked images and returns the copy,
 * uploads attachments with progress, previews and deletes them, and submits the appeal. Every other
 * outcome is reported back through the view.
 */
public class AttendanceAppealPresenter extends BasePresenterImpl {

    /**
     * Receives every progress update, result and error message this presenter produces.
     */
    private IAttendanceAppealView iAttendanceAppealView;
    private IAttendanceAppealDao iAttendanceAppealDao;
    /**
     * Used for the data directory that holds compressed copies and for the localized error
     * strings.
     */
    private Context context;

    public AttendanceAppealPresenter(IAttendanceAppealView iAttendanceAppealView, Context context) {
        this.iAttendanceAppealView = iAttendanceAppealView;
        // The DAO is created here rather than passed in, so each presenter instance works with its
        // own AttendanceAppealImpl.
        iAttendanceAppealDao = new AttendanceAppealImpl();
        this.context = context;
    }

    /**
     * 图片处理（压缩）
     *
     * @param file
     * @return the compressed copy, or null when the picture could not be decoded or written
     */
    public File pictureProcessing(File file) {
        // The copy is named after the current time in milliseconds, e.g. a clock reading of
        // 123456789 gives 123456789.png.
        String fileName = System.currentTimeMillis() + ".png";
        File outputFile = new File(
                (FileUtils.getDataDirPath(context, "").getPath()) + "/" + fileName);
        BitmapFactory.Options options = new BitmapFactory.Options();

        // Decodes at half width and half height, so a 4000 x 3000 photo becomes 2000 x 1500, a
        // quarter of the pixels and memory.
        options.inSampleSize = 2;

        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // decodeFile returns null for a missing or unreadable image; the view gets an error
        // message and the caller gets null instead of a file.
        if (bitmap == null) {
            iAttendanceAppealView.showErrorMsg("AttendanceAppealPresenter##pictureProcessing: decode failed");
            return null;
        }

        OutputStream os = null;

        try {
            os = new FileOutputStream(outputFile);
            // Android's PNG encoder is lossless and ignores the quality value, so the smaller size
            // comes from the subsampling above.
            bitmap.compress(Bitmap.CompressFormat.PNG, 40, os);
        } catch (IOException io) {
            io.printStackTrace();
            iAttendanceAppealView.showErrorMsg("AttendanceAppealPresenter##pictureProcessing: " + io.getMessage());
            // A failed write returns null, but the finally block still runs, freeing the bitmap
            // and closing the stream.
            return null;
        } finally {
            // Recycled on both paths because the pixels are no longer needed once written, which
            // releases their memory early.
            bitmap.recycle();
            if (os != null) {
                try {
                    os.close();
                } catch (IOException io) {
                    io.printStackTrace();
                }
            }
        }
        return outputFile;
    }

    /**
     * 上传附件
     *
     * @param item
     */
    public void uploadAttach(final AttachItem item) {
        // Sets the item's progress to 0 before any bytes are sent, so the view shows it as
        // started.
        if (iAttendanceAppealView != null) {
            iAttendanceAppealView.updateUploadStatus(item.getId(), 0f);
        }
        PostRequest post = OkGo.post(UrlConstants.getInstance().URL_UPLOAD_ATTACHMENT);
        // The file is sent under the item's attach name along with business, company, employee,
        // user, type and token fields; the request is tagged with the business id and run through
        // timeConsumingExecute with 300000 (5 * 60 * 1000).
        post.tag(item.getBusinessId())
                .params(item.getAttachName(), item.getFile())
                .params("businessId", item.getBusinessId())
                .params("companyId", item.getCompanyId())
                .params("employeeId", GlobalInfoOA.getInstance().getEmpId())
                .params("userId", GlobalInfoOA.getInstance().getUserId())
                .params("apiVersion", "1.0.1")
                .params("type", String.valueOf(item.getType()))
                .params("clientType", "app")
                .params("accessToken", GlobalInfoOA.getInstance().getAccessToken())
                .timeConsumingExecute(5 * 60 * 1000, new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        LogUtils.e("tree", "onSuccess: result = " + result);
                        try {
                            // A body that is not JSON, or one missing resultCode, resultMessage or
                            // data, throws a JSONException that lands in the catch below.
                            JSONObject object = new JSONObject(result);
                            String resultCode = object.getString("resultCode");
                            String resultMessage = object.getString("resultMessage");

                            // "000000" marks success; any other code is treated as a server-side
                            // failure.
                            if ("000000".equals(resultCode)) {
                                String attachInfo = object.getString("data");
                                AttachItem attachItem = GsonUtils.Json2Java(attachInfo, AttachItem.class);
                                // The parsed server record gets the local file and its path, so
                                // the view holds both the server fields and the local copy.
                                attachItem.setFile(item.getFile());
                                attachItem.setFilePath(item.getFile().getPath());
                                iAttendanceAppealView.showResultForUploadAttach(resultCode, resultMessage,
                                        item.getId(),
                                        attachItem,
                                        item.getFile().getPath());
                            } else {
                                // On failure the original item goes back with a null path, letting
                                // the view match it by id and mark it failed.
                                iAttendanceAppealView.showResultForUploadAttach(resultCode, resultMessage, item
                                        .getId(), item, null);
                                iAttendanceAppealView.showErrorMsg(
                                        "AttendandeApresenter upload error code" + resultCode);
                            }
                        } catch (Exception e) {
                            // Parsing failures are reported with the fixed code E00000 and the
                            // localized upload_error text, the same shape as a network error.
                            iAttendanceAppealView.showResultForUploadAttach("E00000", context.getString(R.string.upload_error), item.getId(),
                                    item, null);
                            iAttendanceAppealView.showErrorMsg(
                                    "AttendandeApresenter uploadAttach error " + e.getMessage());
                        }
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        LogUtils.e("tree", "onRequestProgress: " + "currentSize = " + currentSize + " && " + "totalSize = " + totalSize);
                        // Multiplying by 1.0f forces float division: 512 of 2048 bytes gives 0.25
                        // rather than the 0 that long division would give.
                        iAttendanceAppealView.updateUploadStatus(item.getId(), 1.0f * currentSize / totalSize);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The connectivity check picks between a detailed error when a network is
                        // up and a no-connection toast when there is no active network or no
                        // ConnectivityManager.
                        ConnectivityManager cm = (ConnectivityManager) OkGo.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        if (cm != null) {
                            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                            if (activeNetwork != null && activeNetwork.isAvailable()) {
                                if (response != null) {
                                    // With a response, the HTTP status code comes before the
                                    // exception message.
                                    iAttendanceAppealView.showErrorMsg("AttendandeApresenter uploadAttach error " + response.code() + "\r\n" + e.getMessage());
                                } else {
                                    iAttendanceAppealView.showErrorMsg("AttendandeApresenter uploadAttach error " + "\r\n" + e.getMessage());
                                }
                            } else {
                                ToastUtils.showToast(OkGo.getContext(), context.getString(R.string.no_internet_connection));
                            }
                        } else {
                            ToastUtils.showToast(OkGo.getContext(), context.getString(R.string.no_internet_connection));
                        }
                        // Runs after either message, so the view always learns the item failed,
                        // whatever the network state.
                        iAttendanceAppealView.showResultForUploadAttach("E00000", context.getString(R.string.upload_error), item.getId(), item, null);
                    }
                });
    }


    /**
     * 预览(或下载)附件
     *
     * @param clientType
     */
    public void previewAttach(String clientType, String docId, String companyId) {
        // The DAO request subscribes on a fresh thread and delivers on the main thread, so the
        // view is touched only on the UI thread.
        iAttendanceAppealDao.previewAttach(clientType, docId, companyId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject o) {
                        // A null response is dropped without telling the view.
                        if (o != null) {
                            iAttendanceAppealView.previewAttach(o);
                        }
                    }
                }, throwable -> {
                    if (throwable == null)
                        return;
                    // Errors are shown with a method prefix followed by the throwable's toString,
                    // which includes its class name.
                    String msg = StringUtils.getStringBuilder("AttendanceAppealPresenter##previewAttach: ", throwable.toString());
                    iAttendanceAppealView.showErrorMsg(msg);
                });
    }

    /**
     * 删除附件
     *
     * @param fileId
     */
    public void deleteAttach(String fileId, String attUrl, String companyId) {
        iAttendanceAppealDao.deleteAttach(fileId, attUrl, companyId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject o) {
                        // The response is forwarded even if null, together with the file id and
                        // URL, so the view can tell which attachment the result belongs to.
                        iAttendanceAppealView.showResultForDeleteAttach(o, fileId, attUrl);
                    }
                }, throwable -> {
                    if (throwable == null)
                        return;
                    String msg = StringUtils.getStringBuilder("AttendanceAppealPresenter##deleteAttach: ", throwable.toString());
                    iAttendanceAppealView.showErrorMsg(msg);
                });
    }


    /**
     * 诉求，申诉请求网络服务
     *
     * @param reason
     * @param attaches
     */
    public void commitAppeal(String companyId, String clockId, String reason, String attaches) {
        // The second observeOn decides where the callbacks run, so both handlers below execute on
        // the main thread.
        iAttendanceAppealDao.commitAppealRequest(companyId, clockId, reason, attaches)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if (null != iAttendanceAppealView) {
                            // Loading is dismissed first on every delivered response, success or
                            // failure.
                            iAttendanceAppealView.dismissLoading();
                            // Success needs a non-null response with code "000000"; its message is
                            // shown as the result.
                            if (null != responseObject && responseObject.getCode().equals("000000")) {
                                iAttendanceAppealView.showFieldAttendanceResult(responseObject.getMsg());
                            } else {
                                // A failure that carries a message is reported by its code; a null
                                // response or an empty message falls back to the generic code
                                // E00000.
                                if (null != responseObject && !TextUtils.isEmpty(responseObject.getMsg())) {
                                    iAttendanceAppealView.showFailureMsg(responseObject.getCode());
                                } else {
                                    iAttendanceAppealView.showFailureMsg("E00000");
                                }
                            }
                        }
                    }
                }, throwable -> {
                    // The loading indicator is dismissed before the null-throwable check, so it is
                    // cleared even when there is nothing to report.
                    if (null != iAttendanceAppealView) {
                        iAttendanceAppealView.dismissLoading();
                        if (throwable == null)
                            return;
                        String msg = StringUtils.getStringBuilder("AttendanceAppealPresenter##commitAppeal: ", throwable.toString());
                        iAttendanceAppealView.showErrorMsg(msg);
                    }
                });
    }
}
