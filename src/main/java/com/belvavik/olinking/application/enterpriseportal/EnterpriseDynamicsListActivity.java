/*
 * Shows a paged list of a company's news items. start passes the company id, and initData wires
 * the RecyclerView and adapter and asks DynamicsServicePresenter for page 1. The presenter answers
 * through showDynamicList or hasNoDynamicList. Load-more requests fetch the next page until the
 * page count derived from the server's total is reached, and tapping an item opens its detail
 * screen.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.Bean.EnterpriseDynamicListBean;
import com.belvavik.olinking.application.enterpriseportal.adapter.DynamicListAdapter;
import com.belvavik.olinking.application.enterpriseportal.presenter.DynamicsServicePresenter;
import com.belvavik.olinking.application.enterpriseportal.view.DynamicListView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;

// 企业动态
public class EnterpriseDynamicsListActivity extends AbstractBaseActivity implements DynamicListAdapter.OnItemClickListener, DynamicListView {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    private Context context;
    private DynamicListAdapter dynamicListAdapter;
    private String mCompanyId = "";
    private DynamicsServicePresenter presenter;
    /**
     * Page the list currently shows; each response overwrites it with the server's page number.
     */
    private int mCurrentPage = 1;
    /**
     * Page count computed as total / 20 rounded up. It is 0 until the first response, so a
     * load-more before then only ends the indicator.
     */
    private double totalPage;

    public static void start(Context context, String companyId) {
        Intent intent = new Intent(context, EnterpriseDynamicsListActivity.class);
        intent.putExtra("companyId", companyId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_enterprise_dynamics_list);
    }

    @Override
    public void initData() {
        context = this;
        // Read with the same "companyId" key that start writes.
        mCompanyId = getIntent().getStringExtra("companyId");
        dynamicListAdapter = new DynamicListAdapter(context);
        dynamicListAdapter.setOnItemClickListener(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recycler_view.setAdapter(dynamicListAdapter);

        presenter = new DynamicsServicePresenter(this);
        presenter.getDynamicList(mCompanyId, 1);

        smart_refresh_layout.setEnablePureScrollMode(false);
        smart_refresh_layout.setRefreshHeader(new MaterialHeader(context));
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page check runs after a 1000 ms delay. With total 45, totalPage is 3, so
                // pages 2 and 3 are requested in turn; a further pull only ends the loading
                // indicator.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCurrentPage != totalPage && mCurrentPage < totalPage) {
                            mCurrentPage += 1;
                            presenter.getDynamicList(mCompanyId, mCurrentPage);
                        } else {
                            dismissLoading();
                        }

                    }
                }, 1000);

            }
        });
    }

    @Override
    public void dismissLoading() {
        // Ends both the refresh and the load-more indicators. It is called after each response and
        // when no further page exists.
        smart_refresh_layout.finishRefresh();
        smart_refresh_layout.setNoMoreData(false);
        smart_refresh_layout.finishLoadMore();
    }

    @Override
    public void onListItemClick(EnterpriseDynamicListBean enterpriseDynamicBean) {
        // Passes the item id, this screen's company id and the employee id held by GlobalInfoOA.
        PlazaDynamicDetailActivity.start(context, enterpriseDynamicBean.getId(), mCompanyId, GlobalInfoOA.getInstance().getEmpId());
    }

    @Override
    public void showDynamicList(ResponseObjectOfSecondOneData.DataMapBean dataMapBean) {
        dismissLoading();
        if (dataMapBean != null) {
            mCurrentPage = dataMapBean.getCurrentPage();
            // Assumes 20 items per page; e.g. total 41 gives ceil(2.05) = 3. Dividing by 20.0
            // keeps the division in floating point instead of truncating it.
            totalPage = Math.ceil(dataMapBean.getTotal() / 20.0);
            dynamicListAdapter.setDatas(dataMapBean.getData(), "", mCurrentPage);
        }
    }

    @Override
    public void hasNoDynamicList() {
        ToastUtils.showToast(context, "没有数据");
    }
}
