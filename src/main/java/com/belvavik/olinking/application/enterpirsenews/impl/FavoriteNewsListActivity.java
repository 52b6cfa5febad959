/*
 * Shows the user's favorited enterprise news as a paged list with pull-to-refresh and load-more,
 * and opens a detail screen when a row is tapped. initData wires the adapter, the refresh layout
 * and a FavoriteNewsPresenter, which answers through showFavoriteNewsList, and then requests the
 * first page. The page field is state shared by these paths: refresh resets it to 1, load-more
 * increments it, and showFavoriteNewsList reads it to decide whether results replace or extend the
 * rows. dismissLoading also ends the refresh and load-more animations before the base loading UI
 * is hidden.
 */
package com.belvavik.olinking.application.enterpirsenews.impl;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.olinking.application.enterpirsenews.adapter.FavoriteNewsAdapter;
import com.belvavik.olinking.application.enterpirsenews.iview.IFavoriteNewsView;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.bean.NewsCollect;
import com.belvavik.olinking.bean.vo.NewsCollectListVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.customerview.layout.footer.ClassicsFooter;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.databinding.ActivityFavoriteNewsListBinding;
import com.belvavik.olinking.presenter.FavoriteNewsPresenter;
import com.belvavik.olinking.utils.TrackerUtils;

import java.sql.Timestamp;
import java.util.List;

public class FavoriteNewsListActivity extends BasicActivity<ActivityFavoriteNewsListBinding>
    implements FavoriteNewsAdapter.OnNewsItemClickListener, IFavoriteNewsView {

  private FavoriteNewsAdapter mAdapter;
  private FavoriteNewsPresenter mPresenter;
  /**
   * Current page number, starting at 1. showFavoriteNewsList treats page 1 as a replacement of the
   * list and any later page as an append.
   */
  int page = 1;

  @Override
  public ActivityFavoriteNewsListBinding initView(Bundle bundle) {
    return ActivityFavoriteNewsListBinding.inflate(getLayoutInflater());
  }

  @Override
  public void initData() {
    mAdapter = new FavoriteNewsAdapter(this);
    mAdapter.setOnNewsItemClickListener(this);

    binding.rvFavoriteList.setLayoutManager(new LinearLayoutManager(this));
    binding.rvFavoriteList.addItemDecoration(new DividerItemDecoration(this, 1));
    binding.rvFavoriteList.setAdapter(mAdapter);

    // Created before the first request at the end of this method, which calls it without a null
    // check.
    mPresenter = new FavoriteNewsPresenter(this);
    binding.searchView.tvSearch.setOnClickListener(v -> {
      FavoriteSearchActivity.start(this);
    });

    binding.srl.setRefreshHeader(new MaterialHeader(this));
    binding.srl.setRefreshFooter(new ClassicsFooter(this));

    binding.srl.setOnRefreshListener(refreshLayout ->
    {
      if (mPresenter != null) {
        // Refresh restarts at page 1 with offset 0 and turns load-more back on, since an earlier
        // short or empty page may have turned it off.
        page = 1;
        showLoading("");
        mPresenter.getFavoriteNewsList(0, page, null);
        binding.srl.setEnableLoadMore(true);
        TrackerUtils.sendActionPage("\u4f01\u4e1a\u52a8\u6001\u6536\u85cf\u5217\u8868", "\u5237\u65b0");
      }
    });

    binding.srl.setOnLoadMoreListener(refreshLayout ->
    {
      if (mPresenter != null) {
        // Incremented before the request so showFavoriteNewsList sees a page above 1 and appends
        // instead of clearing.
        page++;
        showLoading("");
        TrackerUtils.sendActionPage("\u4f01\u4e1a\u52a8\u6001\u6536\u85cf\u5217\u8868", "\u52a0\u8f7d\u66f4\u591a");
        // The first argument is an item offset of ten per page. Page 3 asks from offset 20,
        // matching the page size of 10 that showFavoriteNewsList checks.
        mPresenter.getFavoriteNewsList(10 * (page - 1), page, null);
      }
    });
    // The initial load takes the same page-1 path as a refresh.
    page = 1;
    showLoading("");
    mPresenter.getFavoriteNewsList(0, page, null);
  }

  @Override
  public void dismissLoading() {
    // Both are finished here because one method must close whichever of the refresh or load-more
    // indicators started.
    binding.srl.finishRefresh();
    binding.srl.finishLoadMore();
    super.dismissLoading();
  }

  @Override
  protected void onResume() {
    super.onResume();
    TrackerUtils.sendActionPage("\u4f01\u4e1a\u52a8\u6001\u6536\u85cf\u5217\u8868", "\u8fdb\u5165\u9875\u9762");
  }

  @Override
  protected void onPause() {
    super.onPause();
    TrackerUtils.sendActionPage("\u4f01\u4e1a\u52a8\u6001\u6536\u85cf\u5217\u8868", "\u79bb\u5f00\u9875\u9762");
  }

  @Override
  public void showFavoriteNewsList(NewsCollectListVo newsCollectList) {
    if (newsCollectList.getList() != null && newsCollectList.getList().size() > 0) {
      binding.emptyView.setVisibility(View.GONE);
      // Takes the list from the adapter, changes it and hands it back through setDatas.
      List<NewsCollect> datas = mAdapter.getmList();
      // a first page replaces whatever was shown before
      if (page == 1) {
        datas.clear();
      }
      datas.addAll(newsCollectList.getList());
      // A full page of 10 or more may have more after it, and anything shorter turns load-more
      // off. A page of 7 ends paging.
      binding.srl.setEnableLoadMore(newsCollectList.getList().size() >= 10);
      mAdapter.setDatas(datas, "");
    } else {
      // An empty later page keeps the rows already shown. Only an empty first page clears them and
      // shows the empty view.
      binding.srl.setEnableLoadMore(false);
      if (page == 1) {
        mAdapter.getmList().clear();
        mAdapter.notifyDataSetChanged();
        binding.emptyView.setVisibility(View.VISIBLE);
      }else {
        binding.emptyView.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onNewsItemClick(NewsCollect newsCollect) {
    // The publish time is treated as milliseconds when wrapped in a Timestamp for display. Company
    // and employee ids come from the shared GlobalInfoOA instance.
    NewsDetailActivity.start(this,
        newsCollect.getNewsId(),
        newsCollect.getTitle(),
        newsCollect.getPublisher(),
        TimeUtils.getChatTimeString(new Timestamp(newsCollect.getPublishTime())),
        GlobalInfoOA.getInstance().getCompanyId(),
        GlobalInfoOA.getInstance().getEmpId()
    );
  }
}
