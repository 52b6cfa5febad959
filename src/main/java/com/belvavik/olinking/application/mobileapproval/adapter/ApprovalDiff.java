/*
 * Lets DiffUtil match ApprovalForm rows by id, and treat them as unchanged only when both
 * serialize to identical JSON through GsonUtils.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.bean.ApprovalForm;

public class ApprovalDiff extends DiffUtil.ItemCallback<ApprovalForm> {
    @Override
    public boolean areItemsTheSame(ApprovalForm oldItem, ApprovalForm newItem) {
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(ApprovalForm oldItem, ApprovalForm newItem) {
        // Any field that differs in the JSON marks the row as changed, so it is rebound.
        return GsonUtils.Java2Json(oldItem).equals(GsonUtils.Java2Json(newItem));
    }
}
