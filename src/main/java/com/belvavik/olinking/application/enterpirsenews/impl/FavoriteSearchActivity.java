/*
 * Searches the user's favorited news by keyword and lists the matches. The search key on the soft
 * keyboard triggers onEditorAction, which hides the keyboard and, for a non-empty query, asks the
 * presenter for results. The presenter answers through showFavoriteNewsList, which replaces all
 * rows and gives the adapter the query text as well. Tapping a row opens the detail screen, and
 * the cancel button closes this screen.
 */
package com.belvavik.olinking.application.enterpirsenews.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpirsenews.adapter.FavoriteNewsAdapter;
import com.belvavik.olinking.application.enterpirsenews.iview.IFavoriteNewsView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.NewsCollect;
import com.belvavik.olinking.bean.vo.NewsCollectListVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.presenter.FavoriteNewsPresenter;

import java.sql.Timestamp;

public class FavoriteSearchActivity extends AbstractBaseActivity implements FavoriteNewsAdapter.OnNewsItemClickListener,
    IFavoriteNewsView, TextView.OnEditorActionListener {

  private FavoriteNewsAdapter mAdapter;
  /**
   * Filled by FavoriteSearchActivity_ViewBinding from the layout ids. They are null before binding
   * and again after unbind.
   */
  @BindView(R.id.rv_search) RecyclerView mRecyclerView;
  @BindView(R.id.btn_cancel) Button mBtnCancel;
  @BindView(R.id.et_search) ClearEditText mEtSearch;
  private FavoriteNewsPresenter mPresenter;

  /**
   * Opens the search screen. No extras are needed.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, FavoriteSearchActivity.class);
    context.startActivity(intent);
  }

  @Override public void initView() {
    setContentView(R.layout.activity_favorite_search);
  }

  @OnClick(R.id.btn_cancel) public void cancle(View view) //取消搜索。
  {
    finish();
  }

  @Override public void initData() {
    mAdapter = new FavoriteNewsAdapter(this);

    mAdapter.setOnNewsItemClickListener(this);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
    mRecyclerView.setAdapter(mAdapter);

    mPresenter = new FavoriteNewsPresenter(this);

    mEtSearch.setOnEditorActionListener(this);
  }

  @Override public void onNewsItemClick(NewsCollect newsCollect) {
    NewsDetailActivity.start(this,
        newsCollect.getNewsId(),
        newsCollect.getTitle(),
        newsCollect.getPublisher(),
        TimeUtils.getChatTimeString(new Timestamp(newsCollect.getPublishTime())),
        GlobalInfoOA.getInstance().getCompanyId(),
        GlobalInfoOA.getInstance().getEmpId()
    );
  }

  @Override public void showFavoriteNewsList(NewsCollectListVo newsCollectList) {
    // Each search result replaces the previous one, so rows from an earlier query are dropped.
    mAdapter.getmList().clear();
    mAdapter.notifyDataSetChanged();
    // The current query text is passed to the adapter along with the rows.
    mAdapter.setDatas(newsCollectList.getList(), mEtSearch.getText().toString());
  }

  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
     if( actionId == EditorInfo.IME_ACTION_SEARCH ){ //点击搜索的时候隐藏软键盘
      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏软键盘
      if (! TextUtils.isEmpty(mEtSearch.getText().toString()))
        mPresenter.getFavoriteNewsList(0, 0, mEtSearch.getText().toString());

    }
    // Returning false leaves the action unconsumed, so the editor's default handling still runs.
    return false;
  }

}
