/*
 * View contract, extending IBaseView, whose callbacks report a submission message, an attachment
 * preview response, upload progress by id, and the outcomes of uploading and deleting attachments,
 * each carrying the attachment's id and path.
 */
package com.belvavik.olinking.application.attendance.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.AttachItem;

public interface  IAttendanceAppealView extends IBaseView {
    /**
     * 提交考勤申诉结果
     */
    void showFieldAttendanceResult(String message);

    void previewAttach(ResponseObject responseObject);

    void updateUploadStatus(String id, float progress);

    void showResultForUploadAttach(String status, String message, String id, AttachItem result, String filePath);


    void showResultForDeleteAttach(ResponseObject result, String attachId, String attachPath);

}
