/*
 * Lists Company entries as rows with a portrait, name, code and an agree button, and passes agree
 * taps to a single ClickOnAgreeListener. It keeps its own list, which setDatas replaces as a
 * whole, and each recycled row is bound again from that list.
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
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.customerview.PortraitView;

import java.util.ArrayList;
import java.util.List;

public class SearchSupplierAdapter extends RecyclerView.Adapter {
    /**
     * setDatas copies into this list, so later changes to the caller's list do not show until
     * setDatas is called again.
     */
    private final List<Company> mDatas = new ArrayList<>();
    private ClickOnAgreeListener mListener;
    public SearchSupplierAdapter() {}

    public void setDatas(List<Company> datas) {
        // A null list is ignored and keeps the current rows, while an empty list clears them.
        if (datas == null) {
            return;
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    public void addClickOnAgreeListener (ClickOnAgreeListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_search_supplier, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LViewHolder viewHolder = (LViewHolder) holder;
        final Company entity = mDatas.get(position);
        viewHolder.vIcon.loadImage(entity.getLogo(), entity.getName());
        viewHolder.vName.setText(entity.getName());
        viewHolder.vCNo.setText(entity.getCode());
        // Each bind sets a new listener that captures the Company for this position, so a recycled
        // button reports the row it now shows. mListener is read at click time, so a listener set
        // after binding still receives the tap.
        viewHolder.vAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickOnAgree(v, entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class LViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pv)
        PortraitView vIcon;
        @BindView(R.id.name)
        TextView vName;
        @BindView(R.id.company_no)
        TextView vCNo;
        @BindView(R.id.agree)
        Button vAgree;
        public LViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickOnAgreeListener {
        void clickOnAgree(View v, Company c);
    }
}
