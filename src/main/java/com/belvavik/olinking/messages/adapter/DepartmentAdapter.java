/*
 * Shows a list of PositionInfo entries; each row sets the right-hand text of two
 * HorizontalItemsView fields to the department and the position.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.PositionInfo;
import com.belvavik.olinking.customerview.HorizontalItemsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门适配器
 * 部门与职位
 */
public class DepartmentAdapter extends RecyclerView.Adapter {

    private List<PositionInfo> mDatas = new ArrayList<>();

    public DepartmentAdapter() {
    }

    /**
     * Replaces the contents with the given entries but does not notify the RecyclerView, so
     * callers must trigger a refresh; a null argument throws after the list has been cleared.
     */
    public void setDatas(List<PositionInfo> mdata) {
        mDatas.clear();
        mDatas.addAll(mdata);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_department, parent, false);
        return new DepartmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds DepartmentViewHolder.
        DepartmentViewHolder depatrmentHolder = (DepartmentViewHolder) holder;
        PositionInfo positionInfo = mDatas.get(position);
        depatrmentHolder.department.setRightText(positionInfo.getDepartment());
        depatrmentHolder.position.setRightText(positionInfo.getPosition());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class DepartmentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.department)
        HorizontalItemsView department;
        @BindView(R.id.position)
        HorizontalItemsView position;

        public DepartmentViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields from itemView here, so they are ready before
            // the first bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
