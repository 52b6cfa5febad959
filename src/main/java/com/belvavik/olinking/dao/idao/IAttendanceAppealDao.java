/*
 * Rx calls for an attendance appeal: previewing and deleting its attachments, and submitting the
 * appeal itself.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.ResponseObject;

import rx.Observable;

public interface IAttendanceAppealDao {
    /**
     * 预览附件
     */
    Observable<ResponseObject> previewAttach(String userId, String lang, String fileId);

    /**
     * 删除附件
     */
    Observable<ResponseObject> deleteAttach(String userId, String lang, String opinionId);

    /**
     * Submits the opinion text against one attendance log id for a user and company.
     */
    Observable<ResponseObject> commitAppealRequest(String userId, String companyId, String logId, String opinionDetail);

}
