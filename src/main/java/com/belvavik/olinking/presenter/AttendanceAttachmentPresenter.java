/*
 * Handles the attendance photo and sign-in flow: a picked image is subsampled into a PNG in the
 * app data directory and uploaded right away, and the returned URL is handed to the view together
 * with the local file. attendanceSign and commitAppeal then send the collected attachment string
 * through the DAO created in the constructor. Each Rx chain delivers its results on the main
 * thread and dismisses the view's loading indicator, and failures are split by connectivity into a
 * view error or a no-connection toast.
 */
package com.belvavik.olinking.presenter;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.iview.IAttendanceAttachmentView;
import com.belvavik.olinking.dao.idao.IAttendanceAttachmentDao;
import com.belvavik.olinking.dao.impl.AttendanceAttachmentImpl;
import com.belvavik.olinking.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Presenter for the attendance attachment screen; every outcome goes to the view given in the
 * constructor.
 */
public class AttendanceAttachmentPresenter extends BasePresenterImpl {
    private IAttendanceAttachmentView iAttendanceAttachmentView;
    private IAttendanceAttachmentDao iAttendanceAttachmentDao;
    private Context context;

    public AttendanceAttachmentPresenter(IAttendanceAttachmentView iAttendanceAttachmentView, Context context) {
        this.iAttendanceAttachmentView = iAttendanceAttachmentView;
        iAttendanceAttachmentDao = new AttendanceAttachmentImpl();
        this.context = context;
    }

    /**
     * 图片处理（压缩）
     * @param file
     */
    public void pictureProcessing(File file) {
        String fileName = System.currentTimeMillis() + ".png";
        // Named after the current time in milliseconds, so each call writes a new file in the data
        // directory.
        File outputFile = new File((FileUtils.getDataDirPath(context, "").getPath()) + "/" + fileName);
        BitmapFactory.Options options = new BitmapFactory.Options();

        // Half width and half height: a 3000 x 2000 photo decodes to 1500 x 1000.
        options.inSampleSize = 2;

        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // An undecodable file ends the flow here: nothing is uploaded and the view is not told.
        if (bitmap == null) {
            return;
        }

        FileOutputStream os = null;
        try {
            os = new FileOutputStream(outputFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 40, os);
        } catch (IOException io) {
            io.printStackTrace();
        } finally {
            // Recycled once written and before the upload starts, to free pixel memory.
            bitmap.recycle();
            if (os != null) {
                try {
                    os.close();
                } catch (IOException io) {
                    io.printStackTrace();
                }
            }
        }
        // The upload starts only after the stream has been closed in the finally block.
        attendanceUploadPhoto(outputFile);
    }

