/*
 * Shows a filtered list of PartnerContacts in a RecyclerView using view binding. setData copies
 * the matching contacts into the adapter's own list and refreshes every row. onBindViewHolder
 * fills each row and forwards row taps to the registered listener, passing that row's contact.
 */
package com.belvavik.olinking.contact.test;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.bean.PartnerContacts;
import com.belvavik.olinking.databinding.ViewholderContactBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 合作伙伴的联系人列表
 */
public class EmpsOfSupplierAdapter extends RecyclerView.Adapter<EmpsOfSupplierAdapter.LViewHolder> {

    /**
     * The adapter keeps its own copy, so later changes to the list passed to setData do not show
     * until setData is called again.
     */
    private final List<PartnerContacts> mDatas = new ArrayList<>();
    private OnItemShortClick mListener;

    public EmpsOfSupplierAdapter() {
    }

    /**
     * @param keyword 只显示名字或电话含有关键字的联系人，为空时全部显示
     */
    public void setData(List<PartnerContacts> datas, String keyword) {
        // The list is replaced, not appended to, and a null list leaves the adapter empty.
        // Matching is a case-sensitive substring test. For example, keyword "13" keeps a contact
        // whose phone is "13800" even when the name lacks it, and a null or empty keyword keeps
        // every contact.
        mDatas.clear();
        if (datas != null) {
            for (PartnerContacts contact : datas) {
                if (TextUtils.isEmpty(keyword)
                        || (contact.getName() != null && contact.getName().contains(keyword))
                        || (contact.getPhone() != null && contact.getPhone().contains(keyword))) {
                    mDatas.add(contact);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemShortClickListener(OnItemShortClick listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public LViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LViewHolder(ViewholderContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LViewHolder holder, int position) {
        PartnerContacts entity = mDatas.get(position);
        holder.binding.ivAvatar.loadImage(entity.getIcon(), entity.getName());
        holder.binding.tvName.setText(entity.getName());
        holder.binding.tvPosition.setText(entity.getPhone());
        // The state badge of the row layout is hidden on every row of this adapter.
        holder.binding.csbState.setVisibility(View.GONE);
        // A new lambda is created on each bind and captures this row's entity, so a recycled
        // holder reports the contact it now shows. mListener is read at tap time, so a listener
        // set after binding still receives taps.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onShortClick(v, entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class LViewHolder extends RecyclerView.ViewHolder {
        final ViewholderContactBinding binding;

        LViewHolder(ViewholderContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemShortClick {
        void onShortClick(View view, PartnerContacts partnerContact);
    }
}
