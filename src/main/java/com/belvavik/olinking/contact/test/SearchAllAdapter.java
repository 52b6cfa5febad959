/*
 * Shows partners in a RecyclerView, grouped into supplier, customer and other sections by type.
 * Each non-empty section gets a title row first. Title rows and partner rows share one flat list
 * of Partner objects. getItemViewType tells them apart by whether a partner id is present,
 * onCreateViewHolder picks the layout from that, and onBindViewHolder fills either the title or
 * the avatar, name and code. Only partner rows report taps, to the listener set through
 * addOnItemClickListener.
 */
package com.belvavik.olinking.contact.test;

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
import com.belvavik.olinking.customerview.PortraitView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class SearchAllAdapter extends RecyclerView.Adapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PARTNER = 1;
    /**
     * This is the flat display list, in display order, mixing title rows (bare Partner objects
     * holding only a section name) with real partners.
     */
    private final List<Partner> mDatas = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mListener;

    public SearchAllAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is cleared first, so null input leaves the view empty. Each of the three passes
     * scans the whole input, so groups always come out as type 0, then 1, then 2, each keeping its
     * input order. Other types are left out. For example, input types [1, 0, 1, 3] give supplier
     * title, the type-0 partner, customer title, and the two type-1 partners: five rows.
     */
    public void setDatas(List<Partner> datas) {
        mDatas.clear();
        if (datas != null) {
            // With no scheduler, these observables run synchronously on the calling thread, so
            // every group is in mDatas before notifyDataSetChanged below.
            rx.Observable.from(datas)
                    .filter(new Func1<Partner, Boolean>() {
                        @Override
                        public Boolean call(Partner partner) {
                            return (partner.getType() == 0);
                        }
                    })
                    .toList()
                    .subscribe(new Action1<List<Partner>>() {
                        @Override
                        public void call(List<Partner> partners) {
                            // toList emits a list even when nothing matched, so this size check is
                            // what keeps a title from appearing over an empty group.
                            if (partners != null && partners.size() > 0) {
                                // The title row sets only a name. getItemViewType shows it as a
                                // header only if its partner id is null or empty.
                                Partner type = new Partner();
                                type.setPartnerName(mContext.getString(R.string.string_supplier));
                                mDatas.add(type);
                                mDatas.addAll(partners);
                            }
                        }
                    });
            rx.Observable.from(datas)
                    .filter(new Func1<Partner, Boolean>() {
                        @Override
                        public Boolean call(Partner partner) {
                            return (partner.getType() == 1);
                        }
                    })
                    .toList().subscribe(new Action1<List<Partner>>() {
                @Override
                public void call(List<Partner> partners) {
                    if (partners != null && partners.size() > 0) {
                        Partner type = new Partner();
                        type.setPartnerName(mContext.getString(R.string.string_customer));
                        mDatas.add(type);
                        mDatas.addAll(partners);
                    }
                }
            });
            rx.Observable.from(datas)
                    .filter(new Func1<Partner, Boolean>() {
                        @Override
                        public Boolean call(Partner partner) {
                            return (partner.getType() == 2);
                        }
                    })
                    .toList().subscribe(new Action1<List<Partner>>() {
                @Override
                public void call(List<Partner> partners) {
                    if (partners != null && partners.size() > 0) {
                        Partner type = new Partner();
                        type.setPartnerName(mContext.getString(R.string.string_others));
                        mDatas.add(type);
                        mDatas.addAll(partners);
                    }
                }
            });
        }
        notifyDataSetChanged();
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts_type, parent, false);
            return new TypeViewHolder(view);
        } else {
            return new LViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_search_all, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Partner partner = mDatas.get(position);
        // Binding follows the holder class, so it relies on the holder having been built for the
        // type that getItemViewType gave this position.
        if (holder instanceof TypeViewHolder) {
            ((TypeViewHolder) holder).tvType.setText(partner.getPartnerName());
        } else {
            LViewHolder viewHolder = (LViewHolder) holder;
            viewHolder.vIcon.loadImage(null, partner.getPartnerName());
            viewHolder.vName.setText(partner.getPartnerName());
            viewHolder.vCNo.setText(partner.getPartnerCode());
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row counts as a header when it is null or its partner id is null or empty, so a
        // partner without an id would also be drawn as a title.
        if (mDatas.get(position) == null || TextUtils.isEmpty(mDatas.get(position).getPartnerId()))
            return TYPE_HEADER;
        else
            return TYPE_PARTNER;
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;

        public TypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class LViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pv)
        PortraitView vIcon;
        @BindView(R.id.name)
        TextView vName;
        @BindView(R.id.company_no)
        TextView vCNo;

        public LViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, and NO_POSITION during a data change skips
                    // the callback. TypeViewHolder sets no click listener, so header taps report
                    // nothing.
                    int pos = getAdapterPosition();
                    if (mListener != null && pos != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(v, mDatas.get(pos));
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, Partner partner);
    }
}
