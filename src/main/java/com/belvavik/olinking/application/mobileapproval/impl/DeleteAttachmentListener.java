/*
 * Confirm-dialog callback for one attachment: picking the first entry asks the start-approval
 * activity's presenter to delete that attachment.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;

class DeleteAttachmentListener implements OnItemClickListener {
    final StartApprovalActivity activity;
    final AttachItem attachItem;

    DeleteAttachmentListener(StartApprovalActivity activity, AttachItem item) {
        this.activity = activity;
        attachItem = item;
    }

    @Override
    public void onItemClick(Object data, int position) {
        if (position == 0) {
            // The item's id is passed as both the first and the last argument, along with its path
            // and the current company id.
            activity.mPresenter.deleteAttach(attachItem.getId(),
                    attachItem.getAttachPath(), GlobalInfoOA.getInstance().getCompanyId(),
                    attachItem.getId());
        }
    }
}
