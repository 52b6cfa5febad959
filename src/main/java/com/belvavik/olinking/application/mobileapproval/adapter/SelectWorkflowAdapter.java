/*
 * Shows a mixed list of WorkFlowAndTypeVo items, where getType decides each row. Type 0 is a
 * section title, and every other type uses the workflow cell: 1 is a workflow, 2 a cell labelled
 * more, and 3 a cell labelled retract. Taps on workflow cells are routed by type to one of the
 * OnGridClickListener callbacks. Types 2 and 3 pass the item's index and the adapter position, so
 * a caller can edit the list in place with addData, removeData or removeDataAll.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.vo.WorkFlowAndTypeVo;
import com.belvavik.olinking.customerview.PortraitView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择审批流
 */
public class SelectWorkflowAdapter extends RecyclerView.Adapter {
    /**
     * Backing rows, also handed out by reference through getDatas.
     */
    private List<WorkFlowAndTypeVo> mDatas;
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_WORKFLOW = 1;
    private OnGridClickListener mOnGridClickListener;

    public SelectWorkflowAdapter(Context context) {
        mDatas = new ArrayList<>();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        // i is the value returned by getItemViewType, so type 0 items get the title layout and all
        // others get the start-approval cell.
        if (i == TYPE_TITLE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_title_workflow, viewGroup, false);
            holder = new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_start_approval, viewGroup, false);
            holder = new WorkflowViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final WorkFlowAndTypeVo item = mDatas.get(i);
        if (viewHolder instanceof TitleViewHolder) {
            TitleViewHolder holder = (TitleViewHolder) viewHolder;
            holder.tvTitle.setText(item.getName());
        } else if (viewHolder instanceof WorkflowViewHolder) {
            WorkflowViewHolder holder = (WorkflowViewHolder) viewHolder;
            holder.tvName.setText(item.getName());
            //icon
            holder.ivIcon.loadImage(item.getIcon(), item.getName());
            // Types 2 and 3 overwrite the icon and name just set from the item with the fixed more
            // or retract icon and label.
            if (item.getType() == 2) {
                holder.ivIcon.setImageResource(R.mipmap.share_way_more);
                holder.tvName.setText(R.string.more);
            } else if (item.getType() == 3) {
                holder.ivIcon.setImageResource(R.mipmap.take_up);
                holder.tvName.setText(R.string.retract);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 1 reports the id and title name. Types 2 and 3 report the item's stored
                    // index plus this row's adapter position i, captured at bind time. Any other
                    // type does nothing.
                    if (mOnGridClickListener != null) {
                        //工作流
                        if (item.getType() == 1) {
                            mOnGridClickListener.onGridClick(item.getId(), item.getTitleName());
                        } else if (item.getType() == 2) {
                            //展开
                            mOnGridClickListener.onSpread(item.getIndex(), i);
                        } else if (item.getType() == 3) {
                            //收起
                            mOnGridClickListener.onRetract(item.getIndex(), i);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 0 is a title; an unknown type still renders as a workflow cell.
        if (mDatas.get(position).getType() == 0) {
            return TYPE_TITLE;
        } else {
            return TYPE_WORKFLOW;
        }

    }

    /**
     * Replaces the contents and ignores a null list. It calls no notify method, so the view shows
     * the new rows only once something else refreshes it.
     */
    public void setData(List<WorkFlowAndTypeVo> list) {
        if (list == null) {
            return;
        }
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        } else {
            mDatas.clear();
        }
        mDatas.addAll(list);
    }

    /**
     * Swaps the item at index for the given list. For example, with rows [title, A, more], index 2
     * and the list [B, C], the result is [title, A, B, C].
     */
    public void addData(List<WorkFlowAndTypeVo> list, int index) {
        if (list == null) {
            return;
        }
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        } else {
            mDatas.remove(index);
        }
        mDatas.addAll(index, list);
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // Removes the item one before the given position: passing 3 removes the row at index 2.
        mDatas.remove(position - 1);
        notifyDataSetChanged();
    }

    /**
     * Drops every row equal to an entry of list, then inserts at index a new item built from 2 and
     * titlePosition.
     */
    public void removeDataAll(List<WorkFlowAndTypeVo> list, int index, int titlePosition) {
        mDatas.removeAll(list);
        mDatas.add(index, new WorkFlowAndTypeVo(2, titlePosition));
        notifyDataSetChanged();
    }

    public List<WorkFlowAndTypeVo> getDatas() {
        return mDatas;
    }

    class WorkflowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv) PortraitView ivIcon;
        @BindView(R.id.tv) TextView tvName;

        public WorkflowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title) TextView tvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnGridClickListener {
        void onGridClick(String id, String name);

        /**
         * 展开
         */
        void onSpread(int position, int index);

        /**
         * 收起
         */
        void onRetract(int position, int titlePosition);

    }

    public void setOnGridClickListener(OnGridClickListener onGridClickListener) {
        this.mOnGridClickListener = onGridClickListener;
    }
}
