/*
 * Screen offering two ways to search a conversation's messages: by text through
 * SearchMessagesActivity or by date through SSSearchByDateActivity. start packs the user id, name,
 * icon and type into the intent, initData reads them back under the same keys, and the click
 * handlers pass them on.
 */
package com.belvavik.olinking.messages.impl;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;

public class SSSearchActivity extends AbstractBaseActivity {
    private int mType;
    private String mUserId;
    private String mUserName;
    private String mIcon;

    /**
     * targetUserName is stored under "userName" and icon under "user_icon", the keys
     * getBundleValues reads.
     */
    public static void start(Context context, String userId, String targetUserName
            , String icon, int type) {
        Intent intent = new Intent(context, SSSearchActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", targetUserName);
        intent.putExtra("type", type);
        intent.putExtra("user_icon", icon);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_sssearch);
    }

    @Override
    public void initData() {
        getBundleValues();
    }

    private void getBundleValues() {
        mUserId = getIntent().getStringExtra("userId");
        mUserName = getIntent().getStringExtra("userName");
        // Falls back to type 1 when the extra is missing.
        mType = getIntent().getIntExtra("type", 1);
        mIcon = getIntent().getStringExtra("user_icon");
    }

    @OnClick(R.id.tv_search)
    public void clickOnSearch(View view) {
        // Text search receives only the type and user id; name and icon go only to the date
        // search.
        SearchMessagesActivity.start(this, mType, mUserId);
    }

    @OnClick(R.id.iv_query_by_date)
    public void clickOnQuery(View view) {
        SSSearchByDateActivity.start(this, mUserId, mUserName, mIcon, mType);
    }
}
