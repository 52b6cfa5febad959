/*
 * Shows the settings screen for one group chat: a five-column member grid whose last item spans a
 * full row, plus handlers for adding and removing members, pinning, muting, searching and clearing
 * history, reporting, renaming and leaving. The group id, name and icon come in through the
 * intent. initData builds the adapter, asks GroupSettingPresenter for the members and group info,
 * and asks MessageSettingPresenter for the stored pin and mute flags. Results come back through
 * the view callbacks below, which refresh the adapter and the title. Picker and rename results
 * arrive in onActivityResult, and back press returns the current name and whether history was
 * cleared.
 */
package com.belvavik.olinking.contact.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.feedback.FeedbackActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.bean.OrgGroudBean;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.bean.vo.GroupMember;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.contact.adapter.GroupSettingAdapter;
import com.belvavik.olinking.contact.iview.IGroupSettingView;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.messages.impl.SSSearchActivity;
import com.belvavik.olinking.messages.iview.IMessageSettingView;
import com.belvavik.olinking.messages.iview.IUserView;
import com.belvavik.olinking.presenter.GroupSettingPresenter;
import com.belvavik.olinking.presenter.MessageSettingPresenter;
import com.belvavik.olinking.presenter.UserPresenter;
import com.belvavik.olinking.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * @description: 群聊设置
 */
