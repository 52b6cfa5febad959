/*
 * Drives the per-chat settings screen: it reads the chat partner's id, icon and name from the
 * launch intent, loads saved pin and do-not-disturb flags through MessageSettingPresenter, and
 * shows them as two checkboxes. Checkbox changes reach the presenter through CbChangedLister.
 * Other rows open message search, clear history after a confirmation, or open the feedback screen
 * for this user. The add button opens a contact picker, and the picked ids become a new group
 * chat. A confirmed clear is reported back to the launching activity when the user leaves.
 */
package com.belvavik.olinking.messages.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.feedback.FeedbackActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.contact.impl.ContactsPickMainActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.messages.iview.IMessageSettingView;
import com.belvavik.olinking.presenter.MessageSettingPresenter;
import com.belvavik.olinking.utils.IntentUtils;

public class MessageSettingActivity extends AbstractBaseActivity implements IMessageSettingView {
    @BindView(R.id.title_chat)
    TitleView mTitle;
    @BindView(R.id.iv_avatar)
    PortraitView mAvatar;
    @BindView(R.id.iv_add)
    PortraitView mAdd;
    @BindView(R.id.horzitems_top)
    HorizontalItemsView mTop;
    @BindView(R.id.horzitems_quite)
    HorizontalItemsView mQuite;
    @BindView(R.id.horzitems_query)
    HorizontalItemsView mQuery;
    @BindView(R.id.horzitems_clear)
    HorizontalItemsView mClear;
    @BindView(R.id.horzitems_report)
    HorizontalItemsView mReport;

