/*
 * Supplies RecyclerView's DiffUtil with rules for comparing InvoiceTypeBean items: identity comes
 * from matching ids, and content equality from comparing the two beans' Gson JSON forms.
 */
package com.belvavik.olinking.bean.diffitem;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;
import com.belvavik.olinking.application.invoice.bean.InvoiceTypeBean;

public class InvoiceTypeDiff extends DiffUtil.ItemCallback<InvoiceTypeBean> {
    @Override
    public boolean areItemsTheSame(@NonNull InvoiceTypeBean oldItem,
                                   @NonNull InvoiceTypeBean newItem) {
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull InvoiceTypeBean oldItem,
                                      @NonNull InvoiceTypeBean newItem) {
        Gson gson = new Gson();
        // Equal JSON means every field Gson serializes matches, so the bean needs no equals()
        // override.
        return gson.toJson(oldItem).equals(gson.toJson(newItem));
    }
}
