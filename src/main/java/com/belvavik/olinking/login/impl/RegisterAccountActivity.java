/*
 * Runs the first step of account registration: the user enters a name, phone number, SMS code and
 * password, agrees to the terms, and nextStep passes the form to RegisterAccountPresenter. Asking
 * for a code first shows a bundled verification page in a WebView. The page reports back through a
 * JavaScript bridge, and a pass stores randstr and ticket and starts a phone check. When that
 * check's result reaches showResultForCheckMobile and is not a success, the code is requested with
 * the stored values. A country picked on another screen changes both the shown country and
 * mAreaCode, which are sent with the form.
 */
package com.belvavik.olinking.login.impl;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.WebActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.MachineVerBean;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.login.iview.IRegisterAccountView;
import com.belvavik.olinking.presenter.RegisterAccountPresenter;
import com.belvavik.olinking.utils.InputStringStandard;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.JSInvoke;

public class RegisterAccountActivity extends AbstractBaseActivity implements IRegisterAccountView{

	@BindView(R.id.btn_login)
	Button mNextButton;
	@BindView(R.id.ibv_name_reg_account)
	InputBlankView mName ;
    @BindView(R.id.ibv_phone_reg_account)
	InputBlankView mPhone ;
	@BindView(R.id.ibv_checkcode_reg_account)
	InputBlankView mIdentifyCode ;
	@BindView(R.id.ibv_psw_reg_account)
	InputBlankView mPsw ;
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
	@BindView(R.id.tv_country)
	TextView mCountry;
	@BindView(R.id.tv_protocol)
	TextView mPortocol;
	@BindView(R.id.cb_protocol)
	CheckBox cb_protocol;
	@BindView(R.id.protocol_ll)
	LinearLayout protocol_ll;
	@BindView(R.id.webview)
	WebView webview;


	private RegisterAccountPresenter mPresenter;
	/**
	 * Sent with code requests and registration; it starts at the value set in initData and is
	 * replaced in onActivityResult by the picked country's code, with a leading plus in both
	 * cases.
	 */
	private String mAreaCode;
	/**
	 * Filled only by a passed check in onMachineVerify, and later read by showResultForCheckMobile
	 * for the code request.
	 */
	private String randstr, ticket;

	@Override
	public void initView() {
		setContentView(R.layout.activity_register_account);
	}

