/*
 * Runs the enterprise-creation step of registration. It draws a two-step progress header and a
 * ViewPager that holds a single CreateEnterpriseFragment, which is given an "is_register" argument
 * of 1. As the IRegisterEnterpriseView, it turns enterprise-creation result codes into toasts.
 * When base-node initialization returns the success code, it opens the success screen and finishes
 * itself. A shared loading dialog is opened only when none is showing and closed on request.
 */
package com.belvavik.olinking.login.impl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.Industry;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.ScrollTabView;
import com.belvavik.olinking.login.adapter.MyPagerAdapter;
import com.belvavik.olinking.login.fragment.CreateEnterpriseFragment;
import com.belvavik.olinking.login.iview.IRegisterEnterpriseView;
import com.belvavik.olinking.utils.IntentUtils;

import java.util.List;

/**
 * The page-change callbacks below are empty, so switching pages never updates the step header.
 */
public class RegisterEnterpriseActivity extends AbstractBaseActivity implements IRegisterEnterpriseView, ViewPager.OnPageChangeListener {

	/**
	 * These fields are filled by the generated RegisterEnterpriseActivity_ViewBinding by resource
	 * id, not by this class.
	 */
	@BindView(R.id.viewpager_register_company)
	ViewPager mViewPager;

	@BindView(R.id.tab_register)
	ScrollTabView mTab;

	@BindView(R.id.iv_flag_step1)
	ImageView mIvFlag1;
	@BindView(R.id.iv_flag_step2)
	ImageView mIvFlag2;

	@BindView(R.id.line_flag_step1)
	View mLineFlag1;

	@BindView(R.id.tv_flag_step1)
	TextView mTvFlag1;
	@BindView(R.id.tv_flag_step2)
	TextView mTvFlag2;

	/**
	 * Holds the single fragment page shown in the pager.
	 */
	private MyPagerAdapter pagerAdapter;

	@Override
	public void initView() {
		setContentView(R.layout.activity_register_enterprise);
	}

	@Override
	public void initData() {
		// Draws the header with both steps marked done before the pager is built.
		stepChanged(2);
		pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());


		CreateEnterpriseFragment createfragment = new CreateEnterpriseFragment();
		pagerAdapter.addFragment(createfragment);
		Bundle bundle = new Bundle();
		bundle.putInt("is_register", 1);
		// The arguments are set before the adapter is attached to the pager, so the fragment has
		// them before the pager creates it.
		createfragment.setArguments(bundle);

		mViewPager.setAdapter(pagerAdapter);
		// Links the tab strip to the pager only after the pager has its adapter.
		mTab.setViewPager(mViewPager);
		mViewPager.addOnPageChangeListener(this);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void showResultForRegisterEnterprise(String code) {
		// Each known code shows one toast, and any other code shows nothing.
		switch (code) {
			case "000000":
				ToastUtils.showToast(this, getString(R.string.string_create_enterprise_successfully));
				break;
			case "E00000":
				ToastUtils.showToast(this, getString(R.string.string_create_enterprise_fail));
				break;
			case "E00001":
				ToastUtils.showToast(this, getString(R.string.tips_json_analysis_error));
				break;
			case "E01001":
				// For an enterprise name that already exists, the generic failure text and the
				// reason are joined on two lines.
				ToastUtils.showToast(this,
						getString(R.string.string_create_enterprise_fail) + " \n" + getString(R.string.tips_enterprise_name_existed));
				break;
		}
	}

	@Override
	public void showResultForInitBaseNode(ResponseObject response) {
		// A null response or null code is ignored, and any code other than "000000" keeps the user
		// on this screen.
		if (response != null && response.getCode() != null) {
			if (response.getCode().equals("000000")) {
				IntentUtils.startActivity(this, RegisterSuccessfullyActivity.class);
				// Finishing removes this screen, so Back from the success screen does not return
				// here.
				this.finish();
			}
		}
	}

	@Override
	public void showDataForIndustry(List<Industry> datas) {

	}

	@Override
	public void showResultForJoinEnterprise(int result) {

	}

	@Override
	public void showErrorMsg(String msg) {
		ToastUtils.showToast(this, msg);
	}

	@Override
	public void showLoading(String message) {
		// Checks first so that a second loading dialog is not stacked on one already showing.
		if (!LoadingDialogs.isShow()) {
			LoadingDialogs.createLoadingDialog(this, message);
		}
	}

	@Override
	public void dismissLoading() {
		LoadingDialogs.cancelDialog();
	}

	/**
	 * Case 1 colours step one green (#18c418) and step two grey (#cccccc). Cases 2 and 3 have
	 * identical bodies that turn both icons on and both labels green, and any other value leaves
	 * the header unchanged.
	 */
	private void stepChanged(int position) {
		switch (position) {
			case 1:
				mIvFlag1.setImageResource(R.mipmap.choose_on_3x);
				mIvFlag2.setImageResource(R.mipmap.choose_off_3x);
				mLineFlag1.setBackgroundColor(Color.parseColor("#18c418"));
				mTvFlag1.setTextColor(Color.parseColor("#18c418"));
				mTvFlag2.setTextColor(Color.parseColor("#cccccc"));
				break;
			case 2:
				mIvFlag1.setImageResource(R.mipmap.choose_on_3x);
				mIvFlag2.setImageResource(R.mipmap.choose_on_3x);
				mLineFlag1.setBackgroundColor(Color.parseColor("#18c418"));
				mTvFlag1.setTextColor(Color.parseColor("#18c418"));
				mTvFlag2.setTextColor(Color.parseColor("#18c418"));
				break;
			case 3:
				mIvFlag1.setImageResource(R.mipmap.choose_on_3x);
				mIvFlag2.setImageResource(R.mipmap.choose_on_3x);
				mLineFlag1.setBackgroundColor(Color.parseColor("#18c418"));
				mTvFlag1.setTextColor(Color.parseColor("#18c418"));
				mTvFlag2.setTextColor(Color.parseColor("#18c418"));
				break;
		}
	}
}
