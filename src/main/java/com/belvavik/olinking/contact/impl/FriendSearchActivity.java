/*
 * Searches for users by phone number. Pressing the keyboard's search action hides the keyboard,
 * checks that the text is a mobile number, and asks FriendSearchPresenter to search. Results come
 * back through showResultContacts into a FriendSearchAdapter. Tapping a result opens either the
 * contact's profile or a user info page, then closes this screen.
 */
package com.belvavik.olinking.contact.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.User;
import com.belvavik.olinking.contact.adapter.FriendSearchAdapter;
import com.belvavik.olinking.contact.iview.ISearchContactsView;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.presenter.FriendSearchPresenter;
import com.belvavik.olinking.utils.InputStringStandard;
import com.belvavik.olinking.utils.IntentUtils;

import java.util.List;

public class FriendSearchActivity extends AbstractBaseActivity implements TextView.OnEditorActionListener, ISearchContactsView, FriendSearchAdapter.OnSearchResultClickListener
{

    @BindView(R.id.et_search)
    ClearEditText mSearch;
    @BindView(R.id.btn_cancel)
    Button mCancel;
    @BindView(R.id.rv_friend)
    RecyclerView mRecyclerView;

    private FriendSearchPresenter mPresenter;
    private FriendSearchAdapter mAdapter;

    public static void invoke(Context context){
        IntentUtils.startActivity((Activity) context,FriendSearchActivity.class);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_friend);

    }

    @Override
    public void initData() {
        mSearch.setOnEditorActionListener(this);
        mPresenter = new FriendSearchPresenter(this);
        mAdapter = new FriendSearchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnSearchResultClickListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other editor action id is ignored here.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            // Empty text does nothing beyond hiding the keyboard; no toast is shown.
            if (!TextUtils.isEmpty(mSearch.getText().toString())) {
                //搜索添加好友
                String text = mSearch.getText().toString();
                // Text that InputStringStandard.isMobileNO rejects is never sent to the presenter;
                // the user sees the tip_require_correct_phone toast instead.
                if (InputStringStandard.isMobileNO(text)) {
                    mPresenter.onSearchFriends(text);
                } else {
                    ToastUtils.showToast(this,getString(R.string.tip_require_correct_phone));
                }
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    @OnClick(R.id.btn_cancel)
    public void cancel(View view){
        finish();
    }

    @Override
    public void showResultContacts(List<User> datas) {
        mAdapter.setData(datas);
    }

    @Override
    public void onSearchResultClick(User friend) {
        // getIsFriend() equal to 1 opens ContactsInfoActivity. Any other value opens
        // SearchUserInfoActivity, which also receives the phone number and the "search" marker.
        if (friend.getIsFriend() == 1) {
            ContactsInfoActivity.invoke(this,friend.getId(),friend.getName(),friend.getUserInfo().getIcon());
        } else {
            SearchUserInfoActivity.invoke(this,friend.getId(),friend.getName(),friend.getUserInfo().getIcon(),friend.getPhone(),"search");
        }
        // Finishing here takes the search screen off the back stack, so leaving the opened page
        // returns to the screen before search.
        finish();
    }
}
