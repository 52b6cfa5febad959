/*
 * Lists Partner rows by name. A row click reports the partner's id, company id, partner id and
 * name to the registered listener. setData merges incoming partners in front of the current rows,
 * keeps one row per partnerId, drops rows whose id is listed in deleteIds, then replaces the list
 * and refreshes the view.
 */
package com.belvavik.olinking.contact.test;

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

public class SuppersAdapter extends RecyclerView.Adapter<SuppersAdapter.PartnerViewHolder> {

	/**
	 * Owned by the adapter. Its contents are replaced only inside setData.
	 */
	private List<Partner> mList = new LinkedList<>();
	private OnPartnerItemClickListener onPartnerItemClickListener;

	@Override
	public PartnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner_list, parent, false);
		return new PartnerViewHolder(view);
	}

	@Override
	public void onBindViewHolder(PartnerViewHolder holder, int position) {
		// Held final so each row's click listener captures that row's partner.
		final Partner partner = mList.get(position);
		holder.tvPartner.setTitleText(partner.getPartnerName());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener registered, row clicks are ignored.
				if (onPartnerItemClickListener != null) {
					onPartnerItemClickListener.onPartnerItemClick(partner.getId(), partner.getCompanyId(), partner.getPartnerId(), partner.getPartnerName());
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
		// A null list changes nothing and triggers no refresh.
		if (list == null) {
			return;
		}
		// New rows go first because distinct keeps the first row for each partnerId. Existing [old
		// p1] plus incoming [new p1] becomes [new p1, old p1], and distinct keeps new p1.
		mList.addAll(0, list);
		// With no scheduler, Observable.from runs synchronously, so the whole filter chain and
		// subscribe finish before setData returns. toList emits only after iteration ends, so
		// clearing mList in onNext never disturbs the iteration.
		Observable.from(mList).distinct(new Func1<Partner, String>() {
			@Override
			public String call(Partner partner) {
				return partner.getPartnerId();
			}
		}).filter(new Func1<Partner, Boolean>() {
			@Override
			public Boolean call(Partner partner) {
				// A row goes when its id equals one of the comma-separated deleteIds. A null or
				// empty deleteIds keeps every row.
				return TextUtils.isEmpty(deleteIds) ? true : !("," + deleteIds + ",").contains("," + partner.getId() + ",");
			}
		}).toList()
				.subscribe(new Action1<List<Partner>>() {
					@Override
					public void call(List<Partner> list) {
						// Replaces the contents in place instead of the reference and tells the
						// RecyclerView to rebind every row.
						mList.clear();
						mList.addAll(list);
						notifyDataSetChanged();
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// On an error the exception is only logged. mList keeps the merged but
						// unfiltered rows, and no refresh is issued.
						LogUtils.e("PartnerListAdapter##setData##" + throwable.getMessage());
					}
				});
	}


	class PartnerViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_partner)
		SimpleItemView tvPartner;

		public PartnerViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface OnPartnerItemClickListener {
		void onPartnerItemClick(String id, String companyId, String partnerId, String partnerName);
	}

	public void setOnPartnerItemClickListener(OnPartnerItemClickListener onPartnerItemClickListener) {
		this.onPartnerItemClickListener = onPartnerItemClickListener;
	}
}
