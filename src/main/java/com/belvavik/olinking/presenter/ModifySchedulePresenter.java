/*
 * Connects the schedule editing screen to the schedule data layer. Each public method starts an Rx
 * chain on the dao, moves the result to the Android main thread, and hands the outcome or an error
 * text to the view. Cancelling and saving report their result directly. Voice download runs in two
 * steps: the dao first returns a download address for the voice key, then downloadEvent fetches
 * the audio file over HTTP and gives the view its local path.
 */
package com.belvavik.olinking.presenter;

import android.text.TextUtils;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.callback.FileCallback;
import com.belvavik.app.common.http.request.GetRequest;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.olinking.bean.vo.ScheduleVo;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IScheduleDao;
import com.belvavik.olinking.dao.impl.ScheduleDao;
import com.belvavik.olinking.schedule.iview.IModifyScheduleView;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ModifySchedulePresenter extends BasePresenterImpl {

    private IModifyScheduleView iModifyScheduleView;
    private IScheduleDao iScheduleDao;

    public ModifySchedulePresenter(IModifyScheduleView iModifyScheduleView) {
        this.iModifyScheduleView = iModifyScheduleView;
        // Each presenter instance creates its own ScheduleDao, which lives as long as the
        // presenter.
        this.iScheduleDao = new ScheduleDao();
    }

    /**
     * 取消日程
     *
     * @param scheduleId 日程Id
     */
    public void cancelSchedule(String scheduleId) {
        // There is no subscribeOn, so the removal runs where the dao's Observable schedules it, or
        // on the calling thread if it sets none; only delivery moves to the main thread.
        iScheduleDao.removeSchedule(scheduleId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        // dismissLoading is called on both the success and the error path, so a
                        // loading indicator shown before this call is closed either way.
                        iModifyScheduleView.dismissLoading();
                        iModifyScheduleView.showModifyResult(responseObject);
                    }
                }, throwable -> {
                    iModifyScheduleView.dismissLoading();
                    // The error is not shown to the view; it goes with the schedule id to the
                    // inherited sendErrorBackToService.
                    sendErrorBackToService("取消日程出错：scheduleId##" + scheduleId + "\nError：" + throwable.getMessage());
                });
    }


    /**
     * 保存修改的日程
     *
     * @param scheduleVo 被修改的日程
     */

    public void saveModifySchedule(ScheduleVo scheduleVo) {
        // Wrapping the value in Observable.just lets subscribeOn(io) apply, so the flatMap that
        // calls the dao's saveModifySchedule runs on an IO thread rather than on the caller's
        // thread.
        Observable.just(scheduleVo).subscribeOn(Schedulers.io()).flatMap(new Func1<ScheduleVo, Observable<ResponseObject>>() {
            @Override
            public Observable<ResponseObject> call(ScheduleVo scheduleVo) {
                return iScheduleDao.saveModifySchedule(scheduleVo);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject object) {
                // The response is passed on unchecked, and no loading indicator is dismissed here,
                // unlike cancelSchedule.
                iModifyScheduleView.showSaveModifyScheduleResult(object);
            }
        }, throwable -> iModifyScheduleView.showErrorMsg("ModifySchedulePresenter##saveModifySchedule##" +
                throwable.getMessage()));
    }

    /**
     * 下载语音
     *
     * @param scheduleId 日程Id
     * @param fileKey    语音KEY
     */

    public void downloadVoice(String scheduleId, final String fileKey) {
        // There is no observeOn, so this callback, downloadEvent and the failure calls on the view
        // run on whatever thread the dao emits on.
        iScheduleDao.downloadVoiceKey(scheduleId, fileKey).subscribe(new Action1<ResponseObject<String>>() {
            @Override
            public void call(ResponseObject<String> object) {
                if (object.isSuccessfully()) { // 下载音频文件
                    // A successful response with null or empty data does nothing, and the view
                    // gets no callback in that case.
                    if (!TextUtils.isEmpty(object.getData())) {
                        downloadEvent(object.getData(), fileKey);
                    }
                } else {
                    // Only the response code reaches the view, not the message.
                    iModifyScheduleView.showFailureMsg(object.getCode());
                }
            }
        }, throwable -> iModifyScheduleView.showErrorMsg("ModifySchedulePresenter##downloadVoice##" + throwable
                .getMessage()));
    }

    /**
     * The file is saved as the key plus ".aac" in the allocated save directory, so key "abc"
     * becomes "abc.aac". The timeout is 5 * 60 * 1000 = 300000 ms, which is five minutes. Progress
     * is ignored, and onError passes the failure message on to the view.
     */
    private void downloadEvent(String fileUrl, final String fileKey) {
        // The target directory comes from FileUtils using the application context, not the
        // screen's context.
        String fileDir = FileUtils.allocateSavePath(TApplication.getApplication());

        // Repeated downloads of the same key use the same file name.
        String fileName = fileKey + ".aac";

        ((GetRequest) OkGo.get(fileUrl).tag(this)).timeConsumingExecute(5 * 60 * 1000L, new FileCallback(fileDir, fileName) {
            @Override
            public void downloadProgress(long curLength, long totalLength, float speed, long networkSpeed) {
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                // The view receives the absolute path of the file the callback wrote.
                iModifyScheduleView.onfinishVoiceDownload(file.getAbsolutePath());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The FileCallback base handling runs first, before the view is told about the
                // failure.
                super.onError(call, response, e);
                iModifyScheduleView.showErrorMsg("ModifySchedulePresenter##downloadEvent##" + e.getMessage());
            }
        });
    }
}
