/*
 * Shows an approval form's attachments as rows, followed by one trailing "add" tile, and reports
 * taps through OnItemClickListener. mDatas holds the attachments, and getItemCount adds
 * DEFAULT_COUNT for the tile. onBindViewHolder and the click handlers both treat position
 * mDatas.size() as that tile. setDatas, addData and removeData change the list and post the
 * matching RecyclerView notification.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.utils.FileIconUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 审批表单详情页面图片视频展示
 */

public class ApprovalDetailAdapter extends RecyclerView.Adapter {
    private final List<AttachItem> mDatas;
    private OnItemClickListener mListener;
    private int DEFAULT_COUNT = 1; //加载默认布局

    /**
     * The activity argument is not stored, and the list starts empty, so a new adapter shows only
     * the add tile.
     */
    public ApprovalDetailAdapter(Activity activity) {
        mDatas = new ArrayList<>();
    }

    public void addClickOnItemListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Appends to the items already held rather than replacing them. A null list is ignored and
     * triggers no refresh.
     */
    public void setDatas(List<AttachItem> list) {
        if (list == null)
            return;
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(AttachItem item) {
        if (mDatas == null)
            return;
        int size = mDatas.size();
        mDatas.add(item);
        // Inserting at the old size puts the item just before the add tile. For example, with 2
        // attachments the new one takes position 2 and the tile moves to 3.
        notifyItemRangeInserted(size, 1);
    }

    public void removeData(int position) {
        if (mDatas == null)
            return;
        // Positions at or past the end are ignored, including the add tile's position.
        if (position < mDatas.size()) {
            mDatas.remove(position);
            notifyItemRangeRemoved(position, 1);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_approval_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int postion) {
        LViewHolder viewHolder = (LViewHolder) holder;
        if (mDatas.isEmpty()) {
            viewHolder.iv.setImageResource(R.mipmap.ic_add);
            viewHolder.iv_remove.setVisibility(View.GONE);
            viewHolder.tv_des.setVisibility(View.GONE);
            viewHolder.tv_name.setVisibility(View.GONE);
            viewHolder.tv_time.setVisibility(View.GONE);
        } else {
            // With DEFAULT_COUNT at 1, the last position is the tile. For example, 2 attachments
            // give 3 items, so position 2 gets the add icon and hidden texts.
            if (postion == getItemCount() - DEFAULT_COUNT) {
                viewHolder.iv.setImageResource(R.mipmap.ic_add);
                viewHolder.iv_remove.setVisibility(View.GONE);
                viewHolder.tv_des.setVisibility(View.GONE);
                viewHolder.tv_name.setVisibility(View.GONE);
                viewHolder.tv_time.setVisibility(View.GONE);
            } else {
                viewHolder.iv.setImageResource(FileIconUtils.getFileIcon(mDatas.get(postion).getAttachType()));
                viewHolder.tv_des.setText(mDatas.get(postion).getAttachName());
                viewHolder.tv_name.setText(mDatas.get(postion).getCreatorName());
                // getCreateDate is read as epoch milliseconds and shown to the minute on a 24-hour
                // clock.
                viewHolder.tv_time.setText(DateUtils.format(new Date(mDatas.get(postion).getCreateDate()), "yyyy-MM-dd HH:mm"));
                // a recycled "add" holder has these hidden
                viewHolder.tv_des.setVisibility(View.VISIBLE);
                viewHolder.tv_name.setVisibility(View.VISIBLE);
                viewHolder.tv_time.setVisibility(View.VISIBLE);
                viewHolder.iv_remove.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return DEFAULT_COUNT + mDatas.size();
    }

    public interface OnItemClickListener {
        void clickOnItem(View view, int position, AttachItem item, int type);

        /**
         * @param item     被删除的item
         */
        void clickOnRemove(View view, int position, AttachItem item);
    }

    class LViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_remove)
        ImageView iv_remove;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public LViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the listeners below, because they are set on the bound
            // fields.
            ButterKnife.bind(this, itemView);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is NO_POSITION while the holder is detached from adapter
                    // data, so taps in that window are dropped.
                    if (mDatas != null && mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Type 1 passes the tapped attachment. Type 0 with a null item means the
                        // add tile, which sits at position mDatas.size() or is the only row when
                        // the list is empty.
                        if (!mDatas.isEmpty() && getAdapterPosition() != mDatas.size()) {
                            mListener.clickOnItem(v, getAdapterPosition(), mDatas.get(getAdapterPosition()), 1);
                        } else {
                            mListener.clickOnItem(v, getAdapterPosition(), null, 0);
                        }
                    }
                }
            });
            iv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only attachment rows show iv_remove, so the position here indexes an
                    // existing entry. The listener receives the item, and the adapter leaves
                    // removal to the caller, for example through removeData.
                    if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mListener.clickOnRemove(v, getAdapterPosition(), mDatas.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
