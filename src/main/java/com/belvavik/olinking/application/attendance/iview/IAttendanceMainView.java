/*
 * View contract extending IBaseView for a Wi-Fi connection check, attendance data or its error,
 * and sign success with a result string or failure with a message.
 */
package com.belvavik.olinking.application.attendance.iview;

import com.belvavik.olinking.base.IBaseView;

public interface IAttendanceMainView extends IBaseView {
    /**
     * 检查wifi
     * @param isConnectWifi true：已连接，false：未连接
     */
    void checkWifiSetting(boolean isConnectWifi);

    void showAttendanceData(String data);

    void showAttendanceDataError(String message);

    void attendanceSignSuccess(String result);

    void attendanceSignFail(String message);
}
