/*
 * Puts a new CurrentCompanyAdapter into the layout's recycler view, with a
 * FullyLinearLayoutManager, once the fragment's view has been created.
 */
package com.belvavik.olinking.contact.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.contact.adapter.CurrentCompanyAdapter;
import com.belvavik.olinking.utils.FullyLinearLayoutManager;

public class CurrentCompanyFragment extends AbstractBaseFragment {
    @BindView(R.id.rv_current_company)
    RecyclerView mRecyclerView;
    private CurrentCompanyAdapter mAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new CurrentCompanyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(mActivity));
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_current_company;
    }
}
