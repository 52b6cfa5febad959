/*
 * Lists partners by name in a RecyclerView and supports a name search over the loaded set. setData
 * merges new partners in front of the current ones and removes duplicate partner ids and any ids
 * listed in deleteIds. It then stores the result both as the shown list and as the full copy
 * mOriginList. filter rebuilds the shown list from that copy, and a row click passes the partner
 * id and name to the registered listener.
 */
package com.belvavik.olinking.contact.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.Partner;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.utils.LogUtils;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class PartnerListAdapter extends RecyclerView.Adapter<PartnerListAdapter.PartnerViewHolder>{

    /**
     * Rows currently shown; after a search this is a subset of mOriginList.
     */
    private List<Partner> mList = new LinkedList<>();
    private OnPartnerItemClickListener onPartnerItemClickListener;
    /**
     * Full result of the last setData and the source every filter call starts from, so successive
     * searches do not narrow one another.
     */
    private List<Partner> mOriginList = new LinkedList<>();

    @Override
    public PartnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner_list, parent, false);
        return new PartnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartnerViewHolder holder, int position) {
        final Partner partner = mList.get(position);
        holder.tvPartner.setTitleText(partner.getPartnerName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPartnerItemClickListener != null) {
                    onPartnerItemClickListener.onPartnerItemClick(partner.getPartnerId(), partner.getPartnerName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setData(List<Partner> list, final String deleteIds) {
        if (mList == null) {
            mList = new LinkedList<>();
        }
        if (list == null) {
            // A null list leaves both lists as they are and does not redraw.
            return;
        }

        // New partners go in front of those already held rather than replacing them, so repeated
        // calls accumulate; distinct keeps the first copy per partner id, so a fresh entry wins
        // over an older one: held [A1], given [A1', B2], gives [A1', B2].
        mList.addAll(0, list);

        Observable.from(mList)
                .distinct(new Func1<Partner, String>() {
                    @Override
                    public String call(Partner partner) {
                        return partner.getPartnerId();
                    }
                })
                .filter(new Func1<Partner, Boolean>() {
                    @Override
                    public Boolean call(Partner partner) {
                        // An empty deleteIds keeps everything; otherwise a partner is dropped when
                        // its getId() equals one of the comma-separated ids. This test reads getId(),
                        // while deduplication uses getPartnerId().
                        if (TextUtils.isEmpty(deleteIds)) {
                            return true;
                        } else {
                            // Commas on both sides make the match whole-id: deleteIds "7,12"
                            // becomes ",7,12,", which contains ",12," but not ",2,".
                            return !("," + deleteIds + ",").contains("," + partner.getId() + ",");
                        }
                    }
                })
                .toList()
                .subscribe(new Action1<List<Partner>>() {
                    @Override
                    public void call(List<Partner> list) {
                        // Both lists are reset from the merged result, so a search active before
                        // setData is dropped and all partners show.
                        mList.clear();
                        mList.addAll(list);
                        mOriginList.clear();
                        mOriginList.addAll(mList);

                        notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e("PartnerListAdapter##setData##" + throwable.getMessage());
                    }
                });

    }


    /**
     * Shows the partners whose name contains filterStr as a case-sensitive substring; a null or
     * empty filterStr shows all of mOriginList.
     */
    public void filter(final String filterStr) {
        Observable.from(mOriginList)
                .filter(new Func1<Partner, Boolean>() {
                    @Override
                    public Boolean call(Partner partner) {
                        if (TextUtils.isEmpty(filterStr)) {
                            return true;
                        } else {
                            return partner.getPartnerName().contains(filterStr);
                        }
                    }
                }).toList()
                .subscribe(new Action1<List<Partner>>() {
                    @Override
                    public void call(List<Partner> list) {
                        mList.clear();
                        mList.addAll(list);

                        notifyDataSetChanged();
                    }
                });
    }

    class PartnerViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_partner)
        SimpleItemView tvPartner;

        public PartnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPartnerItemClickListener {
        void onPartnerItemClick(String partnerId, String partnerName);
    }

    public void setOnPartnerItemClickListener(OnPartnerItemClickListener onPartnerItemClickListener) {
        this.onPartnerItemClickListener = onPartnerItemClickListener;
    }
}