    /**
     * Chat partner id from the launch intent. It stays null when the intent carries no extras, and
     * initData passes it to the presenter as is.
     */
    private String mUserId;
    private String mIcon;
    private String mUserName;
    private MessageSettingPresenter mPresenter;
    /**
     * Chat type forwarded to topMessage when pinning. It defaults to 1 if only this extra is
     * missing, but keeps the field default 0 if the intent has no extras at all.
     */
    private int type;
    /**
     * Raised once the user confirms clearing history. onBackPressed uses it to decide whether to
     * return a result.
     */
    private boolean isClear = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_message_setting);
    }

    @Override
    public void initData() {
        // Must run first, because the presenter load and avatar below read mUserId, mIcon and
        // mUserName.
        getBundleValues();
        addActionEvent("聊天设置", 1);
        mTitle.setBackClickListener(view -> onBackPressed());
        // Both checkboxes share one listener class; the tag string picks which presenter call a
        // change triggers.
        mTop.addCbChangedListener(new CbChangedLister("top"));
        mQuite.addCbChangedListener(new CbChangedLister("quite"));
        mPresenter = new MessageSettingPresenter();
        mPresenter.loadLocalSettings(this, mUserId);
        mAvatar.loadImage(mIcon, mUserName);
        // Reserved account ids get neither the add button nor the report entry
        if ("100001".equals(mUserId)
                || "100000".equals(mUserId)) {
            mAdd.setVisibility(View.GONE);
            mReport.setVisibility(View.GONE);
        } else {
            mAdd.setImageResource(R.mipmap.ic_add_white);
            mAdd.setVisibility(View.VISIBLE);
            mReport.setVisibility(View.VISIBLE);
        }
    }


    private void getBundleValues() {
        if (getIntent().getExtras() != null) {
            mUserId = getIntent().getStringExtra("userId");
            mIcon = getIntent().getStringExtra("icon");
            mUserName = getIntent().getStringExtra("userName");
            type = getIntent().getIntExtra("type", 1);
        }

    }

    /**
     * Starts the screen for a result so the caller can learn from onBackPressed that history was
     * cleared. The context must be an Activity; any other context fails the cast with a
     * ClassCastException.
     */
    public static void start(Context mContext, String userId, String icon, String userName, int type) {

        if (mContext == null) {
            throw new IllegalArgumentException("context.startActivity context must not be null！");
        }

        Intent intent = new Intent(mContext, MessageSettingActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("icon", icon);
        intent.putExtra("userName", userName);
        intent.putExtra("type", type);
        ((Activity) mContext).startActivityForResult(intent, RequestCodeCnsts.ACTIVITY(MessageSettingActivity.class));
    }


    @Override
    public void showFreqContactSetting(FreqContact freqContact) {
        // A null record leaves both checkboxes as laid out. Pinning is checked when top is 1, and
        // the quiet box is checked when disturb is 0.
        if (freqContact != null) {
            int top = freqContact.getTop();
            int disturb = freqContact.getDisturb();
            mTop.setCbChecked(top == 1);
            mQuite.setCbChecked(disturb == 0);
        }
    }

    @OnClick(R.id.iv_add)
    void onClick(View view) {
        // Opens the contact picker in multi-select mode with groups hidden, and passes the
        // partner's id, icon and name. Request code 1 is matched in onActivityResult.
        if (view.getId() == R.id.iv_add) {
            Intent intent = new Intent(this, ContactsPickMainActivity.class);
            intent.putExtra("range", 0);
            intent.putExtra("idType", 0);
            intent.putExtra("mode", 1);
            intent.putExtra("hideGroup", true);
            intent.putExtra("userId", mUserId);
            intent.putExtra("icon", mIcon);
            intent.putExtra("userName", mUserName);
            intent.putExtra("fromWhichActivity", 111);
            intent.putExtra("multipleChoose", true);
            startActivityForResult(intent, 1);
            addActionEvent("添加人员", 2);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the picker's request code 1, and only when it succeeded and returned data.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String idList = data.getStringExtra("result_key");
            // If the only id returned is the current partner, nothing changes and no group is
            // created.
            if (mUserId.equals(idList)) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            String userId = GlobalInfoOA.getInstance().getUserId();
            // When several ids come back and the signed-in user is among them, that user is
            // removed. For example, "a,b,me" builds "a,b," and the cut at the last comma gives
            // "a,b". "a,me" reduces to "a", which has no comma, so a toast asks for more members
            // and nothing starts.
            if (!TextUtils.isEmpty(idList) && idList.contains(",") && idList.contains(userId)) {
                String[] formatIds = idList.split(",");
                for (String id : formatIds) {
                    if (!id.equals(userId)) {
                        sb.append(id);
                        sb.append(",");
                    }
                }
                idList = sb.substring(0, sb.toString().lastIndexOf(","));
                if (!idList.contains(",")) {
                    ToastUtils.showToast(this, getString(R.string.groud_at_least_person));
                    return;
                }
            }

            // A single id with no comma skips the filter above and comes straight here. The group
            // name is the signed-in user's name followed by the picked names, so "Me" and "A,B"
            // give "Me,A,B".
            if (!TextUtils.isEmpty(idList)) {
                String memberNames = data.getStringExtra("result_name_key");
                String groupName = GlobalInfoOA.getInstance().getUserName() + "," + memberNames;

                mPresenter.startGroupChat(this, idList, groupName);
            }
        }
    }

    @Override
    public void showStartGroupResult(MessageGroup messageGroup, String groupName, String idList) {
        // On success it opens the new group's chat and finishes this screen. A null group only
        // shows the failure toast, and the screen stays open.
        if (messageGroup != null) {
            ToastUtils.showToast(this, getString(R.string.create_group_success));
            ChatActivity.start(this, messageGroup.getId(), messageGroup.getName(), messageGroup.getIcon(), 2, null, null, 0, true, idList, groupName);
            finish();
        } else {
            ToastUtils.showToast(this, getString(R.string.create_group_fail));
        }
    }

    @OnClick(R.id.horzitems_top)
    public void clickOnTop(View view) {
        // Only flips the checkbox and records the action. This handler makes no presenter call;
        // saving is left to the CbChangedLister attached in initData.
        mTop.setCbChecked(!mTop.isCbChecked());
        addActionEvent("置顶聊天", 2);
    }

    @OnClick(R.id.horzitems_quite)
    public void clickOnQuite(View view) {
        mQuite.setCbChecked(!mQuite.isCbChecked());
        addActionEvent("面消息打扰", 2);
    }

    @OnClick(R.id.horzitems_query)
    public void clickOnQuery(View view) {
        // Opens the chat-history search for this partner, passing the type argument 1.
        SSSearchActivity.start(this, mUserId, mUserName, mIcon, 1);
        addActionEvent("查找聊天记录", 2);
    }

    @OnClick(R.id.horzitems_clear)
    public void clickOnClear(View view) {
        // The listener runs on the confirming choice. The flag is raised before the presenter
        // clears the partner's messages, so a later back press reports the clear.
        PopupWindows.showSimplePopWindow(this, getString(R.string.tips_clear_message), null,
                getResources().getStringArray(R.array.yes_no_arrays), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isClear = true;
                        isClear = true;
                        mPresenter.clearMessages(mUserId, 1);
                        addActionEvent("清空聊天记录", 2);
                    }
                });
    }

    @OnClick(R.id.horzitems_report)
    public void clickOnReport(View view) {
        Bundle params = new Bundle();
        params.putString("reportId", mUserId);
        IntentUtils.startActivity(this, FeedbackActivity.class, params);
        addActionEvent("投诉", 2);
    }

    @Override
    public void onBackPressed() {
        // Without a clear it is a normal back. After a clear it returns the activity's result code
        // with the "clear" flag, so the caller can refresh its view of this chat.
        if (!isClear) {
            super.onBackPressed();
        } else {
            Intent i = new Intent();
            i.putExtra("clear", isClear);
            i.putExtra("groupName", "名字");
            setResult(ResultCodeCnsts.ACTIVITY(MessageSettingActivity.class), i);
            finish();
        }
    }

    /**
     * Maps a checkbox change to a presenter call by its tag. A null or unknown tag does nothing.
     */
    class CbChangedLister implements HorizontalItemsView.OnCbChangedListener {
        private final String tag;

        CbChangedLister(String tag) {
            this.tag = tag;
        }

        @Override
        public void onCbChanged(boolean isChecked) {
            if (tag != null) {
                switch (tag) {
                    case "top":
                        // Reads the view's current state rather than the isChecked argument.
                        // Checked pins the chat with the partner's full details; unchecked calls
                        // the id-only overload.
                        if (mTop.isCbChecked()) {
                            mPresenter.topMessage(mUserId, mUserName, mIcon, type);
                        } else {
                            mPresenter.topMessage(mUserId);
                        }
                        break;
                    case "quite":
                        // Checked sends 1 and unchecked sends 0 for this partner.
                        mPresenter.noDisturbance(mUserId, mQuite.isCbChecked() ? 1 : 0);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
