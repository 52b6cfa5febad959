/*
 * Requests one employee's attendance records of one kind for a month. It sends a POST to the
 * record-detail URL with company, employee, record kind, year, month and page index, and returns
 * the reply as an Observable of NettyResponseObject.
 */
package com.belvavik.olinking.dao.impl;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IAttendanceRecordDetailDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * One employee's attendance records of one kind (late, early, missed ...) in a month, one page at
 * a time.
 */
public class AttendanceRecordDetailImpl implements IAttendanceRecordDetailDao {
    @Override
    public Observable<NettyResponseObject> AttendanceRecordDetailRequest(String companyId, String empId, String action,
                                                                         String year, String month, String pageIndex) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_LOAD_ATTENDANCE_RECORD_DETAIL);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("empId", empId);
        // The action argument is sent under the key "type", so the record kind travels through
        // action.
        params.put("type", action);
        params.put("year", year);
        params.put("month", month);
        // The page index is passed through unchanged; paging is left to the server and the caller.
        params.put("pageIndex", pageIndex);
        return HttpHelper.getNettyResponseObject(NettyHttpRequestUtils.setPostParams(postRequest, params));
    }
}
