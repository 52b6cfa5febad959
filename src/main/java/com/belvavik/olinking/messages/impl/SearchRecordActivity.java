/*
 * Opens a chat record search screen for the conversation whose id start passes in. initData only
 * stores that id, and the cancel button closes the screen.
 */
package com.belvavik.olinking.messages.impl;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.ClearEditText;

public class SearchRecordActivity extends AbstractBaseActivity {

    @BindView(R.id.et_search)
    ClearEditText mEditText;
    @BindView(R.id.rv_chat_record)
    RecyclerView mRecyclerView;

    private String targetId;

    /**
     * The "targetId" extra key must match the one read in initData, or targetId stays null.
     */
    public static void start(Context context, String targetId) {
        Intent starter = new Intent(context, SearchRecordActivity.class);
        starter.putExtra("targetId", targetId);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_record);
    }

    @Override
    public void initData() {
        targetId = getIntent().getStringExtra("targetId");
    }

    @OnClick(R.id.btn_cancel)
    public void clickOnCancel(View view) {
        finish();
    }


}
