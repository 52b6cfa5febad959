/*
 * Lists rows that pair a department (org) with a position. Each row has two tap areas, and a tap
 * tells the ClickOnItemListener which of the two was tapped and passes the row's OrgAndPosInfo.
 * Rows come from setDatas or are appended blank by addEmptyData. getSendDatas then returns only
 * the rows where at least one of the two names is filled in.
 */
package com.belvavik.olinking.contact.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.OrgAndPosInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择部门和岗位
 */

public class DepAndPosAdapter extends RecyclerView.Adapter{

    /**
     * Final, so the list instance never changes; getDatas hands out this same list.
     */
    private final List<OrgAndPosInfo> mDatas  = new ArrayList<>();

    private ClickOnItemListener mListener;

    public void addClickOnItemListener(ClickOnItemListener listener){
        this.mListener = listener;
    }

    public void setDatas(List<OrgAndPosInfo> datas){
        // A null list is ignored and the current rows stay. An empty list, by contrast, clears
        // them.
        if(datas == null){
            return;
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends a row with both names unset. getSendDatas leaves such a row out until one of its
     * names is set.
     */
    public void addEmptyData(){
        OrgAndPosInfo info = new OrgAndPosInfo();
        mDatas.add(info);
        notifyDataSetChanged();
    }

    public List<OrgAndPosInfo> getDatas(){
        return mDatas;
    }

    /**
     * Keeps, in order, the rows with a non-empty posName or orgName. Example: rows (org "Sales",
     * pos ""), (org "", pos "") and (org null, pos "Lead") yield the first and third. A list of
     * only blank rows yields an empty list.
     */
    public List<OrgAndPosInfo> getSendDatas(){
        List<OrgAndPosInfo> list = new ArrayList<>();
        for (int i = 0 ; i < mDatas.size() ; i++){
            if (!TextUtils.isEmpty(mDatas.get(i).getPosName()) || !TextUtils.isEmpty(mDatas.get(i).getOrgName()) ){
                list.add(mDatas.get(i));
            }
        }
        return list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_dep_and_pos,parent,false);
        return new LViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LViewHolder depHolder = (LViewHolder)holder;
        // Final so the anonymous listeners can capture it. Fresh listeners are installed on every
        // bind, so a recycled view reports the bean now bound to it.
        final OrgAndPosInfo orgAndPosInfo = mDatas.get(position);
        depHolder.vDep.setText(orgAndPosInfo.getOrgName());
        depHolder.vPos.setText(orgAndPosInfo.getPosName());
        depHolder.vLayoutDep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is registered.
                if (mListener != null){
                    mListener.clickOnDep(v,orgAndPosInfo);
                }
            }
        });
        depHolder.vLayoutPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.clickOnPos(v,orgAndPosInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class LViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_dep)
        RelativeLayout vLayoutDep;
        @BindView(R.id.tv_dep)
        TextView vDep;
        @BindView(R.id.ll_pos)
        LinearLayout vLayoutPos;
        @BindView(R.id.tv_pos)
        TextView vPos;

        public LViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

    }

    public interface ClickOnItemListener{
        void clickOnDep(View v,OrgAndPosInfo info);
        void clickOnPos(View v,OrgAndPosInfo info);
    }

}
