/*
 * Posts a sign-in carrying address, attachments and remark, and an attendance appeal. Each is
 * built as a HashMap of form fields, passed through NettyHttpRequestUtils.setPostParams and parsed
 * by HttpHelper.getResponseObject.
 */
package com.belvavik.olinking.dao.impl;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IAttendanceAttachmentDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class AttendanceAttachmentImpl implements IAttendanceAttachmentDao {

    @Override
    public Observable<ResponseObject> signRequest(String companyId, String empId, String address, String attaches, String remark) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_FIELD_ATTENDANCE);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("empId", empId);
        // device is fixed to "android" rather than taken from the caller, so every sign-in sent
        // from this class reports that value.
        params.put("device", "android");
        params.put("address", address);
        params.put("attaches", attaches);
        params.put("remark", remark);
        return HttpHelper.getResponseObject(NettyHttpRequestUtils.setPostParams(request, params));
    }

    /**
     * Sends the same URL and the same four fields as AttendanceAppealImpl.commitAppealRequest, so
     * a change to one should be matched in the other.
     */
    @Override
    public Observable<ResponseObject> commitAppealRequest(String companyId, String clockId, String reason, String attaches) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_ATTENDANCE_APPEAL);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("clockId", clockId);
        params.put("reason", reason);
        params.put("attaches", attaches);
        return HttpHelper.getResponseObject(NettyHttpRequestUtils.setPostParams(request, params));
    }
}
