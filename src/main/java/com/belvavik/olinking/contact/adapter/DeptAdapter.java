/*
 * Shows SimpleOrg departments and reports a tapped row's id and name to one OnItemClickListener.
 * addData appends new items to the held list, drops repeated ids keeping the first, and removes
 * ids named in a comma-separated delete string. It then refills the list in place and refreshes.
 * The Rx chain sets no scheduler, so it completes on the calling thread before addData returns.
 */
package com.belvavik.olinking.contact.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.SimpleOrg;
import com.belvavik.olinking.utils.LogUtils;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 部门列表
 */
public class DeptAdapter extends RecyclerView.Adapter<DeptAdapter.DeptViewHolder> {

    private OnItemClickListener mListener;
    /**
     * Rows in display order. addData rewrites this list in place rather than replacing the object.
     */
    private List<SimpleOrg> mList = new LinkedList<>();

    public void addOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    @Override
    public DeptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_dept,parent,false);

        return new DeptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeptViewHolder holder, int position) {
        // org is final so the click listener can capture it. The listener set here on each bind
        // replaces the one set in the holder's constructor, so a tap reports the bean currently
        // bound.
        final SimpleOrg org = mList.get(position);
        holder.tv_content.setText(org.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onClick(org.getId(),org.getName());
                }
            }
        });
    }

    /**
     * Example: held rows with ids 1 and 2, datas with ids 2 and 3, and deleteIds "3". The merge
     * gives [1,2,2,3], distinct gives [1,2,3], and the filter leaves [1,2]. The held item with id
     * 2 wins over the new one. A null datas only re-filters the held rows.
     */
    public void addData(List<SimpleOrg> datas , String deleteIds){
        if (mList == null){
            mList = new LinkedList<>();
        }
        if (datas != null){
            mList.addAll(datas);
        }
        // Items are read from mList itself. toList gathers them all before the subscriber clears
        // mList, so the clear does not lose the filtered items.
        Observable.from(mList)
                .distinct(new Func1<SimpleOrg, String>() {
                    @Override
                    public String call(SimpleOrg simpleOrg) {
                        return simpleOrg.getId();
                    }
                })
                .filter(new Func1<SimpleOrg, Boolean>() {
                    @Override
                    public Boolean call(SimpleOrg simpleOrg) {
                        // 判断id不在删除的ids中
                        if (TextUtils.isEmpty(deleteIds)){
                            return Boolean.TRUE;
                        }
                        // deleteIds is split into single ids, and an item is dropped only when its
                        // id equals one of them.
                        for (String deleteId : deleteIds.split(",")) {
                            // Trimming allows spaces after the commas, as in "1, 2".
                            if (deleteId.trim().equals(simpleOrg.getId())) {
                                return Boolean.FALSE;
                            }
                        }
                        return Boolean.TRUE;

                    }
                })
                .toList()
                .subscribe(new Action1<List<SimpleOrg>>() {
                    @Override
                    public void call(List<SimpleOrg> simpleOrgs) {

                        // Clearing and refilling keeps the same list object that getItemCount and
                        // onBindViewHolder read.
                        mList.clear();
                        mList.addAll(simpleOrgs);
                        notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged; addData does not pass them on to its caller.
                        LogUtils.e("DeptAdapter##addData##"+ throwable.getMessage());
                    }
                });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener{
        void onClick(String id,String name);
    }


    class DeptViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.flag_dept)
        TextView tv_flag;
        @BindView(R.id.content_dept)
        TextView tv_content;
        @BindView(R.id.arrow_dept)
        ImageView iv_arrow;

        public DeptViewHolder(View v){
            super(v);
            ButterKnife.bind(this,v);

            // This empty listener is on itemView, and onBindViewHolder replaces it with one that
            // reports the bound department.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

}
