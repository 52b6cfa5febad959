/*
 * Collects a note for a friend request and sends it. The target's id, phone number, name and
 * registration flag come from the intent. The title's right action opens a confirm popup, and
 * confirming passes the phone, note, id and name to AddFriendPresenter. The action stays disabled
 * while the popup or request is pending; it is enabled again on cancel or when showAddFriendResult
 * arrives, which shows a toast for the outcome and closes the screen with RESULT_OK on success.
 */
package com.belvavik.olinking.contact.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.app.common.view.keyboard.utils.EmoticonsKeyboardUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.contact.iview.IAddFriendView;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.presenter.AddFriendPresenter;

/**
 * @description: 输入添加好友的申请信息
 */
public class InputAddFriendMsgActivity extends AbstractBaseActivity implements IAddFriendView {

    @BindView(R.id.title_input_msg)
    TitleView mTitle;
    @BindView(R.id.et_input_description)
    EditText mEditText;

    private AddFriendPresenter mPresenter;
    private String mobile, userId, userName;// 目标id
    private boolean isRegister;// 是否是已注册用户

    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_IS_REGISTER = "isRegister";

    /**
     * The request code used by start; 0x101 equals 257.
     */
    public static final int REQUEST_CODE = 0x101;

    /**
     * context must be an Activity because it is cast to start for a result. Any other Context
     * throws ClassCastException.
     */
    public static void start(Context context, String userId,
                             String phoneNum, String userName, boolean isRegister) {
        Intent intent = new Intent(context, InputAddFriendMsgActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_MOBILE, phoneNum);
        intent.putExtra(KEY_USER_NAME, userName);
        intent.putExtra(KEY_IS_REGISTER, isRegister);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_input_add_friend_msg);
    }

    @Override
    public void initData() {
        mobile = getIntent().getStringExtra(KEY_MOBILE);
        userId = getIntent().getStringExtra(KEY_USER_ID);
        userName = getIntent().getStringExtra(KEY_USER_NAME);
        // Defaults to false when the extra is absent, which treats the target as unregistered.
        isRegister = getIntent().getBooleanExtra(KEY_IS_REGISTER, false);
        mPresenter = new AddFriendPresenter(this);

        mTitle.setTvRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加好友
                onAddFriend();
                addActionEventWithTwoRank("\u786e\u5b9a", 2);
            }
        });
    }

    private void onAddFriend() {
        // Title child 5 is disabled so a second tap cannot open another popup or send the request
        // twice.
        mTitle.getChild(5).setClickable(false);
        mTitle.getChild(5).setEnabled(false);
        // 收起软键盘
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        PopupWindows.createPopWindow(
            this,
            getString(R.string.string_confirm_to_send_add_friend_request),
            null,
            new String[]{
                getString(R.string.common_cancel),
                getString(R.string.common_confirm)
            },
            R.color.textColor_blue_0190de,
            new PopupWindows.PopWinItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Position 0 cancels and enables the action again. Position 1 sends, and the
                    // action then stays disabled until the result arrives.
                    switch (position) {
                        case 0: {
                            mTitle.getChild(5).setClickable(true);
                            mTitle.getChild(5).setEnabled(true);
                            break;
                        }
                        case 1: {
                            // 发送好友申请
                            mPresenter.onAddFriendEvent(mobile, mEditText.getText().toString(),
                                userId, userName);
                            break;
                        }
                    }
                }
            }
        );
    }

    @Override
    public void showAddFriendResult(ResponseObject responseObject) {
        // Enabled again for every outcome, so after a failure the user can retry.
        mTitle.getChild(5).setClickable(true);
        mTitle.getChild(5).setEnabled(true);
        // Unregistered targets get the success toast when the request succeeded. Registered ones
        // get it only on the success code.
        if (!isRegister && responseObject.isSuccessfully()) {
            ToastUtils.showToast(this, getString(R.string.string_add_unregister_friend_successfully));
        } else if ("000000".equals(responseObject.getCode())) {
            ToastUtils.showToast(this, getString(R.string.string_add_unregister_friend_successfully));
        } else {//请求邀请失败
            showFailureMsg(responseObject.getCode());
        }

        // Only a successful request closes the screen and returns RESULT_OK. After a failure the
        // note stays for editing.
        if (responseObject.isSuccessfully()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showLoading(String msg) {
        // The base dialog is shown with an empty message, then this class's own dialog is created
        // only if none is showing.
        super.showLoading("");
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, msg);
        }
    }

    @Override
    public void showCheckMobileIsRegisterResult(ResponseObject responseObject, PickBean pickBean) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is logged after super has already started finishing the screen.
        addActionEventWithTwoRank("\u8fd4\u56de", 2);
    }
}
