/*
 * Receives one schedule's details, the response to quitting that schedule, and the local path of a
 * downloaded voice file.
 */
package com.belvavik.olinking.schedule.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.Schedule;

public interface IScheduleDetailView extends IBaseView {
    void showScheduleDetailInfo(Schedule schedule);

    void showQuitScheduleResult(ResponseObject responseObject);

    void onfinishVoiceDownload(String voicePath);

}
