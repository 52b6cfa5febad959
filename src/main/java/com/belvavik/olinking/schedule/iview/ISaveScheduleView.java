/*
 * Receives the response object returned when a schedule is saved.
 */
package com.belvavik.olinking.schedule.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;

public interface ISaveScheduleView extends IBaseView {

    void showResultForSaveSchedule(ResponseObject responseObject);
}
