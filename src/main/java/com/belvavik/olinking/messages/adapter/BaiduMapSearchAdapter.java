/*
 * Lists PoiInfo search results in a RecyclerView, each row showing the name and address, and
 * reports taps to an optional listener with the tapped view, its position and its entry. setDatas
 * replaces the whole list, and rows read their data from it only when bound or tapped.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.belvavik.olinking.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapSearchAdapter extends RecyclerView.Adapter {

    /**
     * Final, so only the contents change; the click handler reads this same list.
     */
    final List<PoiInfo> mData;

    public BaiduMapSearchAdapter() {
        this.mData = new ArrayList<>();
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position, PoiInfo info);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setDatas(List<PoiInfo> datas) {
        // A null or empty result leaves the current list and rows as they are, so the earlier
        // results stay on screen.
        if (datas != null && !datas.isEmpty()) {
            mData.clear();
            mData.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_baidu_map_search, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PoiInfo model = mData.get(position);
        final LViewHolder vH = (LViewHolder) holder;
        vH.vLocation.setText(model.name);
        vH.vDetail.setText(model.address);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Not static, so the click handler can reach mListener and mData of the adapter that created
     * it.
     */
    class LViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_location)
        TextView vLocation;
        @BindView(R.id.tv_location_detail)
        TextView vDetail;

        public LViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not at bind time, so it stays right
                    // after items move; NO_POSITION, while the row is being removed, is skipped.
                    if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(v, getAdapterPosition(), mData.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
