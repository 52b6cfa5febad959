/*
 * Lists invoice types by name using ListAdapter, which diffs each submitted list on a background
 * thread with the DiffUtil callback given to the constructor. A tap on a row hands the row's bean,
 * the tapped view and the row's position to the listener set through setLikeClickListener.
 */
package com.belvavik.olinking.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.application.invoice.bean.InvoiceTypeBean;
import com.belvavik.olinking.databinding.ItemInvoiceTypeBinding;

public class InvoiceTypeAdapter extends ListAdapter<InvoiceTypeBean, InvoiceTypeAdapter.TypeViewHolder> {

    /**
     * Null until setLikeClickListener is called; taps are ignored while it is null.
     */
    ClickListener clickListener;

    public InvoiceTypeAdapter(@NonNull DiffUtil.ItemCallback<InvoiceTypeBean> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeViewHolder(ItemInvoiceTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
        holder.tv.setText(getItem(position).getTypeName());
        // The position and the item are looked up again when the row is tapped.
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            // NO_POSITION (-1) is reported while the row is being removed, or after the list
            // changed but before the next layout. Skipping it keeps getItem from being called with
            // -1.
            if (clickListener != null && current != RecyclerView.NO_POSITION) {
                clickListener.clickEvent(getItem(current), v, current);
            }
        });
    }

    public void setLikeClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickEvent(InvoiceTypeBean bean, View view, int position);
    }


    static class TypeViewHolder extends RecyclerView.ViewHolder {

        TextView tv;

        public TypeViewHolder(ItemInvoiceTypeBinding mBinding) {
            super(mBinding.getRoot().getRootView());
            tv = mBinding.tv;
        }
    }
}