    /**
     * 请求网络服务，上传打卡照片
     *
     * @param file
     */
    private void attendanceUploadPhoto(final File file) {
        // The upload itself runs inside map; a NetworkErrorException is caught there and becomes a
        // null URL, which the subscriber treats as a failed upload.
        Observable.just(file).map(new Func1<File, String>() {
            @Override
            public String call(File file) {
                String url = null;
                try {
                    url = com.belvavik.olinking.utils.FileUtils.upload("png", file);
                } catch (NetworkErrorException e) {
                    e.printStackTrace();
                }
                return url;
            }
        }).subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // doOnSubscribe is followed by subscribeOn(mainThread), so showLoading
                        // runs on the main thread while the upload runs on the new thread from the
                        // first subscribeOn.
                        iAttendanceAttachmentView.showLoading("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String url) {
                        iAttendanceAttachmentView.dismissLoading();
                        // A non-null URL is the uploaded photo's address; it goes to the view
                        // together with the local file.
                        if (url != null) {
                            iAttendanceAttachmentView.addPhoto(url, file);
                        } else {
                            // A null URL is reported as code E00001 when a network is up,
                            // otherwise as a no-connection toast.
                            ConnectivityManager cm = (ConnectivityManager) OkGo.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                            if (cm != null) {
                                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                                if (activeNetwork != null && activeNetwork.isAvailable()) {
                                    iAttendanceAttachmentView.showFailureMsg("E00001");
                                } else {
                                    ToastUtils.showToast(OkGo.getContext(), context.getString(R.string.no_internet_connection));
                                }
                            } else {
                                ToastUtils.showToast(OkGo.getContext(), context.getString(R.string.no_internet_connection));
                            }
                        }
                    }
                }, throwable -> {
                    // Errors thrown by the chain get the same connectivity split, showing the
                    // throwable's message when a network is available.
                    iAttendanceAttachmentView.dismissLoading();
                    ConnectivityManager cm = (ConnectivityManager) OkGo.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (cm != null) {
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        if (activeNetwork != null && activeNetwork.isAvailable()) {
                            iAttendanceAttachmentView.showErrorMsg(throwable.getMessage());
                        } else {
                            ToastUtils.showToast(OkGo.getContext(), context.getString(R.string.no_internet_connection));
                        }
                    } else {
                        ToastUtils.showToast(OkGo.getContext(), context.getString(R.string.no_internet_connection));
                    }
                });
    }

    /**
     * 获取到上传图片的地址串开始请求服务为实现打卡功能
     */
    public void attendanceSign(String companyId, String empId, String address, String attaches, String remark) {
        // Same threading as the upload: the request subscribes on an io thread, showLoading runs
        // on the main thread, and results arrive on the main thread.
        iAttendanceAttachmentDao.signRequest(companyId, empId, address, attaches, remark)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        iAttendanceAttachmentView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if (null != iAttendanceAttachmentView) {
                            // Loading is dismissed for every delivered response, even a null one,
                            // which gets no further message.
                            iAttendanceAttachmentView.dismissLoading();
                            // "000000" is success and shows the server message; any other code
                            // from a non-null response is passed to showFailureMsg.
                            if (null != responseObject && responseObject.getCode().equals("000000")) {
                                iAttendanceAttachmentView.showFieldAttendanceResult(responseObject.getMsg());
                            } else if (null != responseObject) {
                                iAttendanceAttachmentView.showFailureMsg(responseObject.getCode());
                            }
                        }
                    }
                }, throwable -> {
                    iAttendanceAttachmentView.dismissLoading();
                    if (throwable == null)
                        return;
                    String msg = StringUtils.getStringBuilder("AttendanceAttachmentPresenter##attendanceSign: ", throwable.toString());
                    iAttendanceAttachmentView.showErrorMsg(msg);
                });
    }

    /**
     * 诉求，申诉请求网络服务
     */
    public void commitAppeal(String companyId, String clockId, String reason, String attaches) {
        // The last observeOn puts the callbacks on the main thread; this chain shows no loading
        // indicator itself but still dismisses one on both outcomes.
        iAttendanceAttachmentDao.commitAppealRequest(companyId, clockId, reason, attaches)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if (null != iAttendanceAttachmentView) {
                            iAttendanceAttachmentView.dismissLoading();
                            if (null != responseObject && responseObject.getCode().equals("000000")) {
                                iAttendanceAttachmentView.showFieldAttendanceResult(responseObject.getMsg());
                            } else if (null != responseObject) {
                                iAttendanceAttachmentView.showFailureMsg(responseObject.getCode());
                            }
                        }
                    }
                }, throwable -> {
                    if (null != iAttendanceAttachmentView) {
                        iAttendanceAttachmentView.dismissLoading();
                    }
                    // Errors are split by connectivity: with an active network the throwable's
                    // message goes to the view, otherwise a no-connection toast is shown.
                    ConnectivityManager cm = (ConnectivityManager) OkGo.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (cm != null) {
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        if (activeNetwork != null && activeNetwork.isAvailable()) {
                            if (null != iAttendanceAttachmentView) {
                                iAttendanceAttachmentView.showErrorMsg(throwable.getMessage());
                            }
                        } else {
                            ToastUtils.showToast(OkGo.getContext(), context.getString(R.string.no_internet_connection));
                        }
                    } else {
                        ToastUtils.showToast(OkGo.getContext(), context.getString(R.string.no_internet_connection));
                    }
                });
    }
}
