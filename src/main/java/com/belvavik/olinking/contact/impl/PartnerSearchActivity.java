/*
 * Partner search screen. The user types into the search field and presses the keyboard's search
 * action, which hides the keyboard and, for non-empty text, asks PartnerSearchPresenter for
 * matches. The presenter reports back through showPartnerList, which hands the list to the
 * adapter. Tapping a row opens PartnerEmpActivity for that partner.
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

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.LoadRecyclerOnScrollListener;
import com.belvavik.olinking.bean.Partner;
import com.belvavik.olinking.contact.adapter.PartnerSearchAdapter;
import com.belvavik.olinking.contact.iview.IPartnerSearchView;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.presenter.PartnerSearchPresenter;

import java.util.List;

public class PartnerSearchActivity extends AbstractBaseActivity implements
    IPartnerSearchView, TextView.OnEditorActionListener,
    PartnerSearchAdapter.OnPartnerItemClickListener {

  private PartnerSearchAdapter mAdapter;

  @BindView(R.id.et_search) ClearEditText mSearch;

  @BindView(R.id.rv_partner_search) RecyclerView mRecyclerView;

  private PartnerSearchPresenter mPresenter;

  /**
   * Started with plain startActivity, so no result returns to the caller.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, PartnerSearchActivity.class);
    context.startActivity(intent);
  }

  @Override public void initView() {
    setContentView(R.layout.activity_partner_search);
  }

  @Override public void initData() {
    mAdapter = new PartnerSearchAdapter(this);
    // The adapter reports row taps to onPartnerItemClick below.
    mAdapter.setOnPartnerItemClickListener(this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(mAdapter);

    /**
     * 上滑加载监听器
     */
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mRecyclerView.addOnScrollListener(new LoadRecyclerOnScrollListener(layoutManager) {
      @Override public void onLoadMore(int currentPage) {
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

      }
    });

    // Results come back through showPartnerList, which relies on mAdapter having been created
    // above.
    mPresenter = new PartnerSearchPresenter(this);
    // Search key presses reach onEditorAction only after this listener is set.
    mSearch.setOnEditorActionListener(this);
  }

  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the search action is handled; other actions fall through to return false.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      InputMethodManager imm = (InputMethodManager) getSystemService(
          Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(
          PartnerSearchActivity.this.getCurrentFocus().getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);

      // Blank text sends no query, so the previous results stay on screen.
      if (!TextUtils.isEmpty(mSearch.getText().toString())) {
        mPresenter.searchPartner(mSearch.getText().toString());
      }
    }
    // Returning false leaves the action unconsumed, so the system's default handling still runs.
    return false;
  }

  @OnClick(R.id.btn_cancel) public void cancel(View view) {
    onBackPressed();
  }

  @Override public void showPartnerList(List<Partner> list) {
    mAdapter.setData(list);
  }

  @Override public void onPartnerItemClick(String partnerId, String partnerName) {
    // Passes the tapped row's id and name with a fixed 0 as the last argument.
    PartnerEmpActivity.invoke(this, partnerId, partnerName, 0);
  }
}