	@Override
	public void initData() {
		mAreaCode = "+86";
		stepChanged(1);
		mPresenter = new RegisterAccountPresenter(this);
		// Length caps here combine with the checks in nextStep: the code must be exactly 6 digits,
		// and the password between 8 and 32 characters.
		mName.setInputFilters(new InputFilter[]{FilterUtils.normalCharFilter(), FilterUtils.lengthFilter(20)});
		mIdentifyCode.setInputFilters(new InputFilter[]{FilterUtils.pureNumberFilter(), FilterUtils.lengthFilter(6)});
		mPsw.setInputFilters(new InputFilter[]{FilterUtils.charNumFilter(), FilterUtils.lengthFilter(32)});

		// Uses the same mobile-number test as the get-code listener below, with separate tips for
		// a wrong number and an empty one.
		mPhone.setInputMode(new InputBlankView.InputMode() {

			@Override
			public boolean isIllegal(final String input) {
				return !InputStringStandard.isMobileNO(input);
			}

			@Override
			public String illegalTip() {
				return getString(R.string.forgetpswactivity_tips_6);
			}

			@Override
			public String emptyTip() {
				return getString(R.string.forgetpswactivity_tips_8);
			}
		});
		WebSettings webSettings = webview.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setAllowFileAccess(true);
		webview.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only the bundled verification page opens inside this WebView; other links open
				// outside the app, without the bridge.
				if (url != null && url.startsWith("file:///android_asset/")) {
					view.loadUrl(url);
				} else if (url != null) {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
						// no application can handle this link
					}
				}
				// Returning true keeps the WebView from loading anything itself, so asset pages
				// load only through the call above and a null URL does nothing.
				return true;
			}
		});
		//支持js脚本
		webSettings.setJavaScriptEnabled(true);
		// Page scripts reach this object as jsBridge; only onMachineVerify does any work, and the
		// other callbacks are empty.
		webview.addJavascriptInterface(new JSInvoke(this, webview, new JSInvoke.OnJSInvokeListener() {
			@Override
			public void onReceivePageHeight(String height) {

			}

			@Override
			public void onMachineVerify(String verInfo) {
				// verInfo is JSON from the page. A ret of 0 with no error message is a pass, and
				// ret 2 re-enables the get-code button. Error code 1006 with a message shows the
				// no-network toast. Any other result changes nothing, and the page stays visible.
				MachineVerBean machineVerBean = new Gson().fromJson(verInfo, MachineVerBean.class);
				if(machineVerBean.getRet() == 0 && TextUtils.isEmpty(machineVerBean.getErrorMessage())) {

					// Bridge calls arrive off the main thread, so field writes and view changes
					// are posted to it. The ticket fields are set before checkMobile2 so they are
					// in place when the code request follows the phone check.
					runOnUiThread(() -> {
						randstr = machineVerBean.getRandstr();
						ticket = machineVerBean.getTicket();
						mIdentifyCode.countDownForIdentifyCode();
						mPresenter.checkMobile2(mPhone.getInputText());
						webview.setVisibility(View.GONE);
					});

				} else if(machineVerBean.getRet() == 2) {

					runOnUiThread(() -> {
						mIdentifyCode.enableCCodeButton();
						webview.setVisibility(View.GONE);
					});

				} else if(!TextUtils.isEmpty(machineVerBean.getErrorMessage()) && machineVerBean.getErrorCode() == 1006) {

					runOnUiThread(() -> {
						ToastUtils.showToast(getApplicationContext(), getString(R.string.tip_no_available_network));
						mIdentifyCode.enableCCodeButton();
						webview.setVisibility(View.GONE);
					});
				}
			}

			@Override
			public void onReceiveInfo(int returnCode, String message, int groupid, String groupName) {

			}

			@Override
			public void searchLinkApproval(Bundle bundle) {

			}

			@Override
			public void onGetInfoData() {

			}

			@Override
			public void onReceiveValueFromJSInvoke(String varlue) {

			}

			@Override
			public void uploadFile(int what, Bundle bundle) {

			}
		}), "jsBridge");
		webview.setBackgroundColor(0);
		// Loaded once at setup; each get-code tap later runs the page's verify function.
		webview.loadUrl("file:///android_asset/machine_ver.html");
		// After a toast, it returns false when the phone is empty or fails the mobile test. It
		// returns true once the verification page is scheduled.
		mIdentifyCode.setOnGetCodeTextListener(new InputBlankView.OnClickGetCheckCodeListener() {

			@Override
			public Boolean onClick(View v) {
				String phone = mPhone.getInputText();
				if (TextUtils.isEmpty(phone)){
					ToastUtils.showUpToast(RegisterAccountActivity.this,getString(R.string.tip_null_phone_not_allowed));
					return false;
			    }else {
					if (InputStringStandard.isMobileNO(phone)) {
						// The keyboard is hidden before the verification page covers the form.
						if (getCurrentFocus() != null) {
							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							if (imm != null) {
								imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
							}
						}
						// Posted to the current (main) thread's looper, so the script call and the
						// visibility change run 100 ms later on the UI thread.
						new Handler().postDelayed(() -> {
							webview.loadUrl("javascript:verify()");
							webview.setVisibility(View.VISIBLE);
						}, 100);
					} else {
						ToastUtils.showToast(RegisterAccountActivity.this, getString(R.string.string_alert_input_correct_phone_num));
						return false;
					}
			   }
				return true;
			}
		});
		mCountry.setText(getString(R.string.common_china_num_pre));
        setProtocolText();
	}

	@OnClick(R.id.tv_country)
	public void clickOnCountry(View v) {
		CountrySelectorActivity.start(this);
	}

	@OnClick(R.id.btn_login)
	public void nextStep(View view) {
		// Checks run in order and stop at the first failure with a toast. A 7-character password
		// fails the length test, and detectPassword is never called because of short-circuiting.
		if (TextUtils.isEmpty(mName.getInputText())){
			ToastUtils.showUpToast(this,getString(R.string.tip_null_name_not_allowed));
			return;
		}
		if (TextUtils.isEmpty(mAreaCode)){
			ToastUtils.showUpToast(this,getString(R.string.tip_null_area_code_not_allowed));
			return;
		}
		if (TextUtils.isEmpty(mPhone.getInputText())){
			ToastUtils.showUpToast(this,getString(R.string.tip_null_phone_not_allowed));
			return;
		} else if (!mPhone.isLegalAttr()) {
			ToastUtils.showUpToast(this, getString(R.string.forgetpswactivity_tips_6));
			return;
		}
		if (TextUtils.isEmpty(mIdentifyCode.getInputText())||mIdentifyCode.getInputText().length()!=6) {
			ToastUtils.showUpToast(this, getString(R.string.forgetpswactivity_tips_11));
			return;
		}

		if (TextUtils.isEmpty(mPsw.getInputText())||mPsw.getInputText().length()<8|| InputStringStandard.detectPassword(mPsw.getInputText()) != 1) {
			ToastUtils.showUpToast(this, getString(R.string.forgetpswactivity_tips_4));
			return;
		}
		if(!cb_protocol.isChecked()){
			ToastUtils.showUpToast(this, getString(R.string.require_agree_agreement));
			return;
		}
		// The country text is sent as shown, e.g. "Name(+44)" after a country is picked, next to
		// the bare area code "+44".
		mPresenter.onRegisterAccount(this,GlobalInfoOA.getInstance().getDeviceId(),mName.getInputText(),mPhone.getInputText(),mPsw.getInputText(),mIdentifyCode.getInputText(),mAreaCode,mCountry.getText().toString());
		addActionEvent("注册", 2);
	}

	@Override
	public void showResultForRegister(int code) {
	}

	@Override
	public void showLoading(String msg) {
        // Keeps to one loading dialog; a second call while one is showing changes nothing.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, msg);
        }
	}

	@Override
	public void showResultForGetIdentifyCode(ResponseObject result) {
		// Only the failure code E17007 gets a response here: the countdown stops and its message
		// shows. Other failures and successes are ignored.
		if (result == null){
			return;
		} else {
			if (!result.isSuccessfully()){
				if(result.getCode().equals("E17007")) {
					mIdentifyCode.cancelCountDownTask();
					showFailureMsg(result.getCode());
				}
			}
		}
	}

	@Override
	public void showResultForCheckIdentifyCode(ResponseObject result) {
		if (result == null){
			return;
		}
		// The code goes to showFailureMsg for every non-null result, and only a successful result
		// moves on to RegisterEnterpriseActivity.
		showFailureMsg(result.getCode());
		if (result.isSuccessfully()){
			IntentUtils.startActivity(this,RegisterEnterpriseActivity.class);
		}
	}

	@Override
	public void showResultForCheckMobile(ResponseObject result) {
		// a successful check means the phone number is already registered
		if (result != null && result.isSuccessfully()){
			ToastUtils.showUpToast(this, getString(R.string.regaccountacitivity_reg_echo));
			mIdentifyCode.cancelCountDownTask();
		} else {
			// A null or failed check counts as an unregistered number, so the code is requested
			// with the stored randstr, ticket and current area code.
			mPresenter.onGetIdentifyCode(mPhone.getInputText(), 1, randstr, ticket, 5, mAreaCode);
			mIdentifyCode.requestInputFocus();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the get-code countdown whenever the screen leaves the foreground.
		mIdentifyCode.cancelCountDownTask();
	}

	/**
	 * Step 1 marks only the first marker as active; steps 2 and 3 both mark both markers, and any
	 * other value changes nothing.
	 */
	private void stepChanged(int step){
		switch (step) {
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result from the country selector is handled here; a missing intent or empty
		// country leaves the current choice.
		if (requestCode == RequestCodeCnsts.ACTIVITY(CountrySelectorActivity.class) && resultCode == ResultCodeCnsts.ACTIVITY(CountrySelectorActivity.class)){
			if (data == null){
				return;
			}
			String country = data.getStringExtra("country");
			if (TextUtils.isEmpty(country)){
				return;
			}
			// For example, "Name+44" splits on the plus into "Name" and "44", shown as "Name(+44)"
			// with area code "+44"; text without a plus is ignored.
			if (country.contains("+")){
				String countryCN = country.split("\\+")[0];
				String countryAreaCode = country.split("\\+")[1];
				mCountry.setText(countryCN+"(+"+countryAreaCode+")");
				mAreaCode = "+"+countryAreaCode;
			}
		}
	}
	/**
	 * Kept as fields so onDestroy can remove the clickable spans.
	 */
	SpannableStringBuilder span_1,span_2;
    /**
     * Builds the agreement line as: agree text, service link, the word "and", privacy link. Each
     * link opens WebActivity with a url, a name and back set to 1.
     */
    private void setProtocolText(){
	    String protocol_1 = getString(R.string.tips_agree_agreement);
	    String protocol_2 = getString(R.string.common_and);

	    span_1 = new SpannableStringBuilder(getString(R.string.service_agreement));
		ClickableSpan clickSpan_1 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
					Bundle bundle = new Bundle();
					bundle.putString("url", ApiUtils.getInstance().getServiceUrl());
					bundle.putString("name", getString(R.string.service_agreement));
					bundle.putInt("back", 1);
					IntentUtils.startActivity(RegisterAccountActivity.this,WebActivity.class,bundle);
			}
			@Override
			public void updateDrawState(TextPaint ds) {
				// Not calling super keeps the default link underline off, so only the blue color
				// applies.
				ds.setColor(Color.BLUE);
			}
		};
		// The span covers the whole service-agreement text, so any tap on it opens the page.
		span_1.setSpan(clickSpan_1, 0, getString(R.string.service_agreement).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	    span_2 = new SpannableStringBuilder(getString(R.string.privacy_agreement));
	    ClickableSpan clickSpan_2 = new ClickableSpan() {
		    @Override
		    public void onClick(View widget) {
			    Bundle bundle = new Bundle();
			    bundle.putString("url", ApiUtils.getInstance().getPrivacyUrl());
			    bundle.putString("name", getString(R.string.privacy_agreement));
			    bundle.putInt("back", 1);
			    IntentUtils.startActivity(RegisterAccountActivity.this,WebActivity.class,bundle);
		    }
		    @Override
		    public void updateDrawState(TextPaint ds) {
			    ds.setColor(Color.BLUE);
		    }
	    };
	    span_2.setSpan(clickSpan_2, 0, getString(R.string.privacy_agreement).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	    // Tapping anywhere on the agreement row toggles the checkbox.
	    protocol_ll.setOnClickListener((v) -> {
		    cb_protocol.setChecked(!cb_protocol.isChecked());
	    });
	    mPortocol.setText(protocol_1);
	    mPortocol.append(span_1);
	    mPortocol.append(protocol_2);
	    mPortocol.append(span_2);
	    // Without this movement method, taps never reach the clickable spans.
	    mPortocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
	protected void onDestroy() {
    	// The spans and the text are cleared before super.onDestroy, so the TextView no longer
    	// holds the span objects that reference this activity.
    	span_1.clearSpans();
		span_2.clearSpans();
		mPortocol.setText("");
		super.onDestroy();
	}

}
