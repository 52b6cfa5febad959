/*
 * Clock-in with location and Wi-Fi details, plus current and per-year attendance data, all
 * returned as NettyResponseObject.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.NettyResponseObject;

import rx.Observable;

/**
 * 描述：考勤打卡
 */
public interface IAttendanceDao {
    /**
     * Coordinates, Wi-Fi MAC address and name, the location URL and the address are all passed as
     * Strings.
     */
    Observable<NettyResponseObject> AttendanceRequest(String userId, String companyId, String longitude, String latitude, String wifiMac, String wifiName, String locationAddrUrl, String address);
    Observable<NettyResponseObject> getAttendData(String userId, String companyId);
    Observable<NettyResponseObject> getMonthAttendData(String userId, String companyId, String currYear, String domainUrl);
}
