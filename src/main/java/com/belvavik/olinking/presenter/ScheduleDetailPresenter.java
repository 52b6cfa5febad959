/*
 * Loads one schedule's details, lets the user leave a schedule, and fetches a schedule's voice
 * annotation as an .aac file, reporting every result to an IScheduleDetailView. Loading details
 * shows the locally stored copy first and then the server copy. The voice download takes two
 * steps: downloadVoice asks the DAO for a download URL, and the private downloadEvent fetches that
 * URL with OkGo into the app's save path and hands the file path to the view. DAO failures go to
 * showFailureMsg with the response code, and exceptions go to showErrorMsg tagged with class and
 * method.
 */
package com.belvavik.olinking.presenter;

import android.text.TextUtils;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.callback.FileCallback;
import com.belvavik.app.common.http.request.GetRequest;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.olinking.bean.Schedule;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IScheduleDao;
import com.belvavik.olinking.dao.impl.ScheduleDao;
import com.belvavik.olinking.schedule.iview.IScheduleDetailView;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class ScheduleDetailPresenter extends BasePresenterImpl {
    private IScheduleDetailView iScheduleDetailView;
    private IScheduleDao iScheduleDao;

    public ScheduleDetailPresenter(IScheduleDetailView iScheduleDetailView) {
        this.iScheduleDetailView = iScheduleDetailView;
        iScheduleDao = new ScheduleDao();
    }

    /**
     * 得到日程详情
     *
     * @param scheduleId 日程ID
     * @param userId     用户ID
     * @param operateId  可操作人ID
     */
    public void getScheduleDetail(String scheduleId, String userId, String operateId) {
        // The first observeOn makes the flatMap body run on the main thread, so the local copy can
        // be shown at once. flatMap then starts one server request for each local item emitted,
        // and the second observeOn brings the reply back to the main thread. A null local result
        // only skips the early display; the server request still runs. An exception in either step
        // reaches the single error handler.
        iScheduleDao.getLocalScheduleDetail(scheduleId, userId, operateId)
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<Schedule, Observable<ResponseObject<Schedule>>>() {

            @Override
            public Observable<ResponseObject<Schedule>> call(Schedule schedule) {
                if (schedule != null) {
                    iScheduleDetailView.showScheduleDetailInfo(schedule);
                }
                return iScheduleDao.getScheduleDetail(scheduleId, userId, operateId);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObject -> {
                    if (responseObject.isSuccessfully()) {
                        // If the server succeeds with null data, nothing more is shown, so any
                        // local copy already displayed stays on screen.
                        if (responseObject.getData() != null) {
                            iScheduleDetailView.showScheduleDetailInfo(responseObject.getData());
                        }
                    } else {
                        iScheduleDetailView.showFailureMsg(responseObject.getCode());
                    }
                }, e -> iScheduleDetailView.showErrorMsg("ScheduleDetailPresenter##getScheduleDetail##" + e.getMessage()));
    }

    /**
     * 退出日程
     *
     * @param scheduleId 日程ID
     */
    public void exitSchedule(String scheduleId) {
        iScheduleDao.quitSchedule(scheduleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        // This method does not check isSuccessfully; the whole ResponseObject goes
                        // to the view on both success and failure.
                        iScheduleDetailView.showQuitScheduleResult(responseObject);
                    }
                }, e -> iScheduleDetailView.showErrorMsg("ScheduleDetailPresenter##exitSchedule##" + e.getMessage()));

    }

    /**
     * 下载语音批注
     */
    public void downloadVoice(String scheduleId, final String recode) {
        // There is no observeOn here, so both callbacks, including the view calls, run on
        // whichever thread the DAO's Observable emits on. A successful response with a null or
        // empty key ends the flow without any message; otherwise the returned string is used as
        // the download URL.
        iScheduleDao.downloadVoiceKey(scheduleId, recode).subscribe(new Action1<ResponseObject<String>>() {
            @Override
            public void call(ResponseObject<String> responseObject) {
                if (responseObject.isSuccessfully()) {
                    if (!TextUtils.isEmpty(responseObject.getData())) {
                        downloadEvent(responseObject.getData(), recode);
                    }
                } else {
                    iScheduleDetailView.showFailureMsg(responseObject.getCode());
                }
            }
        }, e -> iScheduleDetailView.showErrorMsg("ScheduleDetailPresenter##downloadVoice##" + e.getMessage()));
    }

    /**
     * 开始下载
     */
    private void downloadEvent(String url, String recode) {
        // The file is saved in the directory returned by FileUtils.allocateSavePath, named recode
        // plus ".aac", so downloading the same recode twice targets the same file name.
        final String currentPath = FileUtils.allocateSavePath(TApplication.getApplication());
        final String fileName = recode + ".aac";
        ((GetRequest) OkGo.get(url).tag(this)).timeConsumingExecute(300000L, new FileCallback(currentPath, fileName) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // The view receives the saved file's absolute path, not the URL or the recode.
                iScheduleDetailView.onfinishVoiceDownload(file.getAbsolutePath());
            }

            // Progress updates arrive here but are not passed on; the view hears only about
            // completion or failure.
            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

            // Failures go to the FileCallback default handling and are also reported to the view
            // as an error message.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                iScheduleDetailView.showErrorMsg("ScheduleDetailPresenter##downloadEvent##" + e.getMessage());
            }
        });
    }
}
