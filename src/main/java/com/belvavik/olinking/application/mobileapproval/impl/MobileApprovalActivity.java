package com.belvavik.olinking.application.mobileapproval.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.bean.ListBean;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.databinding.ActivityMobileApprovalBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动审批首页：待我审批、我已审批、我发起的、抄送我的四个列表（ApprovalListFragment，参数type 0-3），
 * 标题菜单可发起审批或搜索，列表进入批量模式时标题右侧变为全选
 */
public class MobileApprovalActivity extends BasicActivity<ActivityMobileApprovalBinding> implements SelectView.OnStatusSelectListener {

    private final ApprovalListFragment[] mFragments = new ApprovalListFragment[4];
    private int mCurrentType = -1;
    private boolean mEditModel;
    private boolean mSelectAll;
    private int mUndoCount;
    private int mCcMeCount;

    @Override
    public ActivityMobileApprovalBinding initView(Bundle savedInstanceState) {
        return ActivityMobileApprovalBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        binding.titleMobileApproval.setTitleText(getString(R.string.string_mobile_approval));
        binding.titleMobileApproval.setBackClickListener(v -> onBackPressed());
        binding.titleMobileApproval.setRightTextVisibility(View.GONE);
        binding.titleMobileApproval.setIVRightClickListener(v -> binding.selectView.changeDialogStatus());
        binding.titleMobileApproval.setTvRightClickListener(v -> {
            ApprovalListFragment fragment = mFragments[mCurrentType];
            if (mSelectAll) {
                fragment.onCancelSelectAll();
            } else {
                fragment.onSetSelectAll();
            }
            setTitleRihtText(!mSelectAll);
        });
        List<ListBean> menu = new ArrayList<>();
        menu.add(new ListBean(R.mipmap.icon_add, getString(R.string.screen_title_initiate_approval)));
        menu.add(new ListBean(R.mipmap.icon_search_grey, getString(R.string.string_search)));
        binding.selectView.init(null, menu, 0, 0);
        binding.selectView.setLsvLayoutParams(Gravity.END, 10);
        binding.selectView.setOnStatusSelectListener(this);

        binding.tvUnreadUndo.setVisibility(View.GONE);
        binding.tvUnreadCcMe.setVisibility(View.GONE);
        binding.rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_tobe_approval) {
                showTab(0);
            } else if (checkedId == R.id.rb_have_been_approved) {
                showTab(1);
            } else if (checkedId == R.id.rb_my_start_approval) {
                showTab(2);
            } else if (checkedId == R.id.rb_cc_me) {
                showTab(3);
            }
        });
        binding.rbTobeApproval.setChecked(true);
        if (mCurrentType < 0) {
            showTab(0);
        }
    }

    /**
     * 各列表第一次显示时创建，之后只切换显示并刷新
     */
    private void showTab(int type) {
        if (type == mCurrentType) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mCurrentType >= 0 && mFragments[mCurrentType] != null) {
            mFragments[mCurrentType].exitBatchMode();
            ft.hide(mFragments[mCurrentType]);
        }
        boolean created = false;
        if (mFragments[type] == null) {
            ApprovalListFragment fragment = new ApprovalListFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            args.putString("name", getIntent().getStringExtra("name"));
            args.putString("icon", getIntent().getStringExtra("icon"));
            args.putString("appId", getIntent().getStringExtra("appId"));
            args.putString("ionicKey", getIntent().getStringExtra("ionicKey"));
            args.putString("ionicUrl", getIntent().getStringExtra("ionicUrl"));
            fragment.setArguments(args);
            mFragments[type] = fragment;
            ft.add(R.id.layout_content, fragment, "approval_list_" + type);
            created = true;
        } else {
            ft.show(mFragments[type]);
        }
        ft.commitAllowingStateLoss();
        mCurrentType = type;
        if (!created) {
            mFragments[type].pageSelect();
        }
    }

    @Override
    public void onSelected(int position) {
        Intent intent;
        if (position == 0) {
            intent = new Intent(this, SelectFormActivity.class);
        } else {
            intent = new Intent(this, SearchActivity.class);
            intent.putExtra(SearchActivity.SEARCH_TYPE, mCurrentType);
        }
        intent.putExtra("name", getIntent().getStringExtra("name"));
        intent.putExtra("icon", getIntent().getStringExtra("icon"));
        intent.putExtra("appId", getIntent().getStringExtra("appId"));
        intent.putExtra("ionicKey", getIntent().getStringExtra("ionicKey"));
        intent.putExtra("ionicUrl", getIntent().getStringExtra("ionicUrl"));
        startActivity(intent);
    }

    @Override
    public void onShowOrHide(boolean isShow) {
    }

    /**
     * 更新待办（type 0）和抄送（type 3）的未读数；count为-99时表示读了一条，未读数减一
     */
    public void setUnreadCount(int type, int count) {
        if (type == 0) {
            mUndoCount = count == -99 ? mUndoCount - 1 : count;
            showCount(binding.tvUnreadUndo, mUndoCount);
        } else if (type == 3) {
            mCcMeCount = count == -99 ? mCcMeCount - 1 : count;
            showCount(binding.tvUnreadCcMe, mCcMeCount);
        }
    }

    private void showCount(android.widget.TextView view, int count) {
        if (count > 0) {
            view.setVisibility(View.VISIBLE);
            view.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 列表进入或退出批量模式：批量时隐藏tab，标题右侧显示全选
     */
    public void onChangeEditModel(boolean isEdit) {
        mEditModel = isEdit;
        binding.rgTab.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        binding.titleMobileApproval.setRightImageButtonVisibility(isEdit ? View.GONE : View.VISIBLE);
        binding.titleMobileApproval.setRightTextVisibility(isEdit ? View.VISIBLE : View.GONE);
        setTitleRihtText(false);
    }

    /**
     * 标题右侧文字：已全选时为取消全选，否则为全选
     */
    public void setTitleRihtText(boolean isAll) {
        mSelectAll = isAll;
        binding.titleMobileApproval.setRightText(getString(isAll ? R.string.string_cancel_all_pick : R.string.string_all_pick));
    }

    @Override
    public void onBackPressed() {
        if (binding.selectView.getStatus()) {
            binding.selectView.closeSelectDialog();
            return;
        }
        if (mEditModel && mCurrentType >= 0 && mFragments[mCurrentType].exitBatchMode()) {
            onChangeEditModel(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = mCurrentType >= 0 ? mFragments[mCurrentType] : null;
        if (fragment != null && resultCode == RESULT_OK) {
            mFragments[mCurrentType].pageSelect();
        }
    }
}
