/*
 * Lets the user rename a group. invoke starts the screen for a result, passing the group id and
 * current name. The title's right-hand action then rejects an empty name, closes when the name is
 * unchanged, or asks EditGroupNamePresenter to rename. The presenter's answer arrives in
 * showModifyGroupNameResult, which on success posts a notice to the group and returns the new name
 * to the caller.
 */
package com.belvavik.olinking.contact.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.contact.iview.IEditGroupNameView;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.presenter.EditGroupNamePresenter;
import com.belvavik.olinking.utils.IntentUtils;

/**
 * 编辑群名称
 */
public class EditGroupNameActivity extends AbstractBaseActivity implements IEditGroupNameView {

    public static final int REQUEST_CODE_EDIT_GROUP_NAME = 0x02;
    public static final String KEY_GROUP_NAME = "group_name";
    public static final String KEY_RESULT_NAME = "result_group_name";
    public static final String KEY_GROUP_ID = "group_id";
    @BindView(R.id.title_edit_group_name)
    TitleView mTitle;
    @BindView(R.id.et_group_name)
    ClearEditText mEditText;
    private String originName, groupId;
    private EditGroupNamePresenter mPresenter;

    /**
     * context must be an Activity, because it is cast so it can receive the result; any other
     * Context throws ClassCastException.
     */
    public static void invoke(Context context, String groupId,String originName) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_GROUP_ID, groupId);
        bundle.putString(KEY_GROUP_NAME,originName);
        IntentUtils.startActivityForResult((Activity) context, EditGroupNameActivity.class,
                REQUEST_CODE_EDIT_GROUP_NAME,bundle);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_edit_group_name);
    }

    @Override
    public void initData() {
        groupId = getIntent().getStringExtra(KEY_GROUP_ID);
        originName = getIntent().getStringExtra(KEY_GROUP_NAME);
        mEditText.setText(originName);
        mPresenter = new EditGroupNamePresenter(this);
        mTitle.setTvRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows the failure message and returns before any request is sent
                // or action event recorded.
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    showFailureMsg("E02031");
                    return;
                }
                // An unchanged name closes the screen without a request and without setting a
                // result.
                if (!mEditText.getText().toString().equals(originName)) {
                    mPresenter.modifyGroupName(groupId, mEditText.getText().toString());
                } else {
                    finish();
                }
                addActionEvent("确定",3);
            }
        });
    }

    @Override
    public void showModifyGroupNameResult(ResponseObject success) {
        // The response code goes to showFailureMsg whether or not the rename succeeded.
        showFailureMsg(success.getCode());
        if (success.isSuccessfully()) {
            // The notice text is change_group_name formatted with the current user's name and the
            // new name.
            mPresenter.sendTextMessage(groupId, mEditText.getText().toString(),
                    null, getString(R.string.change_group_name, GlobalInfoOA
                            .getInstance().getUserName(), mEditText.getText().toString()), null);
            Intent intent = new Intent();
            intent.putExtra(KEY_RESULT_NAME,mEditText.getText().toString());
            // On failure none of this runs, so the screen stays open and no result is set.
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super handles the back press first; the action event is recorded afterwards.
        super.onBackPressed();
        addActionEvent("返回",3);
    }
}
