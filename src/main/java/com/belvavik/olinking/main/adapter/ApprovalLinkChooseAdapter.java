/*
 * Shows approval forms as RecyclerView rows, each labelled from the form number, the creator name
 * and the form name. setData keeps the caller's list itself rather than a copy, so clearData also
 * empties that list. getSelectId joins the ids of every row currently held. Row taps reach the
 * registered listener only when the adapter was built with ChooseAdapterType.SINGLE, and that type
 * is fixed in the constructor.
 */
package com.belvavik.olinking.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.databinding.ChooseListPopupwindowItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ApprovalLinkChooseAdapter extends RecyclerView.Adapter<ApprovalLinkChooseAdapter.AreaViewHolder> {

    private Context context;
    /**
     * Set once at construction; only SINGLE lets row taps reach itemClickListener.
     */
    private ChooseAdapterType adapterType;
    private List<ApprovalFormDetailVo> dataList = new ArrayList<>();
    private OnAreaItemClickListener itemClickListener;

    public ApprovalLinkChooseAdapter(Context context, ChooseAdapterType adapterType) {
        this.context = context;
        this.adapterType = adapterType;
    }

    /**
     * Stores the reference as it is and redraws every row. data must not be null, since
     * getItemCount calls size on it.
     */
    public void setData(List<ApprovalFormDetailVo> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public List<ApprovalFormDetailVo> getSelectData() {
        return new ArrayList<>();
    }

    /**
     * Joins the id of every held item, with commas and no spaces: ids 3, 7 and 9 give "3,7,9", and
     * an empty list gives an empty string. A comma goes before each id except the first, which is
     * found by checking whether the builder is still empty.
     */
    public String getSelectId() {
        StringBuilder ids = new StringBuilder();
        for (ApprovalFormDetailVo detail : dataList) {
            int length = ids.length();
            if (length != 0) {
                ids.append(',');
            }
            ids.append(detail.getId());
        }
        return ids.toString();
    }

    public void setOnItemClickListener(OnAreaItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public AreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.choose_list_popupwindow_item, null);
        return new AreaViewHolder(ChooseListPopupwindowItemBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(@NonNull AreaViewHolder holder, int position) {
        ApprovalFormDetailVo detail = dataList.get(position);
        // Drops everything up to and including the first hyphen of the form number, so "AB-17"
        // becomes "17" and "AB-C-9" becomes "C-9". A number without a hyphen is shown whole.
        // getApplNo must not return null.
        String text = detail.getApplNo().contains("-") ?
                detail.getApplNo().substring(detail.getApplNo().indexOf('-') + 1) :
                detail.getApplNo();
        String userName = detail.getCreatorName();
        String name = detail.getApplName();
        // With text "17", creator "Creator" and name "Trip", the row reads "17-Creator-Trip".
        String listName = text + "-" + userName + "-" + name;
        holder.tvName.setText(listName);
        // The check mark and the white background are reset on every bind, because holders are
        // reused for other rows.
        holder.iv_choice.setVisibility(View.GONE);
        holder.rl_area_list_item_bg.setBackgroundColor(context.getColor(R.color.white));
        holder.rl_area_list_item_bg.setOnClickListener(v -> {
            if (itemClickListener != null && adapterType == ChooseAdapterType.SINGLE) {
                // The position is read when the tap happens rather than at bind time, so it
                // reflects moves made after binding.
                itemClickListener.onAreaItemClick(detail, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnAreaItemClickListener {
        void onAreaItemClick(ApprovalFormDetailVo detail, int position);
    }

    public enum ChooseAdapterType {
        SINGLE,
        MUTIL
    }

    static class AreaViewHolder extends RecyclerView.ViewHolder {
        ChooseListPopupwindowItemBinding binding;
        TextView tvName;
        ImageView iv_choice;
        RelativeLayout rl_area_list_item_bg;

        public AreaViewHolder(ChooseListPopupwindowItemBinding mBinding) {
            super(mBinding.getRoot().getRootView());
            this.binding = mBinding;
            iv_choice = binding.ivChoice;
            tvName = binding.tvName;
            rl_area_list_item_bg = binding.rlAreaListItemBg;
        }
    }
}
