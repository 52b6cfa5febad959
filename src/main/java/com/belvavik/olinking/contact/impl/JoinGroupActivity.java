/*
 * Shows a group the user can join and lets them join it. start() passes one string extra;
 * initData() splits it into a group id and name, shows the name at once and asks
 * JoinGroupPresenter for the group details. The presenter answers through showGroupInfo(), which
 * fills in the name and member count. The join button goes through joinGroup() to the presenter,
 * and showJoinGroupResult() opens the group chat and closes this screen when the join succeeds.
 */
package com.belvavik.olinking.contact.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.GroupInfo;
import com.belvavik.olinking.contact.iview.IJoinGroupView;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.presenter.JoinGroupPresenter;

public class JoinGroupActivity extends AbstractBaseActivity implements IJoinGroupView {
    private static final String KEY_GROUP_ID = "groupId";
    @BindView(R.id.title_join_group)
    TitleView mTitle;
    @BindView(R.id.pv_avatar)
    PortraitView mAvatar;
    @BindView(R.id.tv_group_name)
    TextView mGroupName;
    @BindView(R.id.tv_member_count)
    TextView mMemberCount;

    private String groupInfo;
    private String groupId;
    private String groupName;

    private JoinGroupPresenter mPresenter;


    /**
     * The string is stored exactly as given and is only split later in initData, so the caller
     * decides both the id and the name shown before the server answers.
     */
    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, JoinGroupActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_join_group);
    }

    @Override
    public void initData() {
        // The raw extra goes into the String field groupInfo, not the GroupInfo bean;
        // showGroupInfo's parameter of the same name hides this field.
        groupInfo = getIntent().getStringExtra(KEY_GROUP_ID);
        if (!TextUtils.isEmpty(groupInfo)) {
            // the extra holds the group id and the group name joined by "_"
            String[] parts = groupInfo.split("_", 2);
            // Example: "g1_Team" gives groupId "g1" and groupName "Team". A name that itself
            // contains "_" is kept whole, so "g1_My_Team" gives "My_Team".
            groupId = parts[0];
            // With no "_" in the extra, the whole string becomes groupId and groupName stays null,
            // so the label keeps its layout text until showGroupInfo runs.
            if (parts.length > 1) {
                groupName = parts[1];
            }
        }
        if (!TextUtils.isEmpty(groupName)) {
            mGroupName.setText(groupName);
        }
        // The name from the extra is already on screen at this point, so it shows while the
        // presenter request is still running.
        mPresenter = new JoinGroupPresenter(this);
        mPresenter.getGroupInfo(groupId);
    }

    @Override
    public void showGroupInfo(GroupInfo groupInfo) {
        if (groupInfo != null) {
            mGroupName.setText(groupInfo.getGroupName());
            // The field is overwritten so that the chat opened after a successful join is titled
            // with the server's name, not the one from the extra.
            groupName = groupInfo.getGroupName();
            // The count is turned into a string and put into the count_person resource template.
            mMemberCount.setText(getString(R.string.count_person, String.valueOf(groupInfo.getGroupMemberCount())));
        }
    }

    @Override
    public void showJoinGroupResult(ResponseObject responseObject) {
        // The code is passed to showFailureMsg before the success check, so this call runs for
        // every result.
        showFailureMsg(responseObject.getCode());
        if (responseObject.isSuccessfully()) {
            // Opens the chat as type 2 with the stored id and name; finish() then takes this
            // screen off the back stack.
            ChatActivity.start(this, groupId, groupName, null, 2, null, null, -1);
            finish();
        }
    }

    @OnClick(R.id.btn_join_group)
    public void joinGroup(View view) {
        // The presenter reports the outcome through showJoinGroupResult.
        mPresenter.joinGroup(groupId);
    }

}
