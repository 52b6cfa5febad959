/*
 * Shows a vertical list of a partner's contacts, with dividers, and opens a contact's details on
 * tap. Data can be handed over before the view exists through setData and is shown in
 * onViewCreated, or it can be replaced later through refreshData. Both of those methods return the
 * fragment for chaining.
 */
package com.belvavik.olinking.contact.test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.PartnerContacts;
import com.belvavik.olinking.bean.vo.PartnerContactsVo;
import com.belvavik.olinking.contact.impl.ContactsInfoActivity;

public class EmpsOfSupplierFragment extends AbstractBaseFragment implements EmpsOfSupplierAdapter.OnItemShortClick {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private EmpsOfSupplierAdapter mAdapter;
    /**
     * Holds the last data given; onViewCreated reads it, so data passed to setData before the view
     * exists is not lost.
     */
    private PartnerContactsVo mPartnerContactsVo;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_emps_of_supplier;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.i("wmgSSS", "emp onViewCreated  "+(mPartnerContactsVo == null));
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new EmpsOfSupplierAdapter();
        // Row taps come back to onShortClick.
        mAdapter.setOnItemShortClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));

        if (mPartnerContactsVo != null && mPartnerContactsVo.getRows() != null) {
            // 初次展示
            mAdapter.setData(mPartnerContactsVo.getRows(), "");
        }
    }

    /**
     * Only stores the value; it reaches the list when onViewCreated runs.
     */
    public EmpsOfSupplierFragment setData(PartnerContactsVo data) {
        mPartnerContactsVo = data;
        return this;
    }

    public EmpsOfSupplierFragment refreshData(PartnerContactsVo data) {
        // Null, missing or empty rows are ignored, and the current list stays on screen. mAdapter
        // is created in onViewCreated, so non-empty data must only arrive after that.
        if (data != null && data.getRows() != null && !data.getRows().isEmpty()) {
            mPartnerContactsVo = data;
            mAdapter.setData(data.getRows(), "");
        }

        return this;
    }

    @Override
    public void onShortClick(View view, PartnerContacts partnerContact) {
        // Passes the contact's user id and name; the last argument is null.
        ContactsInfoActivity.invoke(mActivity, partnerContact.getUserId(), partnerContact.getName(), null);
    }
}
