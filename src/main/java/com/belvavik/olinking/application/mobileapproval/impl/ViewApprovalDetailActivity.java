/*
 * Launches the shared approval detail screen in a read-only mode for viewing a linked form. The
 * static start method packs its arguments into an Intent aimed at this subclass, and isReadOnly
 * answers true to the check it inherits.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.content.Context;
import android.content.Intent;

/**
 * 只读的审批详情（从关联表单打开）：与审批详情同一界面（表单、附件、关联表单和审批意见），没有操作按钮、聊天和约谈
 */
public class ViewApprovalDetailActivity extends ApprovalDetailActivity {

    /**
     * @param type 打开来源，5为关联表单
     */
    public static void start(Context context, String id, int status, int type, String companyId, String receiverId) {
        Intent intent = new Intent(context, ViewApprovalDetailActivity.class);
        // Extras use plain string keys, and the receiving activity must read these exact keys, so
        // a renamed key is silently lost.
        intent.putExtra("id", id);
        intent.putExtra("status", status);
        intent.putExtra("type", type);
        intent.putExtra("companyId", companyId);
        intent.putExtra("receiverId", receiverId);
        context.startActivity(intent);
    }

    @Override
    boolean isReadOnly() {
        return true;
    }
}
