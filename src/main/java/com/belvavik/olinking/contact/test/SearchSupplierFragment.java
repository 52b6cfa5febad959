/*
 * A keyword search screen for companies. When the user presses the keyboard's search action with
 * non-empty text, the keyword is stored, paging resets and the presenter is asked for the first
 * range. Each batch that arrives in showPartnersList is appended to companyList and moves begin
 * forward, and the whole list is handed to the adapter. Each onLoadMore from the scroll listener
 * asks for the next range with the stored keyword. Tapping agree on a row opens
 * AddPartnerInputActivity for that company, carrying the type given through setType.
 */
package com.belvavik.olinking.contact.test;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.base.LoadRecyclerOnScrollListener;
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.contact.iview.IAddPartnerView;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.presenter.AddPartnerPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchSupplierFragment extends AbstractBaseFragment
		implements TextView.OnEditorActionListener, SearchSupplierAdapter.ClickOnAgreeListener, IAddPartnerView {
	@BindView(R.id.rv)
	RecyclerView mRecyclerView;
	/**
	 * Built in onViewCreated and given the whole accumulated companyList after every batch, not
	 * just the new rows.
	 */
	private SearchSupplierAdapter mAdapter;
	@BindView(R.id.et_search)
	ClearEditText vEtSearch;

	private String searchKetwords;
	/**
	 * Set only through setType and passed unchanged to AddPartnerInputActivity when a row is
	 * agreed.
	 */
	private int mType;
	private AddPartnerPresenter mPresenter;
	/**
	 * Offset of the next page. It grows with each result batch and starts again at 0, with an
	 * empty companyList, when a keyword is searched.
	 */
	private int begin = 0;
	private List<Company> companyList = new ArrayList<Company>();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		AbstractBaseActivity.addActionEvent("添加合作伙伴", 3);
		// Routes the soft keyboard's action key to onEditorAction, which is what starts a search.
		vEtSearch.setOnEditorActionListener(this);

		mAdapter = new SearchSupplierAdapter();
		mAdapter.addClickOnAgreeListener(this);
		LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));


		// The fragment is handed to the presenter as its IAddPartnerView, and showPartnersList is
		// where result batches are handled.
		mPresenter=new AddPartnerPresenter(this);


		Company company = new Company();
		company.setName("腾讯");
		company.setSimpleName("腾讯");

		mRecyclerView.addOnScrollListener(new LoadRecyclerOnScrollListener(layoutManager) {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

			}
			@Override
			public void onLoadMore(int currentPage) {
				// Reuses the keyword from the last search and the current offset. After a first
				// batch of 10 rows begin is 10, so this asks with 10 and 20.
				mPresenter.searchSupplier(searchKetwords,begin, begin + 10);

			}
		});


	}

	/**
	 * Returns this so it can be chained when the fragment is built. It must run before a row is
	 * agreed, or mType stays 0.
	 */
	public SearchSupplierFragment setType(int type) {
		mType = type;
		return this;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// 点击搜索时隐藏键盘
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
			// Empty text starts no search and leaves the previous keyword, offset and rows in
			// place.
			if (!TextUtils.isEmpty(vEtSearch.getText().toString())) {
				searchKetwords = vEtSearch.getText().toString();
				// Offset and list are reset before the request so the first batch of the new
				// keyword starts a fresh list instead of joining the old results.
				begin = 0;
				companyList.clear();
				mPresenter.searchSupplier(searchKetwords,begin, begin + 10);
			}


		}
		// Returning false leaves the action unconsumed, so the default handling of the editor
		// still runs.
		return false;
	}

	@Override
	protected int setLayoutResourceId() {
		return R.layout.fragment_search_suppliers;
	}

	@OnClick(R.id.btn_cancel)
	public void cancel(View v) {
		Activity parentActivity = getActivity();
		// Only a ContactPartnerMainActivity host is sent back. In any other host the button does
		// nothing.
		if (parentActivity instanceof ContactPartnerMainActivity) {
			parentActivity.onBackPressed();
		}

	}

	@Override
	public void clickOnAgree(View view, Company company) {
		// Passes the title and hint strings from resources, the chosen company's id and name,
		// mType, and a request code derived from the AddPartnerInputActivity class.
		AddPartnerInputActivity.start(getActivity(),mActivity.getString(R.string.add_partners), mActivity.getString(R.string.limit_50_characters_maximum)
				, company.getId(),  company.getName(),mType, RequestCodeCnsts.ACTIVITY(AddPartnerInputActivity.class));
	}

	@Override
	public void showAddPartnerResult(ResponseObject object) {

	}

	@Override
	public void showPartnersList(List<Company> partners) {

		// The offset grows by the batch size. From 0, a batch of 10 gives 10 and a following batch
		// of 3 gives 13. An empty batch leaves it unchanged.
		begin = begin + partners.size();
		companyList.addAll(partners);
		mAdapter.setDatas(companyList);


	}

	@Override
	public void showFailureMsg(String msg) {

		super.showFailureMsg(msg);
	}
}
