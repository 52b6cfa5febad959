/*
 * Shows a list of deduction types as one text row each, labelled with the deduction name. A tap on
 * a row is passed to the optional ClickListener with the bean and the row position. setData
 * replaces the list and redraws every row.
 */
package com.belvavik.olinking.application.invoice.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.application.invoice.bean.DeductionTypeBean;
import com.belvavik.olinking.databinding.ItemTextViewBinding;

import java.util.ArrayList;
import java.util.List;

public class DeductionTypeAdapter extends RecyclerView.Adapter<DeductionTypeAdapter.ListViewHolder>{

    /**
     * Starts empty, so the item count is zero until setData is called.
     */
    List<DeductionTypeBean> list = new ArrayList<>();
    ClickListener clickListener;
    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewHolder(ItemTextViewBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        holder.binding.textView.setText(list.get(position).getDeductionName());
        // The listener is set again on every bind and captures the position that was current at
        // bind time.
        holder.itemView.setOnClickListener(view -> {
            if(clickListener != null){
                clickListener.click(list.get(position),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<DeductionTypeBean> data) {
        // The caller's list object itself is stored, not copied, so later changes to it are drawn
        // only after another notify.
        list  = data;
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class ListViewHolder extends RecyclerView.ViewHolder{
        ItemTextViewBinding binding;
        public ListViewHolder(ItemTextViewBinding itemView) {
            // The row is inflated with attachToParent false, so its root has no parent and
            // getRootView returns that root itself.
            super(itemView.getRoot().getRootView());
            binding=itemView;
        }
    }

    public interface ClickListener{
        void click(DeductionTypeBean deductionType,int position);
    }
}
