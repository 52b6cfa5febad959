/*
 * Lists contacts in a RecyclerView and starts the add-friend flow from a row button. The fragment
 * registers itself both as the adapter's button listener and as the view of an AddFriendPresenter.
 * A click at position 0 asks the presenter whether the contact's phone is registered. The
 * presenter reports back through showCheckMobileIsRegisterResult, which opens the message-input
 * screen.
 */
package com.belvavik.olinking.contact.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.contact.adapter.ContactListAdapter;
import com.belvavik.olinking.contact.impl.InputAddFriendMsgActivity;
import com.belvavik.olinking.contact.iview.IAddFriendView;
import com.belvavik.olinking.presenter.AddFriendPresenter;
import com.belvavik.olinking.utils.FullyLinearLayoutManager;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 联系人列表
 */
public class ContactListFragment extends AbstractBaseFragment implements ContactListAdapter.OnButtonClickListener, IAddFriendView {

    private ContactListAdapter mAdapter;
    /**
     * The same list instance is handed to the SuspensionDecoration in onViewCreated.
     */
    private List<PickBean> pickList = new ArrayList<>();
    @BindView(R.id.rv_contact_list)
    RecyclerView mRecyclerView;

    private AddFriendPresenter mPresenter;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_contactlist;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before the listener is attached, so a click always finds it
        // set.
        mPresenter = new AddFriendPresenter(this);
        mAdapter = new ContactListAdapter();
        mAdapter.addOnButtonClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new SuspensionDecoration(mActivity, pickList));
    }

    @Override
    public void onClick(View view, int position, PickBean data) {
        // Only position 0 starts a registration check. Clicks at any other position are ignored.
        if (position == 0) {
            mPresenter.checkUserIsRegister(data);

        }
    }

    @Override
    public void showAddFriendResult(ResponseObject addFriendResult) {
        // Only the response code is passed on, to the base fragment's failure message.
        showFailureMsg(addFriendResult.getCode());
    }

    @Override
    public void showCheckMobileIsRegisterResult(ResponseObject isRegisterResult, PickBean data) {
        // The last argument is true when the registration check did not succeed.
        InputAddFriendMsgActivity.start(getActivity(), null, data.getPhone(), data.getName(), !isRegisterResult.isSuccessfully());
    }

    /**
     * Returns this so calls can be chained.
     */
    public ContactListFragment setListBean(List<PickBean> list) {
        return this;
    }

    /**
     * Returns this so calls can be chained.
     */
    public ContactListFragment setType(int type) {
        return this;
    }
}
