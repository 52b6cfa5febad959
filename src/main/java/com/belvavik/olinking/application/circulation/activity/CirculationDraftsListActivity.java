/*
 * Screen that lists circulation drafts in a pull-to-refresh RecyclerView, fetching pages of 20
 * through CirculationListPresenter. A refresh asks for page 1 with isLoadMore false; load-more
 * asks for currentPage + 1 with isLoadMore true, and each result resets currentPage from the
 * response. Tapping an item remembers it and opens DraftCirculationActivity; a matching activity
 * result with REMOVE_DATA_KEY set drops that remembered item. An empty first page, or an error
 * while nothing is listed, shows the no-data view in place of the list.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.adapter.CirculationListAdapter;
import com.belvavik.olinking.application.circulation.persenter.CirculationListPresenter;
import com.belvavik.olinking.application.circulation.view.ICirculationListView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.CirculationListBean;
import com.belvavik.olinking.bean.CirculationUnReadCountBean;
import com.belvavik.olinking.bean.vo.CirculationListBeanVo;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.customerview.layout.listener.OnRefreshListener;

/**
 * 草稿箱页面
 */
public class CirculationDraftsListActivity extends AbstractBaseActivity implements ICirculationListView<CirculationListBeanVo>, CirculationListAdapter.OnCirculationItemClickListener, CirculationListAdapter.OnCirculationItemLongClickListener {

    @BindView(R.id.rv_work_notice_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Passed unchanged to every presenter request and to the search screen.
     */
    private int type = 5;
    /**
     * Page number from the last list response; load-more requests the one after it, e.g. page 3
     * after a response reporting currentPage 2.
     */
    private int currentPage = 1;
    private Context context;

    private CirculationListAdapter mAdapter;
    private CirculationListPresenter mPresenter;
    /**
     * Item last tapped; a removal result deletes this one from the adapter, so it must be set by a
     * click before such a result arrives.
     */
    private CirculationListBean currentCirculationListBean;

    /**
     * REMOVE_DATA_KEY is the boolean extra that asks for removal; REMOVE_DATA_RESULT_CODE is
     * compared with requestCode, not resultCode, in onActivityResult.
     */
    public static String REMOVE_DATA_KEY = "REMOVE_DATA_KEY";
    public static int REMOVE_DATA_RESULT_CODE = 22;

    public static void start(Context context) {
        Intent intent = new Intent(context, CirculationDraftsListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_circulation_drafts);
    }

    @Override
    public void initData() {
        // Set first because the adapter, layout manager, refresh header and later click handling
        // all use it.
        context = this;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CirculationListAdapter(context, "2");
        mAdapter.setOnCirculationItemClickListener(this);
        mAdapter.setOnCirculationItemLongClickListener(this);
        mAdapter.setRedPoint(false);
        mRecyclerView.setAdapter(mAdapter);

        mPresenter = new CirculationListPresenter(this);

        mRefreshLayout.setEnablePureScrollMode(false);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(context));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Posting with a 20 ms delay runs the request after this callback returns; page 1
                // with isLoadMore false starts the list over.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getCirculationList(type, 1, 20, null, false);
                    }
                }, 20);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After a 200 ms delay, asks for the page following currentPage with isLoadMore
                // true so the adapter appends the result.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getCirculationList(type, currentPage + 1, 20, null, true);
                    }
                }, 200);
            }
        });
    }

    @OnClick({R.id.rl_search})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_search) {
            // Leaves edit mode before opening search with this screen's list type.
            exitEditMode();
            SeachCirculationActivity.start(context, type);
        }
    }

    @Override
    public void onGetUnReadResult(CirculationUnReadCountBean bean) {

    }

    @Override
    public void onCirculationItemIsSelectAll(boolean isSelectAll) {

    }

    @Override
    public void onCirculationItemClick(CirculationListBean circulationListBean) {
        currentCirculationListBean = circulationListBean;
        DraftCirculationActivity.start(context, circulationListBean);
    }

    @Override
    public void onCirculationItemLongClick(CirculationListBean circulationListBean, boolean isSelectAll) {

    }

    @Override
    public void onCriculationListResult(CirculationListBeanVo circulationListBeanVo, boolean isLoadMore) {
        // Only a refresh whose response has a null list counts as empty; an empty but non-null
        // list keeps the list visible.
        if (!isLoadMore && null == circulationListBeanVo.getList()) {
            mRefreshLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
            return;
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }

        // Taken from the response instead of incremented locally, so the next load-more follows
        // the page numbering the response reports.
        currentPage = circulationListBeanVo.getCurrentPage();
        mAdapter.addData(circulationListBeanVo.getList(), "", isLoadMore);
    }

    @Override
    public void onGetCriculationListError() {
        // The empty view appears only when nothing is listed yet, so a failed load-more keeps
        // already loaded items on screen.
        if (null == mAdapter || mAdapter.getItemCount() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissLoading() {
        // Ends both the refresh and the load-more animation whichever request ran, and clears
        // no-more-data so load-more stays available.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
        mRefreshLayout.finishLoadMore();
    }

    public void exitEditMode() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Needs both the expected request code and RESULT_OK; a missing intent or a false extra
        // leaves the list unchanged.
        if (requestCode == REMOVE_DATA_RESULT_CODE && resultCode == RESULT_OK) {
            if (null != data && data.getBooleanExtra(REMOVE_DATA_KEY, false)) {
                // Removes the item remembered at click time; if it was the last one, the no-data
                // view replaces the list.
                mAdapter.removeData(currentCirculationListBean);
                if (mAdapter.getItemCount() == 0) {
                    mRefreshLayout.setVisibility(View.GONE);
                    rlNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check guards against resuming before the views are bound; otherwise every
        // resume, including returning from a draft, starts a refresh that reloads page 1.
        if (null != mRecyclerView) {
            mRefreshLayout.autoRefresh();
        }
    }
}
