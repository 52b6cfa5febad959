/*
 * Shows the registration-complete screen, where tapping btn_login (a CheckBox) opens MainActivity.
 */
package com.belvavik.olinking.login.impl;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.utils.IntentUtils;

public class RegisterSuccessfullyActivity extends AbstractBaseActivity {

	@BindView(R.id.btn_login)
	CheckBox btn_login;

	@Override
	public void initView() {
		setContentView(R.layout.activity_register_successfully);
	}

	@Override
	public void initData() {

	}

	@OnClick({R.id.btn_login})
	public void nextStep(View view) {
		// This screen is not finished here, so it stays in the back stack behind MainActivity.
		IntentUtils.startActivity(this, MainActivity.class);
	}
}
