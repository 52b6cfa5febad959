/*
 * Shows a group's name and member count from the launch extras and lets the user join it. The join
 * control calls JoinGroupPresenter.joinGroup with the group id, and the presenter reports back
 * through the IJoinGroupView callbacks. The join response's code is passed to showFailureMsg, and
 * the screen stays open in either case.
 */
package com.belvavik.olinking.contact.impl;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.GroupInfo;
import com.belvavik.olinking.contact.iview.IJoinGroupView;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.presenter.JoinGroupPresenter;

public class GroupCardActivity extends AbstractBaseActivity implements IJoinGroupView {
    @BindView(R.id.iv)
    ImageView vGroup;
    @BindView(R.id.tv_name)
    TextView vName;
    @BindView(R.id.tv_size)
    TextView vSize;

    private String mId;
    private String mName;
    private int mSize;
    private JoinGroupPresenter mPresenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_group_card);
    }

    @Override
    public void initData() {
        mId = getIntent().getStringExtra("id");
        mName =getIntent().getStringExtra("name");
        // A missing "size" extra defaults to 0.
        mSize = getIntent().getIntExtra("size",0);

        vName.setText(mName);


        // The count is passed as text into count_person and wrapped in parentheses; for example, a
        // size of 5 gives "(" + count_person formatted with "5" + ")".
        String size = "("+getString(R.string.count_person,String.valueOf(mSize))+")";
        vSize.setText(size);


        mPresenter=new JoinGroupPresenter(this);
    }

    public static void start(Context context, String id, String name, int size){
        // A null context makes start return without launching anything.
        if(context==null){return;}
        Intent intent = new Intent(context, GroupCardActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        intent.putExtra("size", size);
        context.startActivity(intent);
    }

    @OnClick(R.id.cb)
    public void clickOnJoin(View view){//加入群聊
        mPresenter.joinGroup(mId);
    }

    @Override
    public void showGroupInfo(GroupInfo result) {

    }

    @Override
    public void showLoading(String message) {
        // Only one loading dialog exists at a time; a request while one is showing keeps the
        // existing dialog and its message.
        if (LoadingDialogs.isShow() == false) {
            LoadingDialogs.createLoadingDialog(this, message);
        }
    }

    @Override
    public void showJoinGroupResult(ResponseObject success) {//加入群聊失败的提示
        showFailureMsg(success.getCode());
    }
}
