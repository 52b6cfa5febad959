package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;

import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;

class RemoveAttachmentListener implements OnItemClickListener {
    final StartApprovalActivity activity;
    final View view;

    RemoveAttachmentListener(StartApprovalActivity aty, View v) {
        activity = aty;
        view = v;
    }

    /**
     * Only the first dialog item removes the view, and a null view is ignored. The layout is
     * reached through the activity's own field.
     */
    @Override
    public void onItemClick(Object data, int position) {
        if (position == 0 && view != null) {
            activity.mLayoutAttachment.removeView(view);
        }
    }
}
