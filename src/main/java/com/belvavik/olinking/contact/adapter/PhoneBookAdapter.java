/*
 * Shows a list of PickBean contacts by name with a portrait loaded from the name, and reports taps
 * to one listener. setDatas replaces the whole list, while the click handler is attached once per
 * holder and resolves its row at tap time.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.customerview.PortraitView;

import java.util.ArrayList;
import java.util.List;

public class PhoneBookAdapter extends RecyclerView.Adapter {

    private final List<PickBean> mDatas = new ArrayList<>();
    private OnItemClickListener mListener;

    /**
     * A null or empty argument is ignored, so the previous rows stay on screen and an empty list
     * cannot clear the adapter.
     */
    public void setDatas(List<PickBean> pickBeans) {
        if (pickBeans == null || pickBeans.isEmpty())
            return;

        mDatas.clear();
        mDatas.addAll(pickBeans);
        this.notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_phone_book, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LViewHolder h = (LViewHolder) holder;
        PickBean pickBean = mDatas.get(position);
        h.vName.setText(pickBean.getName());
        h.vPortrait.loadImage(null, pickBean.getName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class LViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        PortraitView vPortrait;
        @BindView(R.id.tv_name)
        TextView vName;

        public LViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because holders are reused; NO_POSITION,
                    // when the row was removed or awaits layout, is skipped so mDatas is never
                    // indexed with -1.
                    int pos = LViewHolder.this.getAdapterPosition();
                    if (mListener != null && pos != RecyclerView.NO_POSITION) {
                        mListener.shortClick(v, mDatas.get(pos));
                    }
                }
            });
        }

    }

    /**
     * Receives the tapped row view and the PickBean bound to that row.
     */
    public interface OnItemClickListener {
        void shortClick(View v, PickBean bean);
    }
}
