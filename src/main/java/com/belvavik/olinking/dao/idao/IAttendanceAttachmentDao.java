/*
 * Two Rx calls for attendance attachment details, committing an appeal and sending a sign request,
 * each passing its arguments as Strings.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.ResponseObject;

import rx.Observable;

/**
 * 描述：考勤附件详情的接口
 */
public interface IAttendanceAttachmentDao {
    Observable<ResponseObject> commitAppealRequest(String userId, String companyId, String internal, String rest1);

    Observable<ResponseObject> signRequest(String userId, String companyId, String signType, String rest1, String rest2);
}
