/*
 * Shows a PartnerVo's rows through SuppersAdapter, and tapping a row hands its ids and name to
 * PartnerManager.loadEmpsOfSupplier. setData can store data before the view exists, and
 * onViewCreated applies it. refreshData sends new rows straight to the adapter. Both paths pass an
 * empty deleteIds, so no row is dropped by id, only duplicates by partnerId.
 */
package com.belvavik.olinking.contact.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.vo.PartnerVo;
import com.belvavik.olinking.contact.PartnerManager;
import com.belvavik.olinking.utils.LogUtils;

public class SuppliersFragment extends AbstractBaseFragment
		implements SuppersAdapter.OnPartnerItemClickListener {
	@BindView(R.id.rv)
	RecyclerView mRecyclerView;
	private SuppersAdapter mAdapter;
	/**
	 * The last data given. It is kept so that a newly created view can show it again.
	 */
	private PartnerVo mPartnerVo;



	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		LogUtils.i("wmgSSS", "sup onViewCreated  " + (mPartnerVo == null));
		super.onViewCreated(view, savedInstanceState);


		// A new adapter is built for each view, so earlier rows come back only through mPartnerVo.
		mAdapter = new SuppersAdapter();
		mAdapter.setOnPartnerItemClickListener(this);
		LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));

		if (mPartnerVo != null  &&  mPartnerVo.getRows() != null) {
			mAdapter.setData(mPartnerVo.getRows(), "");

		}
	}

	@Override
	public void onPartnerItemClick(String id, String companyId, String partnerId, String partnerName) {
		PartnerManager.loadEmpsOfSupplier(id, companyId, partnerId, partnerName);
	}





	/**
	 * Only stores the data. If the view already exists, the list does not change until the next
	 * onViewCreated.
	 */
	public SuppliersFragment setData(PartnerVo data){

		this.mPartnerVo = data;


		return this;
	}



	public SuppliersFragment refreshData(PartnerVo data){


		// Null data, null rows or an empty row list are ignored and the previous mPartnerVo is
		// kept. mAdapter must already exist, so this needs onViewCreated to have run.
		if (data != null  &&  data.getRows() != null  && !data.getRows().isEmpty()) {
			this.mPartnerVo = data;
			// The rows are merged in front of the adapter's current rows, with one row kept per
			// partnerId, rather than replacing them.
			mAdapter.setData(mPartnerVo.getRows(), "");
		}


		return this;
	}


	@Override
	protected int setLayoutResourceId() {
		return R.layout.fragment_suppliers;
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		LogUtils.i("wmgTest", "SuppliersFragment onCreateView...");


		return super.onCreateView(inflater, container, savedInstanceState);
	}


	@Override
	public void onDestroyView() {

		super.onDestroyView();

		LogUtils.i("wmgTest", "SuppliersFragment onDestroyView...");

	}




}
