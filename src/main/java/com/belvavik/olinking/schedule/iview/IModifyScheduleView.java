/*
 * Receives response objects for modifying a schedule and for saving the modification, plus the
 * local path of a downloaded voice file.
 */
package com.belvavik.olinking.schedule.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;

public interface IModifyScheduleView extends IBaseView {

    void showModifyResult(ResponseObject responseObject);

    void showSaveModifyScheduleResult(ResponseObject responseObject);

    void onfinishVoiceDownload(String voicePath);
}
