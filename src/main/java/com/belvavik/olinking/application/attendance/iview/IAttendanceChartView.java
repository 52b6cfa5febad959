/*
 * View contract extending IBaseView that receives chart data as a raw string, or an error message.
 */
package com.belvavik.olinking.application.attendance.iview;

import com.belvavik.olinking.base.IBaseView;

public interface IAttendanceChartView extends IBaseView {

    void showAttendanceChartData(String result);

    void showAttendanceChartDataError(String message);
}
