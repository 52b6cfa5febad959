/*
 * One Rx call for the detail of an attendance record, and every argument, including the three rest
 * slots, is a String.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.NettyResponseObject;

import rx.Observable;

/**
 * 描述：考勤记录详情接口
 */
public interface IAttendanceRecordDetailDao {
    Observable<NettyResponseObject> AttendanceRecordDetailRequest(String userId, String companyId, String internal, String rest1, String rest2, String rest3);
}
