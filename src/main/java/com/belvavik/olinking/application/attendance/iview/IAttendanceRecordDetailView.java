/*
 * View contract extending IBaseView that receives one record's data as a raw string, or an error
 * message.
 */
package com.belvavik.olinking.application.attendance.iview;

import com.belvavik.olinking.base.IBaseView;

public interface IAttendanceRecordDetailView extends IBaseView {

    void showAttendanceRecordData(String data);

    void showAttendanceRecordDataError(String message);
}
