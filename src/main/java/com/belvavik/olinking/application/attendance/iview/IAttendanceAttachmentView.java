/*
 * View contract extending IBaseView that reports a submission message, adds a photo file by
 * attachment id and removes one by position.
 */
package com.belvavik.olinking.application.attendance.iview;

import com.belvavik.olinking.base.IBaseView;

import java.io.File;

public interface  IAttendanceAttachmentView extends IBaseView {
    /**
     * 提交考勤申诉结果
     */
    void showFieldAttendanceResult(String message);

    void addPhoto(String attachmentId, File imgFile);

    void removePhoto(int position);
}
