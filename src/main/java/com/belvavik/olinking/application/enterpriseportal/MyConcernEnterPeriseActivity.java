/*
 * Lists the companies the user follows in a pull-to-refresh list and lets each row be opened or
 * unfollowed. autoRefresh at the end of initData triggers the refresh listener, which clears the
 * adapter and asks ConcernListPresenter for the list. showConcernList then stops the refresh
 * indicator and fills the adapter. Opening or unfollowing a row stores that row in
 * findServiceBean. A successful cancel result or a RESULT_OK from the home page then removes that
 * stored row from the adapter.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.Bean.MyConcernBean;
import com.belvavik.olinking.application.enterpriseportal.adapter.MyConcernAdapter;
import com.belvavik.olinking.application.enterpriseportal.presenter.ConcernListPresenter;
import com.belvavik.olinking.application.enterpriseportal.view.ConcernListView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.customerview.layout.listener.OnRefreshListener;

/**
 * description: 我的关注
 */
public class MyConcernEnterPeriseActivity extends AbstractBaseActivity implements MyConcernAdapter.OnItemClickListener, ConcernListView {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    private Context context;
    private MyConcernAdapter findServiceAdapter;
    /**
     * Only the row from the latest open or cancel click is kept, so a later result removes
     * whichever row was clicked last.
     */
    private MyConcernBean findServiceBean;
    private ConcernListPresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyConcernEnterPeriseActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_concern_enter_perise);

    }

    @Override
    public void initData() {
        context = this;
        presenter = new ConcernListPresenter(this);
        findServiceAdapter = new MyConcernAdapter(context);
        findServiceAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context,
                1));
        mRecyclerView.setAdapter(findServiceAdapter);
        smart_refresh_layout.setEnablePureScrollMode(false);

        smart_refresh_layout.setRefreshHeader(new MaterialHeader(context));
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Posting with a 0 ms delay runs the clear and reload on a later pass of the UI
                // thread rather than inside the refresh callback.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findServiceAdapter.clearData();
                        presenter.getConcernList();
                    }
                }, 0);
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more fetches nothing; after 1000 ms it just closes the footer through
                // dismissLoading.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                }, 1000);
            }
        });
        // The refresh listener must be set before this call, since that listener is what starts
        // the first load.
        smart_refresh_layout.autoRefresh();
    }

    @Override
    public void dismissLoading() {
        smart_refresh_layout.finishRefresh();
        smart_refresh_layout.setNoMoreData(false);
        smart_refresh_layout.finishLoadMore();
    }

    @Override
    public void onConcernItemClick(MyConcernBean findServiceBean) {
        // context is this activity, so the cast holds; the row is stored so onActivityResult knows
        // which one to remove.
        EnterpriseHomePageActivity.start((Activity) context, findServiceBean.getId());
        this.findServiceBean = findServiceBean;
    }

    @Override
    public void onCancneBtnClick(MyConcernBean findServiceBean) {
        // The toast appears before the request is sent, whatever the outcome.
        ToastUtils.showToast(context, "取消关注");
        this.findServiceBean = findServiceBean;
        presenter.cancelConcern(findServiceBean.getId());
    }

    @Override
    public void showConcernList(ResponseObjectOfSecondOneData.DataMapBean data) {
        dismissLoading();
        findServiceAdapter.setDatas(data.getData(), "");
    }

    @Override
    public void showAddConcernResult(String message, int result) {
    }

    @Override
    public void showCancelConcernResult(String message, int result) {
        ToastUtils.showToast(context, message);
        // Only a result of 1 removes the stored row; any other value leaves the list unchanged and
        // just shows the message.
        if (result == 1) {
            findServiceAdapter.removeData(findServiceBean);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the item last clicked is removed.
        if (requestCode == EnterpriseHomePageActivity.REQUEST_CODE_HOME_PAGE && resultCode == RESULT_OK) {
            findServiceAdapter.removeData(findServiceBean);
        }
    }
}
