/*
 * Lists enterprises in one tab of a pager, filtered by a search type taken from the fragment
 * arguments and later changed through onPageSelected. initData wires the adapter, RecyclerView and
 * refresh layout, then triggers an automatic refresh. The refresh handler clears the adapter and
 * asks the presenter for a list with an empty keyword. Results come back through showPartnerList,
 * which either shows the rows or swaps the list for an empty-state panel whose message depends on
 * whether the request was a search. Load-more only closes its indicator after a second and fetches
 * nothing.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.Bean.FindEnterpriseBean;
import com.belvavik.olinking.application.enterpriseportal.adapter.FindServiceAdapter;
import com.belvavik.olinking.application.enterpriseportal.adapter.PartnerFragmentAdapter;
import com.belvavik.olinking.application.enterpriseportal.presenter.FindCooprationPartnerListPresenter;
import com.belvavik.olinking.application.enterpriseportal.view.FindListView;
import com.belvavik.olinking.application.invoice.bean.InvoiceListOuterDataBean;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.customerview.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SupplierFragment extends AbstractBaseFragment implements FindServiceAdapter.OnFineItemClickListener, FindListView {

    public SupplierFragment() {

    }

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    private FindServiceAdapter findServiceAdapter;
    private Context context;
    /**
     * Tab index passed as the search type with every presenter request; it defaults to 0.
     */
    private int searchType;
    private FindCooprationPartnerListPresenter findPresenter;


    @Override
    protected void initData(Bundle savedInstanceState) {
        context = getActivity();
        Bundle bundle = getArguments();
        // The fragment must be created with an arguments Bundle. The key comes from the pager
        // adapter, so the side that writes it and this side that reads it agree.
        searchType = bundle.getInt(PartnerFragmentAdapter.searchTypeKeyt, 0);
        findPresenter = new FindCooprationPartnerListPresenter(this);
        findServiceAdapter = new FindServiceAdapter(context);
        findServiceAdapter.setOnFindItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(findServiceAdapter);

        final List<FindEnterpriseBean> findEnterpriseBeans =new ArrayList<>();
        for (int i=0;i<20;i++){
            FindEnterpriseBean findEnterpriseBean = new FindEnterpriseBean();
            findEnterpriseBean.setName("梦之星");
            findEnterpriseBean.setIcon("00_20190719_jpg_002019071910325199004621816580");
            findEnterpriseBean.setServicesCount(33);
            findEnterpriseBeans.add(findEnterpriseBean);
        }
        smart_refresh_layout.setEnablePureScrollMode(false);
        smart_refresh_layout.setRefreshHeader(new MaterialHeader(context));
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Posting with zero delay runs the clear and fetch on a later pass of the UI
                // message loop rather than inside the refresh callback.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the old rows first so that a refresh replaces the list instead of
                        // adding to it.
                        findServiceAdapter.clearData();
                        getPartnerList("",false);
                    }
                }, 0);
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // No further page is requested; after one second the footer is simply closed.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                }, 1000);
            }
        });
        // Starts the first load through the refresh listener above, so the list fills without the
        // user pulling down.
        smart_refresh_layout.autoRefresh();
    }

    @Override
    public void dismissLoading() {
        // Closes both indicators and resets no-more-data so the footer can trigger again.
        smart_refresh_layout.finishRefresh();
        smart_refresh_layout.setNoMoreData(false);
        smart_refresh_layout.finishLoadMore();
    }

    /**
     * Does nothing if called before initData has created the presenter. It passes the current
     * searchType, so a page switch affects the next request.
     */
    public void getPartnerList(String keyWards,boolean search){
        if(findPresenter!=null) {
            findPresenter.getServiceList(keyWards, searchType,search);
        }
    }

    /**
     * @param position 选中页
     */
    public void onPageSelected(final int position) {
        // Only records the new type; no request is sent until the next refresh or getPartnerList
        // call.
        searchType = position;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.find_service_list_layout;
    }

    @Override
    public void onFindItemClick(FindEnterpriseBean bean) {
        // Opens the selected enterprise's home page and records an action event for the partner
        // list with type 2.
        EnterpriseHomePageActivity.start(context, bean.getId());
        AbstractBaseActivity.addActionEvent("合作伙伴列表", 2);
    }

    @Override
    public void showPartnerList(InvoiceListOuterDataBean<FindEnterpriseBean> beanList, boolean isSearch) {
        if (beanList != null) {
            List<FindEnterpriseBean> list=beanList.getData();
            // A null or empty list falls through to the empty-state branch, the same as a null
            // response below.
            if (list!=null&&list.size()!=0) {
                rl_no_data.setVisibility(View.GONE);
                smart_refresh_layout.setVisibility(View.VISIBLE);
                findServiceAdapter.setDatas(list, "",false,0);
            }else {
                rl_no_data.setVisibility(View.VISIBLE);
                // Searches get the no-matching-enterprise message; plain loads get the general
                // no-data message.
                if(isSearch){
                    tv_no_data.setText("未搜索到相关企业");
                }else {
                    tv_no_data.setText("暂无数据");
                }
                smart_refresh_layout.setVisibility(View.GONE);
            }
        } else {
            // A null response is treated like an empty one, with the same choice of message.
            rl_no_data.setVisibility(View.VISIBLE);
            smart_refresh_layout.setVisibility(View.GONE);
            if(isSearch){
                tv_no_data.setText("未搜索到相关企业");
            }else {
                tv_no_data.setText("暂无数据");
            }
        }
    }

    @Override
    public void showConcernList(InvoiceListOuterDataBean<FindEnterpriseBean> beanList) {

    }
}
