/*
 * Backs the horizontal title trail: a list of strings, each drawn as a row with a title and an
 * arrow image, where the arrow is hidden on the first row. setDatas replaces the whole list and
 * setData appends one title. Row taps report the title and its adapter position to the single
 * registered listener.
 */
package com.belvavik.olinking.contact.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalMenubarAdapter extends RecyclerView.Adapter {
    private ClickOnMenubarListener mListener;
    private final List<String> mDatas = new ArrayList<>();

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void addClickOnMenubarListener(ClickOnMenubarListener listener) {
        mListener = listener;
    }

    public void setDatas(List<String> datas){
        if (datas == null) {
            return;
        }

        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not reach it.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setData(String data){
        if (data == null) {
            return;
        }

        mDatas.add(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_menubar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LViewHolder viewHolder = (LViewHolder)holder;
        // For titles A, B and C, the rows read A, then arrow B, then arrow C.
        if (position == 0) {
            viewHolder.vArrow.setVisibility(View.GONE);
        } else {
            viewHolder.vArrow.setVisibility(View.VISIBLE);
        }
        viewHolder.vTitle.setText(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface ClickOnMenubarListener {
        void clickOnMenubar(String title, int position);
    }

    /**
     * An inner, non-static class, so the click handler can read mDatas and mListener.
     */
    class LViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView vArrow;
        @BindView(R.id.tv)
        TextView vTitle;

        public LViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION while the row is being removed, or after
                // a data set change that has not yet been laid out; such taps are dropped.
                int pos = getAdapterPosition();
                if(mListener != null && pos != RecyclerView.NO_POSITION) {
                    mListener.clickOnMenubar(mDatas.get(pos), pos);
                }
            });
        }
    }
}
