/*
 * Shows the user's groups and, unless the mode is 2, opens a group's member list when a row is
 * tapped. The host must be ContactsPickMainActivity, which receives the member-list fragment
 * through addFragment. GroupMainPresenter loads the groups on view creation and again on
 * refreshData, and delivers them to showGroupList. The remaining view callbacks are left empty
 * here.
 */
package com.belvavik.olinking.contact.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.bean.vo.GroupVo;
import com.belvavik.olinking.contact.adapter.MyGroupsAdapter;
import com.belvavik.olinking.contact.impl.ContactsPickMainActivity;
import com.belvavik.olinking.contact.iview.IGroupView;
import com.belvavik.olinking.presenter.GroupMainPresenter;

/**
 * 联系人下的群组列表界面
 */
public class GroupListFragment extends AbstractBaseFragment implements MyGroupsAdapter.OnGroupItemClickListener, IGroupView {

    @BindView(R.id.rv_my_group)
    RecyclerView mRecyclerView;

    /**
     * Set through setMode, which has to be called before the view is created because onViewCreated
     * passes it to the adapter only once. It defaults to 0.
     */
    private int mode;
    private GroupMainPresenter mPresenter;
    private ContactsPickMainActivity mActivity;
    private MyGroupsAdapter mAdapter;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_group_member_pick;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        mActivity = (ContactsPickMainActivity) getActivity();
        mAdapter = new MyGroupsAdapter(getActivity());
        mAdapter.setOnGroupItemClickListener(this);
        mAdapter.setMode(mode);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new GroupMainPresenter(this);
        mPresenter.getGroupList();
    }


    public void refreshData() {
        mPresenter.getGroupList();
    }

    @Override
    public void onGroupItemClick(MessageGroup group) {
        if (mode != 2) {
            GroupMemberListFragment fragment = new GroupMemberListFragment();
            Bundle bundle = new Bundle();
            // GroupMemberListFragment reads the group id back from this same key in its
            // onViewCreated.
            bundle.putString(GroupMemberListFragment.KEY_GROUP_ID, group.getId());
            fragment.setArguments(bundle);
            mActivity.addFragment(fragment);
        }
    }


    @Override
    public void queryLocalData() { }

    @Override
    public void showGroupList(GroupVo list) {
        // Gives the adapter both the current rows and the ids of deleted groups.
        mAdapter.setData(list.getRows(),list.getDeleteIds());
    }

    /**
     * Returns this so the call can be chained right after construction, before the fragment is
     * attached.
     */
    public GroupListFragment setMode(int mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public void showStartGroupResult(MessageGroup data, String groupId, String isSingleSave) {}

    @Override
    public void onIsCanSendMessage(ResponseObject result, String isOrgGroup, String groupType, String member) {}
}
