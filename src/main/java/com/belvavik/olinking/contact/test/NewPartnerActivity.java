/*
 * Lists NewPartner rows and lets each one be added or refused. NewPartnerPresenter, built with
 * this activity as its view, loads the list and performs the operation. Results arrive through
 * showNewPartnerList and showContentPartnerResult, and the second of these always triggers a fresh
 * load, so the list reflects each operation.
 */
package com.belvavik.olinking.contact.test;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.NewPartner;
import com.belvavik.olinking.bean.vo.NewPartnerVo;
import com.belvavik.olinking.contact.iview.INewPartnerView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.presenter.NewPartnerPresenter;

public class NewPartnerActivity extends AbstractBaseActivity
        implements INewPartnerView, NewPartnerAdapter.OnOperatePartnerListener {

    @BindView(R.id.title_new_friends)
    TitleView mTitle; // 标题
    @BindView(R.id.rv_new_friends)
    RecyclerView mRecyclerView;

    private NewPartnerAdapter mAdapter;
    private NewPartnerPresenter mPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewPartnerActivity.class));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_new_friends);
    }

    @Override
    public void initData() {
        mTitle.setTitleText(getString(R.string.string_new_partner));
        mAdapter = new NewPartnerAdapter();
        mAdapter.addOnOperatePartnerListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(NewPartnerActivity.this));
        mRecyclerView.setAdapter(mAdapter);

        // The first load starts right away, with an empty argument.
        mPresenter = new NewPartnerPresenter(this);
        mPresenter.getNewPartners("");
    }

    @Override
    public void showNewPartnerList(NewPartnerVo partnerVo) {
        // A null result or null rows leaves the current list unchanged.
        if (partnerVo != null && partnerVo.getRows() != null) {
            mAdapter.setDatas(partnerVo.getRows(), "");
        }
    }

    @Override
    public void showContentPartnerResult(ResponseObject response) {
        if (response != null) {
            // Any code other than E04008 goes to showFailureMsg, whatever that code is. The E04008
            // branch expects getData() to parse as an integer.
            if ("E04008".equals(response.getCode())) {
                ToastUtils.showToast(NewPartnerActivity.this, getString(R.string.E04008, Integer.valueOf(response.getData().toString())));
            } else
                showFailureMsg(response.getCode());
        }

        // Runs even when response is null, so the list is reloaded after every operation result.
        mPresenter.getNewPartners("");
    }

    @Override
    public void onPartnerClick(NewPartner partner) {

    }

    @Override
    public void onAddPartner(NewPartner partner, int position) {
        // Sends operation 0 here and 1 from onRefusePartner, each with the row's company and
        // partner ids; position is not sent.
        mPresenter.operateOnPartner(partner.getCompanyId(), partner.getPartnerId(), 0);
    }

    @Override
    public void onRefusePartner(NewPartner partner, int position) {
        mPresenter.operateOnPartner(partner.getCompanyId(), partner.getPartnerId(), 1);
    }
}
