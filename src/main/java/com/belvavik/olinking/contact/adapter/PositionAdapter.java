/*
 * Lists positions by name in a RecyclerView. setData replaces the contents and redraws them, and a
 * tap passes the position's id and name to the listener.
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
import com.belvavik.olinking.bean.Position;

import java.util.ArrayList;
import java.util.List;

public class PositionAdapter extends RecyclerView.Adapter<PositionAdapter.PositionViewHolder> {

    private List<Position> mList;
    private OnPositionItemClickListener onPositionItemClickListener;

    public PositionAdapter() {
        this.mList = new ArrayList<>();
    }

    @Override
    public PositionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_position, parent, false);
        return new PositionViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(PositionViewHolder holder, int position) {
        // The tap listener is set on every bind and captures pos, so a recycled row reports the
        // item bound to it last.
        final Position pos = mList.get(position);
        holder.tvPosition.setText(pos.getName());
        // The divider is hidden only on the last row. With three items, rows 0 and 1 show it and
        // row 2 hides it. notifyDataSetChanged in setData rebinds every row, so the old last row
        // regains its divider.
        holder.divider.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPositionItemClickListener != null) {
                    onPositionItemClickListener.onPositionClick(pos.getId(),pos.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setData(List<Position> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // A null list leaves the current rows untouched, while an empty list clears them.
        if (list == null) return;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnPositionItemClickListener(OnPositionItemClickListener onPositionItemClickListener) {
        this.onPositionItemClickListener = onPositionItemClickListener;
    }

    class PositionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.view_divider)
        View divider;

        public PositionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the tapped position's id and name. Taps are ignored while no listener is set.
     */
    public interface OnPositionItemClickListener{
        void onPositionClick(String id,String name);
    }

}
