/*
 * Shows incoming partner requests in a RecyclerView. Each row has an avatar, a name and a remark,
 * plus either agree and refuse buttons or a result text, chosen by the request's status. setDatas
 * copies a list into the adapter and redraws it. onBindViewHolder reads rows by position and
 * forwards row taps, agree and refuse to the one listener set through addOnOperatePartnerListener.
 * onAgreeOrRefuseSuccessfully then rebinds just the affected row from the current list.
 */
package com.belvavik.olinking.contact.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.NewPartner;
import com.belvavik.olinking.customerview.PortraitView;

import java.util.ArrayList;
import java.util.List;

public class NewPartnerAdapter extends RecyclerView.Adapter<NewPartnerAdapter.NewFriendsViewHolder> {
    /**
     * The adapter owns this list; setDatas copies the items in, so adding or removing items in the
     * caller's list does not change what is shown.
     */
    private final List<NewPartner> mList = new ArrayList<>();
    /**
     * This may stay null. Every click handler reads it at click time, so a listener set after
     * binding still gets later clicks.
     */
    private OnOperatePartnerListener mListener;
    @Override
    public NewFriendsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_friends, parent, false);
        return new NewFriendsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewFriendsViewHolder holder, int position) {
        NewPartner newPartner = mList.get(position);
        // Listeners are set again on every bind because a recycled holder still carries the ones
        // from its previous row.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPartnerClick(newPartner);
            }
        });
        holder.tvName.setText(newPartner.getPartnerName());
        holder.ivAvatar.loadImage(null, newPartner.getPartnerName());
        holder.tvMessage.setText(newPartner.getRemark());
        // Status 0 (pending) hides the result and shows both buttons. Status 1 and 2 hide the
        // buttons and show the fixed agreed or refused text. Any other status changes no
        // visibility, so the row keeps what the holder last showed.
        switch (newPartner.getStatus()) {
            case 0://待处理
                holder.tvResult.setVisibility(View.GONE);
                holder.btnAgree.setVisibility(View.VISIBLE);
                holder.btnRefuse.setVisibility(View.VISIBLE);
                holder.btnAgree.setOnClickListener(v -> {
                    if (mListener != null) {
                        // This is the position captured at bind time. It is passed back with the
                        // partner, and onAgreeOrRefuseSuccessfully takes a position in the same
                        // form to redraw that row.
                        mListener.onAddPartner(newPartner, position);
                    }
                });
                holder.btnRefuse.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onRefusePartner(newPartner, position);
                    }
                });
                break;
            case 1://已同意
                holder.btnAgree.setVisibility(View.GONE);
                holder.btnRefuse.setVisibility(View.GONE);
                holder.tvResult.setVisibility(View.VISIBLE);
                holder.tvResult.setText("已同意");
                break;
            case 2://已拒绝
                holder.btnAgree.setVisibility(View.GONE);
                holder.btnRefuse.setVisibility(View.GONE);
                holder.tvResult.setVisibility(View.VISIBLE);
                holder.tvResult.setText("已拒绝");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void onAgreeOrRefuseSuccessfully(int operate, int position) {
        // mList.get throws if position is outside the current list, so the position must still be
        // valid for the data set last. notifyItemChanged then rebinds only that row, which reads
        // the partner's status again.
        NewPartner partner = mList.get(position);
        notifyItemChanged(position);
    }

    public void setDatas(List<NewPartner> datas, String type) {
        // A null list is ignored and the current rows stay. An empty list clears them.
        if (datas != null) {
            mList.clear();
            mList.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void addOnOperatePartnerListener(OnOperatePartnerListener listener) {
        this.mListener = listener;
    }

    public interface OnOperatePartnerListener {
        void onAddPartner(NewPartner partner, int position);

        void onRefusePartner(NewPartner partner, int position);

        void onPartnerClick(NewPartner partner);
    }

    /**
     * ButterKnife.bind in the constructor fills all six fields, so they are ready before
     * onBindViewHolder touches them.
     */
    class NewFriendsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        PortraitView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_agree)
        Button btnAgree;
        @BindView(R.id.btn_disagree)
        Button btnRefuse;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.tv_message)
        TextView tvMessage;

        public NewFriendsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
