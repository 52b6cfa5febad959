/*
 * View contract with one callback that displays an approval status object.
 */
package com.belvavik.olinking.user.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.ApprovalStatus;

public interface ISetApprovalPswView extends IBaseView {

    /**
     * 显示审批状态
     *
     * @param status 审批状态
     */
    void showApprovalStatus(ApprovalStatus status);
}
