/*
 * Receives the response object for creating a schedule and, separately, the new schedule's ID.
 */
package com.belvavik.olinking.schedule.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;

public interface INewScheduleView extends IBaseView {
    void showNewScheduleResult(ResponseObject responseObject);

    void showScheduleId(String scheduleId);

}
