/*
 * Shows one company's details as read-only rows. initView sets the layout, and the annotated
 * fields are bound to that layout's rows. initData then reads a serialized Company from the
 * launching intent's "company" extra and writes each of its values into the matching row.
 */
package com.belvavik.olinking.user.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.customerview.HorizontalItemsView;

public class MyEnterpriseDetailActivity extends AbstractBaseActivity{
	
	@BindView(R.id.ent_name)
	HorizontalItemsView entName;
	@BindView(R.id.ent_code)
	HorizontalItemsView entCode;
	@BindView(R.id.ent_abbr_name)
	HorizontalItemsView entAbbrName;
	@BindView(R.id.ent_industry)
	HorizontalItemsView entIndustry;
	@BindView(R.id.ent_city)
	HorizontalItemsView entCity;
	@BindView(R.id.ent_phone)
	HorizontalItemsView entPhone;
	@BindView(R.id.ent_email)
	HorizontalItemsView entEmail;
	@BindView(R.id.ent_home_page)
	HorizontalItemsView entHomePage;
	@BindView(R.id.ent_address)
	HorizontalItemsView entAddress;
	@BindView(R.id.ent_postcode)
	HorizontalItemsView entPostCode;
	@BindView(R.id.ent_auth)
	HorizontalItemsView entAuth;
	@BindView(R.id.ent_fax)
	HorizontalItemsView entFax;
	
	/**
	 * Stays null when the intent has no extras or no "company" entry, and then initData leaves
	 * every row as the layout defines it.
	 */
	private Company mCompany;

	@Override
	public void initView() {
		setContentView(R.layout.activity_enterprise_detail);
	}

	@Override
	public void initData() {
		Bundle extras = getIntent().getExtras();
		// Checking for extras first means an intent with no extras at all skips the lookup, and
		// mCompany keeps its null.
		if (extras != null) {
			mCompany = (Company) getIntent().getSerializableExtra("company");
		}
		if (mCompany != null) {
			// Most rows use the two-argument setRightText with an empty second argument; entAuth
			// and entHomePage use the one-argument overload.
			entName.setRightText(mCompany.getName(), "");
			entCode.setRightText(mCompany.getCode(), "");
			entAbbrName.setRightText(mCompany.getSimpleName(), "");
			entAuth.setRightText(mCompany.getAuthStatusStr());
			entIndustry.setRightText(mCompany.getIndustryName(), "");
			entCity.setRightText(mCompany.getCity(), "");
			entAddress.setRightText(mCompany.getAddress(), "");
			entPostCode.setRightText(mCompany.getPostCode(), "");
			entPhone.setRightText(mCompany.getContactsTel(), "");
			entEmail.setRightText(mCompany.getContactsEmail(), "");
			entHomePage.setRightText(mCompany.getSite());
		}
	}
	
}
