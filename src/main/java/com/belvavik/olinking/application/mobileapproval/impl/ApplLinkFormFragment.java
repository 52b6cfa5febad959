/*
 * Shows one tab's list of approval forms that can be linked, with a keyword search box and
 * load-more paging, and records the user's checks in the host activity's shared selection list.
 * newInstance stores a status flag in the arguments. onViewCreated reads that flag back, builds
 * the adapter and presenter, and fires the first search. Every later search, whether from the
 * keyboard or from load-more, goes through the same presenter call with the host's form id and
 * this flag. The presenter answers through showLinkedFormList and dismissLoading. The host must be
 * ApprovalFormSelectActivity, because the fragment reads the form id, the already-linked ids and
 * the selection list from it.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.adapter.ApprovalFormSelectAdapter;
import com.belvavik.olinking.application.mobileapproval.iview.ILinkedFormSelectView;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.ApprovalForm;
import com.belvavik.olinking.bean.vo.SearchApprovalVo;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.customerview.layout.listener.OnRefreshListener;
import com.belvavik.olinking.presenter.LinkedFormSelectPresenter;

/**
 * Description:选择关联的审批单据
 */
public class ApplLinkFormFragment extends AbstractBaseFragment implements ApprovalFormSelectAdapter.OnItemCheckedListener,
        ILinkedFormSelectView, TextView.OnEditorActionListener {
    /**
     * Filled from the inflated layout by ApplLinkFormFragment_ViewBinding; onViewCreated
     * dereferences all three, so binding has to have happened before it runs.
     */
    @BindView(R.id.tv_search)
    EditText mSearch;
    @BindView(R.id.rv_approval_form)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private LinkedFormSelectPresenter mPresenter;
    private ApprovalFormSelectAdapter mAdapter;
    /**
     * Status value sent with every search request; it comes from the "status" argument and falls
     * back to 1 when that argument is absent.
     */
    private int flag;
    /**
     * Host activity cached in onViewCreated; selection changes are written straight into its list,
     * so any fragment in the same activity sees the same selection.
     */
    private ApprovalFormSelectActivity mActivity;

    /**
     * Keeping the flag in the arguments bundle rather than a field lets Android restore it when it
     * recreates the fragment.
     */
    public static ApplLinkFormFragment newInstance(int flag) {
        Bundle args = new Bundle();
        args.putInt("status", flag);
        ApplLinkFormFragment fragment = new ApplLinkFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_appl_linked_form;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This cast throws ClassCastException if the fragment is attached to any other activity.
        mActivity = (ApprovalFormSelectActivity) getActivity();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ApprovalFormSelectAdapter(mActivity);
        mAdapter.setOnItemCheckedListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mPresenter = new LinkedFormSelectPresenter(this);
        mSearch.setOnEditorActionListener(this);

        Bundle arg = getArguments();
        // Read before the first search because the request below passes it along.
        flag = arg.getInt("status", 1);
        // First page: empty keyword, offset 0, page size 20, and isLoadMore false.
        mPresenter.searchLinkedForm(mActivity.getApplicationFormId(), "", 0, 20, flag, false);

        mRefreshLayout.setEnablePureScrollMode(false);
        // Pull-down refresh is switched off, so of the two listeners below only load-more is
        // reachable from the gesture.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(() -> {
                }, 20);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The offset is the adapter's current item count, so with 20 rows shown the next
                // request asks for 20 rows starting at 20. The keyword is whatever the box holds
                // now, and the request is posted after 100 ms.
                refreshLayout.getLayout().postDelayed(() -> mPresenter.searchLinkedForm(mActivity.getApplicationFormId(), mSearch.getText().toString(), mAdapter.getItemCount(), 20, flag, true), 100);
            }
        });
    }

    /**
     * Reacts only to the keyboard's search action. Returning false leaves the event unconsumed for
     * the default editor handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            // A new search restarts at offset 0 with isLoadMore false, so paging begins again from
            // the first row.
            mPresenter.searchLinkedForm(mActivity.getApplicationFormId(), mSearch.getText().toString(), 0, 20, flag, false);
        }
        return false;
    }

    /**
     * The contains checks keep the list free of duplicates: checking an item already present adds
     * nothing, and unchecking one that is absent removes nothing. Matching uses
     * ApprovalForm.equals.
     */
    @Override
    public void onItemChecked(boolean isChecked, ApprovalForm approvalForm) {
        if (isChecked && !mActivity.getSelectedList().contains(approvalForm))
            mActivity.getSelectedList().add(approvalForm);
        else if (!isChecked && mActivity.getSelectedList().contains(approvalForm))
            mActivity.getSelectedList().remove(approvalForm);

        // Title text is rebuilt from the list size after every change; with two forms checked,
        // string_confirm_count is formatted with 2.
        mActivity.setTitleText(getString(R.string.string_confirm_count, mActivity.getSelectedList().size()));
    }

    @Override
    public void showLinkedFormList(SearchApprovalVo approvalVo, boolean isLoadMore) {
        // The ids that were already linked, taken from the host's intent, are handed to the
        // adapter together with the page and the append flag.
        mAdapter.setData(approvalVo.getList(), mActivity.getApplicationFormList(), isLoadMore);
    }

    /**
     * Ends both the refresh and the load-more animations and clears the no-more-data state, so the
     * footer can trigger load-more again after each response.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
        mRefreshLayout.finishLoadMore();
    }
}
