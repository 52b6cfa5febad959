/*
 * Hosts a two-tab pager for choosing approval forms to link to another form. initData reads the
 * form id and the ids already linked from the Intent and exposes them to the tab fragments through
 * getters. The fragments add and remove entries in the selection list returned by getSelectedList,
 * then push the new count into the title's right-hand text. Tapping that text returns the
 * selection to the caller with RESULT_OK under "linked_form_result".
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.adapter.LinkedFormPagerAdapter;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.ApprovalForm;
import com.belvavik.olinking.customerview.TitleView;

import java.util.ArrayList;

/**
 * Description:选择关联文档
 */
public class ApprovalFormSelectActivity extends AbstractBaseActivity implements View.OnClickListener {
    @BindView(R.id.title_approval_form_select)
    TitleView mTitle;
    @BindView(R.id.tab_appl_status)
    TabLayout mTabLayout;
    @BindView(R.id.vp_appl_forms)
    ViewPager mViewPager;
    private LinkedFormPagerAdapter mAdapter;
    private String mApplicationFormId;
    /**
     * Overwritten in initData with the Intent extra; getStringArrayListExtra yields null when the
     * extra is absent, so the fragments can receive null.
     */
    private ArrayList<String> mLinkedFormList = new ArrayList<>();
    /**
     * Shared with the fragments; stays null until getSelectedList first creates it.
     */
    public ArrayList<ApprovalForm> mSelectedForm;

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_linked_form);
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        mApplicationFormId = intent.getStringExtra("application_form_id_key");
        mLinkedFormList = intent.getStringArrayListExtra("link_approval_list");

        // The counter starts at 0, and fragments replace this text as checks change.
        mTitle.setRightText(getString(R.string.string_confirm_count, 0));
        mTitle.setTvRightClickListener(this);

        // The two titles become the two tab labels, in this order, through the pager adapter.
        String[] title = new String[]{getString(R.string.approved_and_by_me), getString(R.string.string_cc_approval)};
        mAdapter = new LinkedFormPagerAdapter(getSupportFragmentManager(), title);
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it runs after the
        // adapter is set.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void onClick(View v) {
        // Only the title's right-hand text finishes the screen; clicks from other views are
        // ignored.
        if (v.getId() == R.id.tv_right) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The caller reads this list back from the result Intent's extras under the same key.
            bundle.putSerializable("linked_form_result", mSelectedForm);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Created on first access, so every caller gets the same list instance.
     */
    public ArrayList<ApprovalForm> getSelectedList() {
        if (mSelectedForm == null)
            mSelectedForm = new ArrayList<>();

        return mSelectedForm;
    }

    public void setTitleText(String text) {
        mTitle.setRightText(text);
    }

    public String getApplicationFormId() {
        return mApplicationFormId;
    }

    public ArrayList<String> getApplicationFormList() {
        return mLinkedFormList;
    }
}
