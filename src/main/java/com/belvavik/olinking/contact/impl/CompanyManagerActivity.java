/*
 * Company management menu: reads the company id, employee id and name from the start intent, shows
 * the name as the title and offers two entries. One entry opens OrgPersonActivity with model_key 3
 * plus the same three extras. The other opens PartnerManager, and each entry logs an action event
 * after starting.
 */
package com.belvavik.olinking.contact.impl;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.contact.PartnerManager;
import com.belvavik.olinking.customerview.TitleView;

public class CompanyManagerActivity extends AbstractBaseActivity {

    @BindView(R.id.title_company_manage)
    TitleView mTitle;

    String companyId;
    String empId;
    String companyName;

    @Override
    public void initView() {
        setContentView(R.layout.activity_company_manage);
    }

    @Override
    public void initData() {
        companyId = getIntent().getStringExtra("companyId");
        empId = getIntent().getStringExtra("empId");
        companyName = getIntent().getStringExtra("companyName");
        mTitle.setTitleText(companyName);
    }

    @OnClick(R.id.tv_manage_org_person)
    public void redirectToManageOrgAndPerson(View view) {
        Intent intent = new Intent(this, OrgPersonActivity.class);
        intent.putExtra("model_key", 3);
        intent.putExtra("companyId", companyId);
        intent.putExtra("empId", empId);
        intent.putExtra("companyName", companyName);
        startActivity(intent);
        // Logged only after the navigation call; the two entries log different labels with codes 2
        // and 1.
        addActionEvent("管理人员部门", 2);
    }

    @OnClick(R.id.tv_manage_partner)
    public void redirectToManagePartner(View view) {
        PartnerManager.start(this);
        addActionEvent("管理合作伙伴", 1);
    }
}
