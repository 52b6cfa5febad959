/*
 * Shows a list of invoice type names, one text row each, and reports taps with the tapped bean and
 * its position. setData replaces the list reference outright and refreshes every row; the list
 * starts empty, so nothing shows until data arrives. The click listener is optional and is read
 * when a tap happens, not when the row is bound.
 */
package com.belvavik.olinking.application.invoice.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.application.invoice.bean.InvoiceTypeBean;
import com.belvavik.olinking.databinding.ItemTextViewBinding;

import java.util.ArrayList;
import java.util.List;

public class InvoiceTypeAdapter extends RecyclerView.Adapter<InvoiceTypeAdapter.ListViewHolder> {
    List<InvoiceTypeBean> list = new ArrayList<>();
    ClickListener clickListener;

    static class ListViewHolder extends RecyclerView.ViewHolder {
        ItemTextViewBinding binding;

        public ListViewHolder(ItemTextViewBinding binding) {
            // The binding was inflated with attachToRoot false, so getRootView gives the binding's
            // root itself.
            super(binding.getRoot().getRootView());
            this.binding = binding;
        }
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewHolder(ItemTextViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        holder.binding.textView.setText(list.get(position).getTypeName());
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                // The lambda reads the list field at tap time, with the position captured when the
                // row was bound.
                clickListener.click(list.get(position),position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<InvoiceTypeBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void click(InvoiceTypeBean invoiceTypeBean,int position);
    }
}
