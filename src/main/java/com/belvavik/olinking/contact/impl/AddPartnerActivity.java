/*
 * Searches companies by keyword and lists them page by page so one can be picked as a partner. A
 * search submitted from the keyboard resets the offset and the list, then asks AddPartnerPresenter
 * for the first 20 results. The presenter hands each page back through showPartnersList, which
 * appends it and moves the offset on. Scrolling for more reuses the stored keyword and offset.
 * Choosing a company opens AddPartnerInputActivity with that company's id and name and the type
 * this screen was started with.
 */
package com.belvavik.olinking.contact.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.LoadRecyclerOnScrollListener;
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.contact.iview.IAddPartnerView;
import com.belvavik.olinking.contact.test.AddPartnerInputActivity;
import com.belvavik.olinking.contact.test.SearchSupplierAdapter;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.presenter.AddPartnerPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddPartnerActivity extends AbstractBaseActivity
        implements TextView.OnEditorActionListener, SearchSupplierAdapter.ClickOnAgreeListener, IAddPartnerView {

    @BindView(R.id.et_search) ClearEditText mEtSearch;
    @BindView(R.id.rv_search_partner) RecyclerView mRecyclerView;

    private SearchSupplierAdapter mAdapter;
    /**
     * Read from the "type" extra, 0 when absent, and only forwarded to AddPartnerInputActivity.
     */
    private int mType;
    private AddPartnerPresenter mPresenter;

    /**
     * Offset of the next page: the count of companies received since the last search, reset to 0
     * when a new search starts.
     */
    private int begin = 0;
    /**
     * Keyword of the last submitted search; load-more reuses it, so later pages follow that query
     * even if the field has been edited since.
     */
    private String searchKetwords;
    private List<Company> companyList = new ArrayList<>();


    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AddPartnerActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_and_add_partner);
    }

    @Override
    public void initData() {
        mEtSearch.setOnEditorActionListener(this);
        mType = getIntent().getIntExtra("type", 0);
        mAdapter = new SearchSupplierAdapter();
        mAdapter.addClickOnAgreeListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new LoadRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onLoadMore(int currentPage) {
                // Asks for the next window of 20; after one full first page begin is 20, so this
                // requests 20 to 40.
                mPresenter.searchSupplier(searchKetwords, begin, begin + 20);
            }
        });
        mPresenter = new AddPartnerPresenter(this);
    }

    @OnClick(R.id.btn_cancel)
    public void cancel(View view) {
        onBackPressed();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager systemService = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            systemService.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // An empty field leaves the previous keyword, offset and list as they were.
            if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                searchKetwords = mEtSearch.getText().toString();
                // Clearing before the request keeps the new query's results from being appended to
                // the old ones.
                begin = 0;
                companyList.clear();
                mAdapter.setDatas(companyList);
                mPresenter.searchSupplier(searchKetwords, 0, 20);
            }
        }
        // Returning false leaves the editor action unconsumed.
        return false;
    }


    @Override
    public void clickOnAgree(View view, Company company) {
        AddPartnerInputActivity.start(this,
                getString(R.string.add_partners),
                getString(R.string.limit_50_characters_maximum),
                company.getId(),
                company.getName(), mType,
                RequestCodeCnsts.ACTIVITY(AddPartnerInputActivity.class));
    }

    @Override
    public void showPartnersList(List<Company> companyList) {
        // Advancing by the received size keeps begin in step with the list; for example, pages of
        // 20 and then 7 results give 27.
        begin += companyList.size();
        this.companyList.addAll(companyList);
        mAdapter.setDatas(this.companyList);
    }

    @Override
    public void showAddPartnerResult(ResponseObject result) {
    }

}
