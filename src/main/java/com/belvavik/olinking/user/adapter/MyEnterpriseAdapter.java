/*
 * Lists companies by merging each MyCompanyListVo into the companies already held. New ones go to
 * the front, and duplicate ids keep the first copy seen. Ids named in deleteIds are removed, and
 * the result replaces the list and refreshes the view. A row whose company matches the
 * GlobalInfoOA company id is labelled as current. Type 1 hides that label and the arrow, and
 * clicks pass the row's current position and Company to the listener.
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

public class MyEnterpriseAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private int type;
    private OnItemClickListener mListener;
    /**
     * Builds up across setDatas calls; a null vo leaves it unchanged.
     */
    private List<Company> mDatas = new LinkedList<>();

    public MyEnterpriseAdapter(Context context,int type) {
        super();
        mContext = context;
        this.type = type;
    }

    public void addOnItemClickListener(OnItemClickListener clickListener){
        mListener = clickListener;
    }

    public void setDatas(final MyCompanyListVo vo) {

        if (vo == null) return;
        if (vo.getList() != null) {
            // Prepending lets distinct keep the new copy. For example, old [A(id 1)] plus new
            // [A'(id 1), B(id 2)] gives [A', B, A], and after distinct [A', B].
            mDatas.addAll(0, vo.getList());
        }

        // Observable.from over a list with no scheduler runs synchronously. toList gathers every
        // item before the subscriber clears mDatas, so the clear never happens during iteration.
        Observable.from(mDatas).distinct(new Func1<Company, String>() {
            @Override
            public String call(Company company) {
                return company.getId();
            }
        }).filter(new Func1<Company, Boolean>() {
            @Override
            public Boolean call(Company company) {
                // With empty deleteIds every company passes. Otherwise both sides are wrapped in
                // commas so only whole ids match: "3,12" becomes ",3,12,", which matches id 12 but
                // not id 1, even though "3,12" contains a 1.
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
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_my_enterprise, parent, false);
        return new MyEntViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyEntViewHolder viewHolder = (MyEntViewHolder) holder;
        Company company = mDatas.get(position);
        viewHolder.tv_horz_items.setText(company.getName());
        // INVISIBLE keeps the space the arrow and label take in the row layout.
        if (type == 1) {
            viewHolder.ivNext.setVisibility(View.INVISIBLE);
            viewHolder.tv_current_company.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivNext.setVisibility(View.VISIBLE);
            viewHolder.tv_current_company.setVisibility(View.VISIBLE);
        }

        // Other companies get empty text because holders are recycled; otherwise a row could keep
        // the label from a company it showed earlier.
        if (company.getId().equals(GlobalInfoOA.getInstance().getCompanyId())) {
            viewHolder.tv_current_company.setText(mContext.getString(R.string.string_current_company));
        } else {
            viewHolder.tv_current_company.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyEntViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_horz_items)
        TextView tv_horz_items;

        @BindView(R.id.tv_current_company)
        TextView tv_current_company;

        @BindView(R.id.iv_next)
        ImageView ivNext;

        public MyEntViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows later list changes.
                    // NO_POSITION, reported while the holder has no current adapter position, is
                    // skipped.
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
