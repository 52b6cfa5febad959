/*
 * Lists the employees of one partner company, with the partner id and a display mode taken from
 * the arguments. The presenter loads the list and calls showEmployeeList, which gives the rows and
 * deleted ids to the adapter. The search box opens the contact search screen, and a tap on a row
 * opens that person's contact info.
 */
package com.belvavik.olinking.contact.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.PartnerContacts;
import com.belvavik.olinking.bean.vo.PartnerContactsVo;
import com.belvavik.olinking.contact.adapter.PartnerEmpAdapter;
import com.belvavik.olinking.contact.impl.ContactsInfoActivity;
import com.belvavik.olinking.contact.impl.SearchContactsActivity;
import com.belvavik.olinking.contact.iview.IPartnerEmpView;
import com.belvavik.olinking.presenter.PartnerEmployeePresenter;

public class PartnerEmpFragment extends AbstractBaseFragment implements IPartnerEmpView, PartnerEmpAdapter.OnItemClickListener {

    /**
     * Mode values passed to the adapter; MODE_NORMAL is also the default when no mode argument is
     * given.
     */
    public final static int MODE_NORMAL = 0;
    public final static int MODE_SELECT = 1;

    /**
     * Argument keys read in onViewCreated.
     */
    public final static String KEY_MODE = "mode";
    public final static String KEY_PARTNER_ID = "partnerId";
    public final static String KEY_PARTNER_NAME = "name";
    @BindView(R.id.tv_search)
    TextView mSearch;
    @BindView(R.id.rv_partner_employee)
    RecyclerView mRecyclerView;
    private PartnerEmployeePresenter mPresenter;
    private PartnerEmpAdapter mAdapter;
    private String partnerId;
    private int mode;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_partner_employee;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        partnerId = getArguments().getString(KEY_PARTNER_ID);
        // Missing mode falls back to MODE_NORMAL.
        mode = getArguments().getInt(KEY_MODE, MODE_NORMAL);
        mAdapter = new PartnerEmpAdapter(mode);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mPresenter = new PartnerEmployeePresenter(this);
        // Loading starts as soon as the views are ready; the result arrives through
        // showEmployeeList.
        mPresenter.getPartnerEmployeeList(partnerId);
    }

    @Override
    public void showEmployeeList(PartnerContactsVo partnerContactsVo) {
        // The deleted ids go to the adapter alongside the rows.
        mAdapter.setData(partnerContactsVo.getRows(), partnerContactsVo.getDeleteIds());
    }

    @OnClick(R.id.tv_search)
    public void searchContacts(View view) {
        SearchContactsActivity.start(getActivity(), false);
    }

    @Override
    public void onShortClick(View v, PartnerContacts user) {
        // No avatar is passed, since the row type is only asked for user id and name here.
        ContactsInfoActivity.invoke(mActivity, user.getUserId(), user.getName(), null);
    }

}
