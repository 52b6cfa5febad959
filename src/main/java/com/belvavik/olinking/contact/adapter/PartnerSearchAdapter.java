/*
 * Shows partners grouped by type, with a title row before each non-empty group. The groups come in
 * the fixed order type 0, 1, 2 under the supplier, customer and others strings. setData flattens
 * the groups into mList. getItemViewType then tells title rows from partner rows by whether
 * partnerId is empty. onCreateViewHolder and onBindViewHolder pick the matching layout and fill
 * it. Tapping a partner row passes its id and name to the listener.
 */
package com.belvavik.olinking.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.Partner;
import com.belvavik.olinking.customerview.SimpleItemView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class PartnerSearchAdapter extends RecyclerView.Adapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PARTNER = 1;

    private Context mContext;
    private List<Partner> mList;
    private OnPartnerItemClickListener onPartnerItemClickListener;

    public PartnerSearchAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_contacts_type, parent, false);
            return new TypeViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_partner_list, parent, false);
            return new PartnerViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Title rows are also Partner objects, carrying only a name. They bind into tvType, and
        // real partners bind into tvPartner.
        final Partner partner = mList.get(position);
        if (holder instanceof TypeViewHolder) {
            ((TypeViewHolder) holder).tvType.setText(partner.getPartnerName());
        } else if (holder instanceof PartnerViewHolder) {
            ((PartnerViewHolder) holder).tvPartner.setTitleText(partner.getPartnerName());
            ((PartnerViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onPartnerItemClickListener != null){
                        // The listener is replaced on each bind, so a recycled row always reports
                        // the partner bound to it last.
                        onPartnerItemClickListener.onPartnerItemClick(partner.getPartnerId(), partner.getPartnerName());
                    }
                }
            });
        }
    }

    /**
     * 按类型分组，每组前加标题项，转化成需要展示的list
     * @param list
     */
    public void setData(List<Partner> list) {
        // Clearing first means a null list ends as an empty view once notifyDataSetChanged runs.
        // Partners whose type is not 0, 1 or 2 are never shown. For example, types [1, 0, 1, 5]
        // give [supplier title, type 0, customer title, type 1, type 1].
        mList.clear();
        if(list != null){
            Observable.from(list).filter(new Func1<Partner, Boolean>() {
                @Override
                public Boolean call(Partner partner) {
                    return partner.getType() == 0;
                }
            }).toList().subscribe(new Action1<List<Partner>>() {
                @Override
                public void call(List<Partner> list) {
                    // toList emits an empty list when nothing passes the filter, and this check
                    // then skips the title for that group.
                    if(list != null && list.size() > 0){
                        // Only the name is set, so getItemViewType sees an empty partnerId and
                        // treats this row as a title. Any real partner with an empty partnerId is
                        // shown as a title row too.
                        Partner p = new Partner();
                        p.setPartnerName(mContext.getString(R.string.string_supplier));
                        mList.add(p);
                        mList.addAll(list);
                    }
                }
            });
            // Same steps as the type 0 group, for type 1 under the customer title.
            Observable.from(list).filter(new Func1<Partner, Boolean>() {
                @Override
                public Boolean call(Partner partner) {
                    return partner.getType() == 1;
                }
            }).toList().subscribe(new Action1<List<Partner>>() {
                @Override
                public void call(List<Partner> list) {
                    if(list != null && list.size() > 0){
                        Partner p = new Partner();
                        p.setPartnerName(mContext.getString(R.string.string_customer));
                        mList.add(p);
                        mList.addAll(list);
                    }
                }
            });
            // Same steps again, for type 2 under the others title.
            Observable.from(list).filter(new Func1<Partner, Boolean>() {
                @Override
                public Boolean call(Partner partner) {
                    return partner.getType() == 2;
                }
            }).toList().subscribe(new Action1<List<Partner>>() {
                @Override
                public void call(List<Partner> list) {
                    if(list != null && list.size() > 0){
                        Partner p = new Partner();
                        p.setPartnerName(mContext.getString(R.string.string_others));
                        mList.add(p);
                        mList.addAll(list);
                    }
                }
            });
        }

        notifyDataSetChanged();
    }

    public void setOnPartnerItemClickListener(OnPartnerItemClickListener onPartnerItemClickListener) {
        this.onPartnerItemClickListener = onPartnerItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry also falls through to the title type.
        if (mList.get(position) != null && !TextUtils.isEmpty(mList.get(position).getPartnerId())) {
            return TYPE_PARTNER;
        }
        return TYPE_HEADER;
    }

    /**
     * 类型item
     */
    class TypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;

        public TypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 合作伙伴item
     */
    class PartnerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_partner)
        SimpleItemView tvPartner;

        public PartnerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the id and name of the tapped partner. Title rows never call it.
     */
    public interface OnPartnerItemClickListener{
        void onPartnerItemClick(String partnerId,String partnerName);
    }
}