public class GroupSettingActivity extends AbstractBaseActivity implements
        GroupSettingAdapter.OnItemClickListener, IGroupSettingView,
        IMessageSettingView {

    @BindView(R.id.title_group_setting)
    TitleView mTitle;
    @BindView(R.id.rv_group_setting)
    RecyclerView mRecycler;

    /**
     * Created in initData. It holds the group name shown on screen, which onEditGroupName and
     * onBackPressed read.
     */
    private GroupSettingAdapter mAdapter;
    private GridLayoutManager mManager;
    private GroupSettingPresenter mPresenter;
    /**
     * Read from the launching intent in initData. Each may be null if the caller passed null.
     */
    private String groupId;
    private String groupicon;
    private String groupName;
    private MessageSettingPresenter messageSettingPresenter;
    /**
     * Set by onIsOrgGroup and 0 until that callback runs. It is passed along when pinning,
     * clearing history and searching records.
     */
    private int groupType;

    public static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_GROUP_NAME = "group_name";
    public static final String KEY_GROUP_ICON = "group_icon";

    /**
     * Set when the user confirms clearing history. onBackPressed then adds the clear flag to the
     * result.
     */
    private boolean isClear = false;

    /**
     * Starts the screen for a result, under the request code that RequestCodeCnsts.ACTIVITY
     * derives from this class.
     */
    public static void invoke(Activity activity, String groupId, String groupName, String groupIcon) {
        Intent intent = new Intent(activity, GroupSettingActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_GROUP_NAME, groupName);
        intent.putExtra(KEY_GROUP_ICON, groupIcon);
        activity.startActivityForResult(intent, RequestCodeCnsts.ACTIVITY(GroupSettingActivity.class));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_group_setting);
    }

    @Override
    public void initData() {
        // Records a page-level action event with rank 1. The handlers below record rank 2 events.
        addActionEvent("\u7fa4\u8bbe\u7f6e", 1);
        groupId = getIntent().getStringExtra(KEY_GROUP_ID);
        groupName = getIntent().getStringExtra(KEY_GROUP_NAME);
        groupicon = getIntent().getStringExtra(KEY_GROUP_ICON);
        mAdapter = new GroupSettingAdapter(this, groupName);
        mAdapter.setOnItemClickListener(this);
        // Five columns per row, and the span lookup lets the last adapter item take all five. With
        // 7 items, positions 0 to 4 fill the first row, position 5 starts the second, and position
        // 6 needs all five cells, so it moves to a row of its own.
        mManager = new GridLayoutManager(this, 5);
        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 最后一项占满整行
                if (position == mAdapter.getItemCount() - 1) {
                    return 5;
                } else {
                    return 1;
                }
            }
        });
        mRecycler.setLayoutManager(mManager);
        mRecycler.setAdapter(mAdapter);
        mPresenter = new GroupSettingPresenter(this, this);
        // The dialog is closed by showGroupMembers or by the failure and error overrides, since
        // each of them calls dismissLoading.
        showLoading("");
        // Members are requested even when groupId is null; only the group lookup is skipped then.
        mPresenter.getGroupMember(groupId);
        if (groupId != null) {
            mPresenter.getGroupById(groupId);
        }
        messageSettingPresenter = new MessageSettingPresenter();
        // The stored pin and mute flags are applied in showFreqContactSetting.
        messageSettingPresenter.loadLocalSettings(this, groupId);
    }

    @Override
    public void onMemberClick(final String userId, final String userName, final String icon) {
        // The current user goes straight to the contact page. Anyone else needs a friendship check
        // first.
        if (userId.equals(GlobalInfoOA.getInstance().getUserId())) {
            ContactsInfoActivity.invoke(this, userId, userName, icon);
        } else {
            UserPresenter presenter = new UserPresenter(new IUserView.IOnIsMyFriend() {
                @Override
                public void onIsMyFriend(ResponseObject responseObject) {

                    String respondDataStr = responseObject.getData() + "";
                    // Only the first character of the response data decides. "1" opens the contact
                    // page; any other digit opens the search-result page.
                    int isMyFriend = Integer.parseInt(respondDataStr.substring(0, 1));
                    if (isMyFriend == 1) {
                        ContactsInfoActivity.invoke(GroupSettingActivity.this,
                                userId, userName, icon);
                    } else {
                        SearchUserInfoActivity.invoke(GroupSettingActivity.this, userId, userName,
                                icon, null, "search");
                    }
                }

                @Override
                public void showErrorMsg(String msg) {
                    // A failed check is treated the same as a non-friend.
                    SearchUserInfoActivity.invoke(GroupSettingActivity.this, userId, userName,
                            icon, null, "search");
                }
            });
            presenter.onGetIsMyFriend(userId);
        }
    }

    @Override
    public void onAddEvent() {
        // Multiple-choice contact picker with groups hidden. Its result comes back under request
        // code ContactsPickMainActivity.REQUEST_CODE_SELECT in onActivityResult.
        Intent intent = new Intent(this, ContactsPickMainActivity.class);
        intent.putExtra("range", 0);
        intent.putExtra("idType", 0);
        intent.putExtra("mode", 1);
        intent.putExtra("multipleChoose", true);
        intent.putExtra("hideGroup", true);
        startActivityForResult(intent, ContactsPickMainActivity.REQUEST_CODE_SELECT);
        addActionEvent("\u6dfb\u52a0\u6210\u5458", 2);
    }

    @Override
    public void onRemoveEvent(String userId, String userName) {
        mPresenter.removeGroupMember(groupId, userId, userName);
        addActionEvent("\u5220\u9664\u6210\u5458", 2);
    }

    @Override
    public void onBarcodeClick() {
        // The barcode content joins a fixed prefix, the id and the name with underscores. Id g1
        // and name Team give OLinking_group_id_g1_Team.
        BarcodeInfoActivity.start(this, "OLinking_group_id_" +
                        groupId + "_" + groupName,
                getString(R.string.string_group_bar_code));
        addActionEvent("\u67e5\u770b\u7fa4\u4e8c\u7ef4\u7801", 2);
    }

    @Override
    public void onTopCheck(boolean isChecked) {
        if (isChecked) {
            // Pinning passes the name, icon and type along. Unpinning needs only the id.
            messageSettingPresenter.topMessage(groupId, groupName, groupicon, groupType);
        } else {
            messageSettingPresenter.topMessage(groupId);
        }
        addActionEvent("\u7f6e\u9876\u7fa4\u804a\u5929", 2);
    }

    @Override
    public void onAvoidDisturb(boolean isChecked) {
        // Checked sends 1, unchecked sends 0.
        messageSettingPresenter.noDisturbance(groupId, isChecked ? 1 : 0);
        addActionEvent("\u514d\u6d88\u606f\u6253\u6270", 2);
    }

    @Override
    public void onLookUpRecord() {
        SSSearchActivity.start(this, groupId, groupName, null, groupType);
        addActionEvent("\u67e5\u627e\u804a\u5929\u8bb0\u5f55", 2);
    }

    @Override
    public void onEmptyRecord() {
        PopupWindows.showSimplePopWindow(this,
                getString(R.string.tips_clear_message),
                null,
                getResources().getStringArray(R.array.yes_no_arrays),
                view -> {
                    // The flag is set before the clear call, so the back result reports a clear
                    // whatever the call's outcome.
                    isClear = true;
                    messageSettingPresenter.clearMessages(groupId, groupType);
                    addActionEvent("\u6e05\u7a7a\u804a\u5929\u8bb0\u5f55", 2);
                });
    }

    @Override
    public void onReport() {
        Bundle bundle = new Bundle();
        bundle.putString("reportId", groupId);
        IntentUtils.startActivity(this, FeedbackActivity.class, bundle);
        addActionEvent("\u6295\u8bc9", 2);
    }

    @Override
    public void onDeleteAndExit() {
        showSimplePopWindow(getString(R.string.string_exit_group_or_not),
                null,
                new String[]{
                        getString(R.string.common_cancel),
                        getString(R.string.common_confirm)},
                view -> {
                    mPresenter.exitGroup(groupId);
                    addActionEvent("\u5220\u9664\u5e76\u9000\u51fa\u7fa4\u804a", 2);
                });
    }

    @Override
    public void onEditGroupName() {
        // Passes the adapter's name, which is the one shown on screen and is updated by renames.
        EditGroupNameActivity.invoke(this, groupId, mAdapter.getGroupName());
        addActionEvent("\u4fee\u6539\u7fa4\u540d\u79f0", 2);
    }

    @Override
    public void showGroupMembers(final List<GroupMember> list) {
        // The filter keeps only the current user's entry, and that member's type is passed to the
        // adapter along with the full list. If the current user is not in the list, setData never
        // runs and the grid keeps its old data, though the title count still updates.
        Observable.from(list)
                .filter(new Func1<GroupMember, Boolean>() {

                    @Override
                    public Boolean call(GroupMember groupMember) {
                        return groupMember.getUserId().equals(GlobalInfoOA.getInstance().getUserId());
                    }
                }).subscribe(new Action1<GroupMember>() {

            @Override
            public void call(GroupMember groupMember) {
                mAdapter.setData(list, groupMember.getType());
            }
        });
        mTitle.setTitleText(getString(R.string.string_group_setting) + "(" + list.size() + ")");
        dismissLoading();
    }

    @Override
    public void showAddMemberResult(ResponseObject responseObject, String userIds, String names) {
        // The response code is used as a string resource name, and its text (if any) is toasted.
        showFailureMsg(responseObject.getCode());
        // 刷新群成员
        mPresenter.getGroupMember(groupId);
        // 发送邀请消息
        if (responseObject.getCode().equals("000000")) {// 成员邀请成功
            mPresenter.sendInvitationMessage(groupId, groupName, null, userIds, names);
        }
    }

    @Override
    public void showRemoveMemberResult(ResponseObject responseObject, String userId, String userName) {
        if (responseObject.isSuccessfully()) {
            // The member is removed locally instead of reloading the list, and the title count is
            // then recomputed from the adapter.
            mAdapter.removeData(userId);

            // The member count is the adapter item count minus 3. For example, 8 items show (5).
            mTitle.setTitleText(getString(R.string.string_group_setting) + "(" +
                    (mAdapter.getItemCount() - 3) + ")");
            // 发系统消息
            mPresenter.sendTextMessage(groupId, groupName, null,
                    userName + getString(R.string.remove_group_chat), userId, userName);
        } else {
            showFailureMsg(responseObject.getCode());
        }
    }

    @Override
    public void showExitGroupResult(ResponseObject entity) {
        // Called for both outcomes. On success the screen closes with RESULT_OK.
        showFailureMsg(entity.getCode());
        if (entity.isSuccessfully()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void showLoading(String msg) {
        // Only one loading dialog is kept. A second call while it shows does nothing.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, msg);
        }
    }

    @Override
    public void showFailureMsg(String msg) {
        // Dismissing first means a failed request never leaves the loading dialog on screen.
        dismissLoading();
        super.showFailureMsg(msg);
    }

    @Override
    public void showErrorMsg(String msg) {
        dismissLoading();
        super.showErrorMsg(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the contact picker result. The ids go to the presenter unchanged, while the
        // names are narrowed to people not already in the group.
        if (requestCode == ContactsPickMainActivity.REQUEST_CODE_SELECT && resultCode == RESULT_OK && data != null) {
            String ids = data.getStringExtra("result_key");
            String names = data.getStringExtra("result_name_key");
            ArrayList<PickBean> list = data.getParcelableArrayListExtra
                    ("PickBeanList");
            // The leading comma, plus one after each id, lets the check below match whole ids
            // only. Members a and b give ",a,b,", so a picked a matches but a picked ab does not.
            StringBuilder userIds = new StringBuilder(",");
            StringBuilder userNames = new StringBuilder();
            for (GroupMember m: mAdapter.getmList()) {
                userIds.append(m.getUserId()).append(',');
            }
            for (int i = 0; i < list.size(); i++) {
                if (!userIds.toString().contains("," + list.get(i).getUserId() + ",")) {
                    userNames.append(list.get(i).getName()).append(',');
                }
            }
            // Strips the trailing comma. Picking b and c when b is already a member leaves names
            // as c. If every picked person is already a member, names keeps the picker's own list.
            if (userNames.length() != 0) {
                names = userNames.substring(0,
                        userNames.toString().lastIndexOf(','));
            }
            // An empty id list means nothing was picked, so only a toast is shown.
            if (TextUtils.isEmpty(ids)) {
                ToastUtils.showToast(this,
                        getString(R.string.require_select_person));
            } else {
                mPresenter.addGroupMember(groupId, ids, names);
            }
        }
        // Handles the rename result. Both the adapter and the field get the new name, so later
        // barcodes, pins and invitations use it.
        if (requestCode == EditGroupNameActivity.REQUEST_CODE_EDIT_GROUP_NAME && resultCode == RESULT_OK && data != null) {
            String groupName = data.getStringExtra("result_group_name");
            mAdapter.setGroupName(groupName);
            this.groupName = groupName;
        }
    }

    @Override
    public void onBackPressed() {
       // Both branches finish with this class's result code and the current name; only a confirmed
       // clear adds the clear flag. super.onBackPressed is not called.
       if (!isClear) {
           Intent data = new Intent();
           data.putExtra("groupName", mAdapter.getGroupName());
           setResult(ResultCodeCnsts.ACTIVITY(GroupSettingActivity.class), data);
           finish();
       }else {
           Intent data = new Intent();
           data.putExtra("clear", isClear);
           data.putExtra("groupName", mAdapter.getGroupName());
           setResult(ResultCodeCnsts.ACTIVITY(GroupSettingActivity.class), data);
           finish();
       }
    }

    @Override
    public void showStartGroupResult(MessageGroup messageGroup, String messageGroupStr, String roomId) {

    }

    @Override
    public void onIsOrgGroup(OrgGroudBean groupBean) {
        // Type 2 turns the organisation flag off and every other type turns it on. The type is
        // also kept for later calls.
        if (groupBean.getType() == 2) {
            mAdapter.setIsOrgGroup(false);
        } else if (groupBean.getType() == 3) {
            mAdapter.setIsOrgGroup(true);
        } else if (groupBean.getType() == 4) {
            mAdapter.setIsOrgGroup(true);
        } else {
            mAdapter.setIsOrgGroup(true);
        }
        groupType = groupBean.getType();
    }

    @Override
    public void showFreqContactSetting(FreqContact freqContact) {
        // A null setting leaves the switches unchanged. Top is on only for 1, and quiet is on when
        // disturb is 0.
        if (freqContact != null) {
            int topNum = freqContact.getTop();
            int disturbNum = freqContact.getDisturb();
            mAdapter.setTop(topNum == 1);
            mAdapter.setQuiet(disturbNum == 0 ? true : false);
        }
    }
}
