/*
 * Requests one employee's attendance record for a given year and month. It posts company,
 * employee, year and month fields and lets HttpHelper.getNettyResponseObject both send the request
 * and parse the reply, instead of mapping the body string by hand as AttendanceImpl does.
 */
package com.belvavik.olinking.dao.impl;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IAttendanceRecordDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class AttendanceRecordImpl implements IAttendanceRecordDao {
    @Override
    public Observable<NettyResponseObject> getAttendanceRecordRequest(String companyId, String empId, String year, String month) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_LOAD_ATTENDANCE_RECORD);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("empId", empId);
        params.put("year", year);
        params.put("month", month);
        return HttpHelper.getNettyResponseObject(NettyHttpRequestUtils.setPostParams(postRequest, params));
    }
}
