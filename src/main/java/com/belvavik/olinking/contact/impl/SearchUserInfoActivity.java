/*
 * Shows one user's name and avatar, taken from Intent extras, and lets the current user either
 * send that user a friend request or answer one. invoke packs the extras, and initData reads them
 * back. The action extra picks the mode: "search" hides the agree/refuse row and keeps the title's
 * right text, which opens InputAddFriendMsgActivity; any other value shows the row and hides the
 * right text. Agree and refuse go through NewFriendsPresenter, which reports back in
 * showAddOrRefuseResult. The page closes on a successful answer, or when the message screen
 * returns RESULT_OK.
 */
package com.belvavik.olinking.contact.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.vo.NewFriendsVo;
import com.belvavik.olinking.contact.iview.INewFriendsView;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.presenter.NewFriendsPresenter;
import com.belvavik.olinking.utils.IntentUtils;

/**
 * 查询好友页面（新的朋友）
 */
public class SearchUserInfoActivity extends AbstractBaseActivity implements INewFriendsView {
    /**
     * These keys are shared by invoke and initData, so a key changed in one place must change in
     * both.
     */
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_ACTION = "action";
    /**
     * ButterKnife fills these fields from the layout; they are only usable after initView has set
     * the content view.
     */
    @BindView(R.id.title_search_user)
    TitleView mTitle;
    @BindView(R.id.pv_avatar)
    PortraitView mPvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Visible only when action is not "search".
     */
    @BindView(R.id.new_friend_ll)
    LinearLayout new_friend_ll;

    private String action;
    private String userId;
    private String userName;
    private String avatar;
    private String mobile;
    private NewFriendsPresenter mPresenter;

    /**
     * @param userId   用户id
     * @param userName 用户名
     * @param avatar   头像
     */
    public static void invoke(Context mContext, String userId, String userName, String avatar, String mobile,
                              String action) {
        // mContext is cast to Activity, so callers must pass an Activity, or the cast throws
        // ClassCastException. Each value, null included, is stored under its key.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USER_ID, userId);
        bundle.putString(KEY_USER_NAME, userName);
        bundle.putString(KEY_AVATAR, avatar);
        bundle.putString(KEY_MOBILE, mobile);
        bundle.putString(KEY_ACTION, action);
        IntentUtils.startActivity((Activity) mContext, SearchUserInfoActivity.class, bundle);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_user);
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra(KEY_USER_ID);
        userName = getIntent().getStringExtra(KEY_USER_NAME);
        avatar = getIntent().getStringExtra(KEY_AVATAR);
        mobile = getIntent().getStringExtra(KEY_MOBILE);
        action = getIntent().getStringExtra(KEY_ACTION);
        // The action extra must be present, because equals is called on it. Only the exact string
        // "search" selects search mode; every other value selects answer mode.
        if (action.equals("search")){
            new_friend_ll.setVisibility(View.GONE);
        }else {
            new_friend_ll.setVisibility(View.VISIBLE);
            mTitle.setRightTextVisibility(View.GONE);
        }
        // The presenter is created here, before either click path below can use it.
        mPresenter = new NewFriendsPresenter(this);
        mTvName.setText(userName);
        mPvAvatar.loadImage(avatar, userName);
        mTitle.setTvRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right text is only visible in search mode. Tapping it when the target id
                // equals the signed-in user's id shows a toast and stops, so no request to oneself
                // is started.
                if (GlobalInfoOA.getInstance().getUserId().equals(userId)) {
                    ToastUtils.showToast(SearchUserInfoActivity.this, getString(R.string.add_friend_myself_error));
                    return;
                }
                // The page stays open while the message screen runs; onActivityResult closes it
                // once that screen returns RESULT_OK.
                InputAddFriendMsgActivity.start(SearchUserInfoActivity.this, userId, mobile, userName, true);
            }

        });
    }

    @OnClick({R.id.btn_disagree, R.id.btn_agree})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_disagree:
                // The second argument selects the answer: 0 refuses here and 1 agrees below. The
                // third argument is 0 in both cases.
                mPresenter.agreeOrRefuseAddFriends(userId, 0, 0);
                break;
            case R.id.btn_agree:
                mPresenter.agreeOrRefuseAddFriends(userId, 1, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes only when InputAddFriendMsgActivity.REQUEST_CODE comes back with RESULT_OK. Any
        // other result leaves the page open.
        if (requestCode == InputAddFriendMsgActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * The body is empty; this page holds a single user, so it has no list to fill.
     */
    @Override
    public void showNewFriendsList(NewFriendsVo friends) {

    }

    @Override
    public void showAddOrRefuseResult(ResponseObject response, int from, int to) {
        // The response code goes to showFailureMsg whatever the outcome; only a successful
        // response also closes the page.
        showFailureMsg(response.getCode());
        if (response.isSuccessfully()) {
            finish();
        }
    }
}
