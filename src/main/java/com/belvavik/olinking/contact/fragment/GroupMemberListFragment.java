/*
 * Shows the members of one group, whose id comes from the arguments under KEY_GROUP_ID. The id is
 * read once in onViewCreated and reused by refreshData. Both ask GroupSettingPresenter for the
 * members, which arrive through showGroupMembers and are passed to the adapter. The remaining
 * callbacks for removing or adding members, org-group checks and leaving a group do nothing here.
 */
package com.belvavik.olinking.contact.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.OrgGroudBean;
import com.belvavik.olinking.bean.vo.GroupMember;
import com.belvavik.olinking.contact.adapter.GroupMemberAdapter;
import com.belvavik.olinking.contact.iview.IGroupSettingView;
import com.belvavik.olinking.presenter.GroupSettingPresenter;

import java.util.List;

/**
 * 点击群组后跳转的界面，显示群成员列表
 */
public class GroupMemberListFragment extends AbstractBaseFragment implements IGroupSettingView {

    //群组id的参数键
    public static final String KEY_GROUP_ID = "groupId";

    @BindView(R.id.rv_group_member)
    RecyclerView mRecyclerView;

    private GroupSettingPresenter mPresenter;
    private String groupId;
    private GroupMemberAdapter mAdapter;


    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_group_member_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be set before the view is created. A missing key leaves groupId null,
        // and that null is sent to the presenter.
        groupId = getArguments().getString(KEY_GROUP_ID);
        mAdapter = new GroupMemberAdapter(getActivity(),1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new GroupSettingPresenter(this, getActivity());
        mPresenter.getGroupMember(groupId);
    }

    /**
     * Reloads using the groupId stored in onViewCreated. It must only run after onViewCreated,
     * which is where the presenter is created.
     */
    public void refreshData() {
        mPresenter.getGroupMember(groupId);
    }

    @Override
    public void showGroupMembers(List<GroupMember> list) {
        mAdapter.setDatas(list,null);
    }

    @Override
    public void showRemoveMemberResult(ResponseObject result, String groupId, String userId) {}

    @Override
    public void showAddMemberResult(ResponseObject result, String groupId, String memberIds) {}

    @Override
    public void onIsOrgGroup(OrgGroudBean response) {}

    @Override
    public void showExitGroupResult(ResponseObject result) {}
}
