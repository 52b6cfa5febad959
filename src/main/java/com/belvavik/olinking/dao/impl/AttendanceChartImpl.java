/*
 * Sends a POST to the attendance-ranking URL with company, year, month and page index as
 * parameters, and returns the reply as an Observable of NettyResponseObject.
 */
package com.belvavik.olinking.dao.impl;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IAttendanceChartDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Monthly attendance ranking of a company, one page at a time.
 */
public class AttendanceChartImpl implements IAttendanceChartDao {
    @Override
    public Observable<NettyResponseObject> getAttendanceRankRequest(String companyId, String year, String month, String pageIndex) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_LOAD_ATTENDANCE_RANKING);
        // Values go into the map as given, including null; year and month are strings, so their
        // format is up to the caller.
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("year", year);
        params.put("month", month);
        params.put("pageIndex", pageIndex);
        return HttpHelper.getNettyResponseObject(NettyHttpRequestUtils.setPostParams(postRequest, params));
    }
}
