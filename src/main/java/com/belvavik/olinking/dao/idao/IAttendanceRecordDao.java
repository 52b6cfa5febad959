/*
 * A single Rx call for attendance records, answered with an untyped NettyResponseObject.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.NettyResponseObject;

import rx.Observable;

public interface IAttendanceRecordDao {
    Observable<NettyResponseObject> getAttendanceRecordRequest(String userId, String companyId, String internal, String rest1);
}
