/*
 * Shows a paged list of one company's services and opens a detail screen when a row is tapped. The
 * company id arrives in the launching Intent. initData wires the adapter and RecyclerView, asks
 * the presenter for page 1, and installs a load-more handler that requests later pages. Results
 * come back through showServiceList, which records the current page and the page count that the
 * load-more handler checks before asking again. dismissLoading closes the refresh and load-more
 * indicators after each round.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.Bean.ServiceListBean;
import com.belvavik.olinking.application.enterpriseportal.adapter.ServiceListAdapter;
import com.belvavik.olinking.application.enterpriseportal.presenter.DynamicsServicePresenter;
import com.belvavik.olinking.application.enterpriseportal.view.ServiceListView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;

public class ServiceListActivity extends AbstractBaseActivity implements ServiceListAdapter.OnItemClickListener, ServiceListView {
    private Context context;
    /**
     * Replaced by the Intent extra in initData; getStringExtra yields null if the extra is
     * missing.
     */
    private String mCompanyId = "";
    private int mCurrentPage = 1;
    /**
     * Page count derived from the last response. It stays 0 until one arrives, so a load-more
     * before the first page lands stops at once, since 1 >= 0.
     */
    private double totalPage;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    private DynamicsServicePresenter presenter;
    private ServiceListAdapter serviceListAdapter;

    /**
     * Jumping interface
     *
     * @param context
     * @param companyId
     */
    public static void start(Context context, String companyId) {
        // Stores companyId under the "companyId" key, the same key initData reads back.
        Intent intent = new Intent(context, ServiceListActivity.class);
        intent.putExtra("companyId", companyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_service_list);
    }

    @Override
    public void initData() {
        // Dereferences recycler_view and smart_refresh_layout directly, so the bound views must
        // already be in place when this runs.
        context = this;
        mCompanyId = getIntent().getStringExtra("companyId");
        serviceListAdapter = new ServiceListAdapter(context);
        serviceListAdapter.setOnItemClickListener(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recycler_view.setAdapter(serviceListAdapter);
        presenter = new DynamicsServicePresenter(this);
        presenter.getServiceList(mCompanyId, 1);

        smart_refresh_layout.setEnablePureScrollMode(false);
        smart_refresh_layout.setRefreshHeader(new MaterialHeader(context));
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // The one-second delay keeps the load-more spinner visible before the check. Page
                // 3 of 3 just closes the indicator, while page 2 of 3 moves the counter to 3 and
                // requests page 3.
                refreshlayout.getLayout().postDelayed(() -> {
                    if (mCurrentPage == totalPage || mCurrentPage >= totalPage) {
                        dismissLoading();
                    } else {
                        mCurrentPage++;
                        presenter.getServiceList(mCompanyId, mCurrentPage);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void dismissLoading() {
        // Closes both the pull-to-refresh header and the load-more footer, and resets no-more-data
        // so the footer can fire again.
        smart_refresh_layout.finishRefresh();
        smart_refresh_layout.setNoMoreData(false);
        smart_refresh_layout.finishLoadMore();
    }

    @Override
    public void onListItemClick(ServiceListBean bean) {
        // Opens the detail screen for the tapped service under the same company id.
        ServiceDetailActivity.start(context, mCompanyId, bean.getId());
    }

    @Override
    public void showServiceList(ResponseObjectOfSecondOneData.DataMapBean list) {
        dismissLoading();
        if (list != null) {
            // Takes the page number reported in the response rather than the local counter, so the
            // next load-more continues from it.
            mCurrentPage = list.getCurrentPage();
            // Divides by 20 as a double so a remainder counts as a whole page. A total of 45 gives
            // 2.25, rounded up to 3 pages, where integer division would give 2.
            totalPage = Math.ceil(list.getTotal() / (double) 20);
            serviceListAdapter.setDatas(list.getData(), "", mCurrentPage);
        }
    }

    @Override
    public void hasNoServiceList() {
    }
}
