/*
 * Sends three attendance-appeal requests: preview an attachment, delete attachments and submit an
 * appeal. Each one fills a HashMap of form fields, applies it with
 * NettyHttpRequestUtils.setPostParams and hands the request to HttpHelper.getResponseObject, which
 * does the parsing. The class keeps no state.
 */
package com.belvavik.olinking.dao.impl;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IAttendanceAppealDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class AttendanceAppealImpl implements IAttendanceAppealDao {
    @Override
    public Observable<ResponseObject> previewAttach(String clientType, String docId, String companyId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_PREVIEW_ATTACH);
        Map<String, Object> params = new HashMap<>();
        params.put("clientType", clientType);
        params.put("docId", docId);
        params.put("companyId", companyId);
        // The return value of setPostParams is not used here; the same request object is then
        // sent. commitAppealRequest instead sends whatever setPostParams returns.
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }

    @Override
    public Observable<ResponseObject> deleteAttach(String id, String docIds, String companyId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_DELETE_ATTACH);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // docIds is a single string, so any joining of several ids must already be done by the
        // caller.
        params.put("docIds", docIds);
        params.put("companyId", companyId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }

    @Override
    public Observable<ResponseObject> commitAppealRequest(String companyId, String clockId, String reason, String attaches) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_ATTENDANCE_APPEAL);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("clockId", clockId);
        params.put("reason", reason);
        params.put("attaches", attaches);
        // Unlike the two methods above, this sends the value returned by setPostParams, relying on
        // it to hand back a request carrying the fields.
        return HttpHelper.getResponseObject(NettyHttpRequestUtils.setPostParams(request, params));
    }
}
