/*
 * Lists incoming friend requests and lets the user accept, refuse or open each one.
 * NewFriendsPresenter reloads the list on every onResume and passes it to showNewFriendsList,
 * which hands the rows and ids to delete to NewFriendsAdapter. Accept and refuse taps from the
 * adapter go to the presenter with 1 or 0 plus the row position, and showAddOrRefuseResult updates
 * that row on success. Opening a request goes straight to the contact page for status 1; for any
 * other status, UserPresenter is asked whether the user is already a friend.
 */
package com.belvavik.olinking.contact.impl;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.NewFriend;
import com.belvavik.olinking.bean.vo.NewFriendsVo;
import com.belvavik.olinking.contact.adapter.NewFriendsAdapter;
import com.belvavik.olinking.contact.iview.INewFriendsView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.messages.iview.IUserView;
import com.belvavik.olinking.presenter.NewFriendsPresenter;
import com.belvavik.olinking.presenter.UserPresenter;

public class NewFriendsActivity extends AbstractBaseActivity implements NewFriendsAdapter.OnOperateNewFriendsListener, INewFriendsView {

    @BindView(R.id.title_new_friends)
    TitleView mTitle;
    @BindView(R.id.rv_new_friends)
    RecyclerView mRecyclerView;

    private NewFriendsAdapter mAdapter;
    private NewFriendsPresenter mPresenter;
    private UserPresenter mUserPresenter;
    /**
     * The same activity, kept for the anonymous callback below.
     */
    private Context context;

    public static void start(Context ctx) {
        Intent i = new Intent(ctx, NewFriendsActivity.class);
        ctx.startActivity(i);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_new_friends);
    }

    @Override
    public void initData() {
        context = NewFriendsActivity.this;
        mAdapter = new NewFriendsAdapter(this);
        mAdapter.setOnOperateNewFriendsListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new NewFriendsPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after returning from a profile or contact
        // page.
        mPresenter.getNewFriendsList();
    }

    @Override
    public void onAddFriends(String id, int position) {
        // 1 means agree and 0 means refuse; the position lets the result update the right row.
        mPresenter.agreeOrRefuseAddFriends(id, 1, position);
    }

    @Override
    public void onRefuseFriends(String id, int position) {
        mPresenter.agreeOrRefuseAddFriends(id, 0, position);
    }

    @Override
    public void onNewFriendsClick(final NewFriend friend) {
        if (friend.getFriendStatus() != 1) {
            // A new UserPresenter is made on each tap and replaces the previous one in the field.
            mUserPresenter = new UserPresenter(new IUserView.IOnIsMyFriend() {
                @Override
                public void onIsMyFriend(ResponseObject resp) {
                    // The result is numeric; its first digit being 1 means already a friend
                    String result = ("" + Double.toString(((Double) resp.getData()).doubleValue())).substring(0, 1);
                    if (Integer.parseInt(result) == 1) {
                        ContactsInfoActivity.invoke(context, friend.getFriendId(), friend.getName(), friend.getFriendIcon());
                    } else {
                        // A status of 2 opens the user page in "search" mode, and any other status
                        // opens it in "addFriend" mode.
                        if (friend.getFriendStatus() == 2) {
                            SearchUserInfoActivity.invoke(context, friend.getFriendId(), friend.getName(), friend.getFriendIcon(), null, "search");
                        } else {
                            SearchUserInfoActivity.invoke(context, friend.getFriendId(), friend.getName(), friend.getFriendIcon(), null, "addFriend");
                        }
                    }
                }

                @Override
                public void showErrorMsg(String msg) {
                    // On an error the same status rule picks the user page, and the contact page
                    // is never opened.
                    if (friend.getFriendStatus() == 2) {
                        SearchUserInfoActivity.invoke(context, friend.getFriendId(), friend.getName(), friend.getFriendIcon(), null, "search");
                    } else {
                        SearchUserInfoActivity.invoke(context, friend.getFriendId(), friend.getName(), friend.getFriendIcon(), null, "addFriend");
                    }
                }
            });

            mUserPresenter.onGetIsMyFriend(friend.getFriendId());
        } else {
            ContactsInfoActivity.invoke(this, friend.getFriendId(), friend.getName(), friend.getFriendIcon());
        }
    }

    @Override
    public void showNewFriendsList(NewFriendsVo newFriendsVo) {
        // newFriendsVo must be non-null here; its rows and delete ids go to the adapter together.
        mAdapter.setDatas(newFriendsVo.getRows(), newFriendsVo.getDeleteIds());
    }

    @Override
    public void showAddOrRefuseResult(ResponseObject responseObject, int position, int didAgreeFriendsAdd) {
        showFailureMsg(responseObject.getCode());
        // The adapter row is updated only on success, after the code's message is shown.
        if (responseObject.isSuccessfully()) {
            mAdapter.onAgreeOrRefuseSuccessfully(position, didAgreeFriendsAdd);
        }
    }
}
