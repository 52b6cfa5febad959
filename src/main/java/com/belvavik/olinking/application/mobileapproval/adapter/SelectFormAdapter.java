/*
 * Adapter for a RecyclerView in which each row shows one WorkflowTypeVo: its workflow type's name
 * goes in a TextView and its list goes to a GridLayoutOA. Every row uses the same holder and
 * layout. setData feeds mDatas, and the size of mDatas drives getItemCount.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.vo.WorkflowTypeVo;
import com.belvavik.olinking.customerview.GridLayoutOA;

import java.util.ArrayList;
import java.util.List;

public class SelectFormAdapter extends RecyclerView.Adapter {

    /**
     * Never null: it is created empty and only grown by setData.
     */
    private List<WorkflowTypeVo> mDatas;

    public SelectFormAdapter() {
        mDatas = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StartApprovalViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_start_approval, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        StartApprovalViewHolder startApprovalViewHolder = (StartApprovalViewHolder) holder;
        WorkflowTypeVo data = mDatas.get(position);
        startApprovalViewHolder.tv.setText(data.getWorkflowType().getVarName());
        startApprovalViewHolder.gl.addDatas(data.getList());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Appends rather than replaces, so two calls with two items each give four rows. A null list
     * changes nothing and triggers no refresh.
     */
    public void setData(List<WorkflowTypeVo> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }


    class StartApprovalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_vh_start_appr)
        TextView tv;
        @BindView(R.id.gl_vh_start_approval) GridLayoutOA gl;

        public StartApprovalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
