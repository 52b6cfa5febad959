/*
 * Shows a paged list of company news in a RecyclerView inside a SmartRefreshLayout. Pages are
 * requested through NewsMainPresenter and come back in showCompanyNewsResult. The news_type
 * argument sets the category sent with every request: 0 when the type is 0, and 3 for any other
 * type. currPage is shared state: each result sets it to the next page, and load-more requests
 * send it together with the adapter's item count as the offset. A refresh requests offset 0 and
 * page 0, and its result clears the adapter before the new rows are set.
 */
package com.belvavik.olinking.application.enterpirsenews.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpirsenews.adapter.NewsAdapter;
import com.belvavik.olinking.application.enterpirsenews.iview.INewsMainView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.base.LoadRecyclerOnScrollListener;
import com.belvavik.olinking.bean.CompanyNews;
import com.belvavik.olinking.bean.vo.CompanyNewsVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.customerview.layout.listener.OnRefreshListener;
import com.belvavik.olinking.presenter.NewsMainPresenter;

public class CompanyNewsFragment extends AbstractBaseFragment implements SwipeRefreshLayout.OnRefreshListener, NewsAdapter.OnNewsItemClickListener, INewsMainView {


    @BindView(R.id.rv_news)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_news)
    SmartRefreshLayout mRefreshLayout;
    private NewsMainPresenter mPresenter;
    private long lastTime;
    /**
     * Next page to request; stays 0 until the first result arrives.
     */
    private int currPage;
    private int type;
    private NewsAdapter mAdapter;
    private LoadRecyclerOnScrollListener loadRecyclerOnScrollListener;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_news_main;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here; a missing key defaults to type 0.
        type = getArguments().getInt("news_type", 0);
        mAdapter = new NewsAdapter(getActivity(), false);
        mAdapter.setOnNewsItemClickListener(this);

        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setEnablePureScrollMode(false);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request runs 200 ms after the pull. The final true marks it as a refresh, so
                // the result replaces the list.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getOrSearchNewsList(0, 0, null, type == 0 ? 0 : 3, true);
                    }
                }, 200);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Offset is the number of rows already shown; with 20 rows and currPage 2
                        // this asks for offset 20, page 2.
                        mPresenter.getOrSearchNewsList(mAdapter.getItemCount(), currPage, null, type == 0 ? 0 : 3, false);
                    }
                }, 200);
            }
        });

        mPresenter = new NewsMainPresenter(this);
        // First load: currPage is 0 on a new fragment and the flag is false, so the rows are added
        // without clearing.
        mPresenter.getOrSearchNewsList(0, currPage, null, type != 0 ? 3 : 0, false);

        loadRecyclerOnScrollListener = new LoadRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Skipped while currPage is 0, which is before any page has arrived.
                if (currPage != 0) {
                    mPresenter.getOrSearchNewsList(mAdapter.getItemCount(), currPage, null, type == 0 ? 0 : 3, false);
                }
            }
        };
    }


    /**
     * Resets the page counter and the scroll listener's counters, then requests page 0 as a
     * refresh.
     */
    @Override
    public void onRefresh() {
        currPage = 0;
        loadRecyclerOnScrollListener.setCurrentPage();
        loadRecyclerOnScrollListener.setPreviousTotal();
        mPresenter.getOrSearchNewsList(0, 0, null, type != 0 ? 3 : 0, true);
    }

    @Override
    public void onNewsItemClick(CompanyNews item) {
        // Opens the detail screen with the current company and employee ids, then records an
        // action event; onBannerClick below does the same.
        NewsDetailActivity.start(getActivity(), item.getId(), item.getTitle(), item.getPublisher(), item.getPublishTimeString(), GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getEmpId());
        AbstractBaseActivity.addActionEvent("查看新闻", 2);
    }

    @Override
    public void onBannerClick(CompanyNews item) {
        NewsDetailActivity.start(getActivity(), item.getId(), item.getTitle(), item.getPublisher(), item.getPublishTimeString(), GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getEmpId());
        AbstractBaseActivity.addActionEvent("查看新闻", 2);
    }

    @Override
    public void showCompanyNewsResult(CompanyNewsVo model, boolean isRefresh) {
        // The server's page plus one: a reply for page 0 sets currPage to 1.
        currPage = model.getCurrentPage() + 1;
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            // Stale rows are removed only on refresh, before the new list is set.
            if (mAdapter != null && mAdapter.getItemCount() > 0) {
                mAdapter.clearData();
            }
        } else
            mRefreshLayout.finishLoadMore();

        mAdapter.setDatas(model.getList(), "");
    }


    /**
     * Turns off predictive item animations and catches exceptions thrown during layout and
     * scrolling, so they are printed instead of reaching the RecyclerView.
     */
    public static class MyLinearLayoutManager extends LinearLayoutManager {
        public MyLinearLayoutManager(Context context) {
            super(context);
        }


        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        /**
         * After an exception, 0 is returned, meaning no pixels were scrolled for this step.
         */
        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                return super.scrollVerticallyBy(dy, recycler, state);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

}
