/*
 * View contract extending IBaseView that receives attendance data as a raw string, or a failure
 * message.
 */
package com.belvavik.olinking.application.attendance.iview;

import com.belvavik.olinking.base.IBaseView;

public interface  IAttendanceCalendarView extends IBaseView  {
    void showAttendData(String result);

    void showAttendDataFail(String message);
}
