/*
 * Lists public accounts in a RecyclerView, showing each one's name and a name-based avatar. Row
 * taps go to one registered listener together with the tapped item. setDatas copies the given list
 * into the adapter and redraws. Each holder installs its click listener once, at creation, and
 * looks up the current item by adapter position when tapped.
 */
package com.belvavik.olinking.contact.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.OurPublic;
import com.belvavik.olinking.customerview.PortraitView;

import java.util.ArrayList;
import java.util.List;

public class OurPublicsAdapter extends RecyclerView.Adapter {
    private final List<OurPublic> mDatas = new ArrayList<>();
    private OnItemClickListener mListener;

    /**
     * Null input is ignored and keeps the current rows. Any other list, empty ones included,
     * replaces them.
     */
    public void setDatas(List<OurPublic> datas) {
        if (datas == null) {
            return;
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mListener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_our_publics, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LViewHolder.
        LViewHolder lViewHolder = (LViewHolder) holder;
        OurPublic ourPublic = mDatas.get(position);

        lViewHolder.tvName.setText(ourPublic.getName());

        // No image source is passed here, only the name.
        lViewHolder.pvAvatar.loadImage(null, ourPublic.getName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class LViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pv_avatar)
        PortraitView pvAvatar;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;

        public LViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so a row that moved since binding still
                    // reports its current item. NO_POSITION, which comes back while the data is
                    // changing, skips the callback.
                    int pos = getAdapterPosition();
                    if (mListener != null && pos != RecyclerView.NO_POSITION) {
                        mListener.shortClick(v, mDatas.get(pos));
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void shortClick(View view, OurPublic public1);
    }
}
