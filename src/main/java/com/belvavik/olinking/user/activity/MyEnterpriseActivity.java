/*
 * Shows the user's companies, fetched by EnterprisePresenter, in a list that has an empty view,
 * and opens a company's detail screen on tap. The swipe-refresh layout serves only as a loading
 * indicator: initData starts it refreshing with pulling disabled, and showEnterpriseList stops it.
 * When the result carries companies or delete ids, the adapter takes the whole result and the
 * presenter removes the deleted companies from local storage.
 */
package com.belvavik.olinking.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.bean.IncomingBean;
import com.belvavik.olinking.bean.vo.MyCompanyListVo;
import com.belvavik.olinking.customerview.EmptyRecyclerView;
import com.belvavik.olinking.presenter.EnterprisePresenter;
import com.belvavik.olinking.user.adapter.MyEnterpriseAdapter;
import com.belvavik.olinking.user.iview.IEnterpriseView;
import com.belvavik.olinking.utils.IntentUtils;

import java.util.List;

public class MyEnterpriseActivity extends AbstractBaseActivity implements IEnterpriseView, MyEnterpriseAdapter.OnItemClickListener {

    @BindView(R.id.rv_my_ent)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layout_empty_view)
    View mEmptyView;

    private MyEnterpriseAdapter mAdapter;
    private EnterprisePresenter mPresenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_enterprise);
    }

    @Override
    public void initData() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Pull-to-refresh is disabled, but the spinner started on the line above still shows until
        // the result arrives.
        mSwipeRefreshLayout.setEnabled(false);

        mAdapter = new MyEnterpriseAdapter(this, 2);
        mAdapter.addOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The empty view is shown by EmptyRecyclerView while the adapter has no rows.
        mRecyclerView.setEmptyView(mEmptyView);

        mPresenter = new EnterprisePresenter(this);
        mPresenter.getEnterpriseInfo();
    }

    @Override
    public void showEnterpriseList(MyCompanyListVo result) {
        // Refreshing stops before any early return, so the spinner hides even for a null or empty
        // result.
        mSwipeRefreshLayout.setRefreshing(false);
        if (result == null) {
            return;
        }
        // Skips only when there are neither delete ids nor companies. An empty list with delete
        // ids still passes, so the adapter is updated and the local deletion runs.
        if (TextUtils.isEmpty(result.getDeleteIds()) && (result.getList() == null || result.getList().isEmpty())) {
            return;
        }
        mAdapter.setDatas(result);
        mPresenter.deleteCompanyFromLocal(result.getDeleteIds());
    }

    @Override
    public void showIncomingNumberList(List<IncomingBean> incomingBean, Company company) {

    }

    @Override
    public void onItemClick(View view, int position, Company ent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("company", ent);
        // The tapped Company goes to the detail screen as a serializable extra under "company".
        IntentUtils.startActivity(this, MyEnterpriseDetailActivity.class, bundle);
        AbstractBaseActivity.addActionEvent("企业详情", 2);
    }
}
