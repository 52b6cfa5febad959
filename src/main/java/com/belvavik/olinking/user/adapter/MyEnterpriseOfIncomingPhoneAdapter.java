/*
 * Lists companies so one can be chosen, merging each MyCompanyListVo into the companies already
 * held. New entries go first, repeated ids keep the first copy, and ids in deleteIds are removed
 * before the result replaces the list. Each row shows the company's short name and marks the
 * company whose id is stored in SPUtils for the current user. Clicks pass the row's current
 * position and Company to the listener.
 */
package com.belvavik.olinking.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.bean.vo.MyCompanyListVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.utils.LogUtils;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class MyEnterpriseOfIncomingPhoneAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Builds up across setDatas calls; it is replaced only by the merged result.
     */
    private List<Company> mDatas = new LinkedList<>();

    public MyEnterpriseOfIncomingPhoneAdapter(Context context) {
        super();
        mContext = context;
    }

    public void addOnItemClickListener(OnItemClickListener clickListener){
        mListener = clickListener;
    }

    public void setDatas(final MyCompanyListVo vo) {

        if (vo == null) return;
        if (vo.getList() != null) {
            // Prepending lets distinct keep the newer copy: old [A(id 1)] plus new [A'(id 1), C(id
            // 3)] gives [A', C, A], and then [A', C].
            mDatas.addAll(0, vo.getList());
        }

        // The chain runs synchronously, and toList collects every item before the subscriber
        // clears mDatas, so the list is never cleared while it is being read.
        Observable.from(mDatas).distinct(new Func1<Company, String>() {
            @Override
            public String call(Company company) {
                return company.getId();
            }
        }).filter(new Func1<Company, Boolean>() {
            @Override
            public Boolean call(Company company) {
                // When deleteIds is non-empty, the commas wrapped around both sides allow only
                // whole-id matches: ",5,20," drops id 20 and keeps id 2.
                if (TextUtils.isEmpty(vo.getDeleteIds())) {
                    return true;
                }
                // A company whose id equals one of the comma-separated deleteIds is dropped.
                return !("," + vo.getDeleteIds() + ",").contains("," + company.getId() + ",");
            }
        }).toList().subscribe(new Action1<List<Company>>() {
            @Override
            public void call(List<Company> companies) {
                mDatas.clear();
                mDatas.addAll(companies);
                notifyDataSetChanged();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.e(MyEnterpriseAdapter.class.getSimpleName() + "##setData##" + throwable.getMessage());
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_company_of_incoming_phone, parent, false);
        return new MyEntViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyEntViewHolder viewHolder = (MyEntViewHolder) holder;
        Company company = mDatas.get(position);
        // The stored choice is keyed by "is_allow_incoming_company_id" plus the current user id,
        // so each user on the device keeps a separate choice; for example, user 7 reads
        // is_allow_incoming_company_id7.
        if (SPUtils.getString(mContext,"is_allow_incoming_company_id"+ GlobalInfoOA.getInstance().getUserId()).equals(company.getId())) {
            viewHolder.ivFlag.setVisibility(View.VISIBLE);
            viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.bgColor_btn_login_pressed));
        }else {
            // Both branches set visibility and text color because holders are recycled. GONE also
            // removes the check mark's space.
            viewHolder.ivFlag.setVisibility(View.GONE);
            viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.textColor_black_333333));
        }
        // Shows the short name, while the ViewHolder binds the name view from the tv_select id.
        viewHolder.tvName.setText(company.getSimpleName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyEntViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_select)
        TextView tvName;

        @BindView(R.id.iv_check_flag)
        ImageView ivFlag;

        public MyEntViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, and NO_POSITION is
                    // skipped, so the Company passed is the one at the row's current index.
                    if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        mListener.onItemClick(v,getAdapterPosition(),mDatas.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View v, int position, Company entity);
    }
}
