/*
 * A single Rx call that fetches attendance ranking data as an untyped NettyResponseObject.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.NettyResponseObject;

import rx.Observable;

public interface IAttendanceChartDao {
    Observable<NettyResponseObject> getAttendanceRankRequest(String userId, String companyId, String internal, String rest1);
}
