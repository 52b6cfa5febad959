/*
 * Runs a two-step phone number change: the user first re-enters the login password, then enters a
 * new number with area code and an SMS code. mStatus drives clickOnNext. In state 0 it sends the
 * password to the presenter, and a successful showResultForCheckPsw swaps the visible fields and
 * moves to state 1, where the next tap submits the bind. Getting a code goes through a bundled
 * machine-verification page in the WebView; its bridge callback stores randstr and ticket, then
 * the presenter checks the number and requests the code only when that check does not return
 * 000000. A successful bind stores the new number in GlobalInfoOA and in preferences, then
 * finishes.
 */
package com.belvavik.olinking.user.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.MachineVerBean;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.SingleClickButton;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.login.impl.CountrySelectorActivity;
import com.belvavik.olinking.presenter.BindPhonePresenter;
import com.belvavik.olinking.user.iview.IBindPhoneView;
import com.belvavik.olinking.utils.InputStringStandard;
import com.belvavik.olinking.utils.JSInvoke;

public class BindPhoneActivity extends AbstractBaseActivity implements IBindPhoneView {

    @BindView(R.id.title)
    TitleView         titleView;
    @BindView(R.id.iv_step2)
    ImageView         ivStep2;
    @BindView(R.id.tv_step2)
    TextView          tvStep2;
    @BindView(R.id.line_step2)
    View              lineStep2;
    @BindView(R.id.iv_step3)
    ImageView         ivStep3;
    @BindView(R.id.tv_step3)
    TextView          tvStep3;
    @BindView(R.id.ibv_login_psw)
    InputBlankView    loginPsw;
    @BindView(R.id.ibv_new_number)
    InputBlankView    newNumber;
    @BindView(R.id.ibv_checkcode)
    InputBlankView    checkcode;
    @BindView(R.id.btn_next)
    SingleClickButton checkBox;
    @BindView(R.id.webview)
    WebView           webview;
    @BindView(R.id.layout_area_code)
    LinearLayout layoutAreaCode;
    @BindView(R.id.tv_country)
    TextView     tvCountry;

    /**
     * randstr and ticket come from a successful machine verification and are sent with the code
     * request in showResultForCheckMobile.
     */
    private String            randstr;
    private String            ticket;
    private BindPhonePresenter mBindPhonePresenter;
    private int mStatus = 0;// 0:验证登录密码 1:绑定新手机号
    /**
     * Holds the area code with its leading plus sign. It starts from common_num_pre in initData
     * and is replaced after a country is picked.
     */
    private String mAreaCode;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    public void initData() {
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mBindPhonePresenter = new BindPhonePresenter(this);

        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setWebViewClient(new WebViewClient() {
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
                // Returning true for every URL keeps the WebView from navigating on its own, and
                // null URLs are dropped.
                return true;
            }
        });
        webSettings.setJavaScriptEnabled(true);
        // The bridge is exposed to page scripts as jsBridge. Of its callbacks, only
        // onMachineVerify acts here.
        webview.addJavascriptInterface(new JSInvoke(BindPhoneActivity.this, webview, new JSInvoke.OnJSInvokeListener() {
            @Override
            public void onGetInfoData() {

            }

            @Override
            public void onReceiveInfo(int what, String info, int duration, String position) {

            }

            @Override
            public void uploadFile(int index, Bundle bundle) {

            }

            @Override
            public void onMachineVerify(String info) {
                // Three outcomes of the JSON result are handled. ret 0 with no error message
                // counts as passed; ret 2 re-enables the code button; error code 1006 with a
                // message shows a no-network toast and re-enables the button. Any other
                // combination changes nothing. View updates are posted with runOnUiThread.
                MachineVerBean bean = new Gson().fromJson(info, MachineVerBean.class);
                if (bean.getRet() == 0 && TextUtils.isEmpty(bean.getErrorMessage())) {
                    runOnUiThread(() -> {
                        randstr = bean.getRandstr();
                        ticket = bean.getTicket();
                        // The countdown starts here, before the number check, and
                        // showResultForCheckMobile cancels it if that check returns 000000.
                        checkcode.countDownForIdentifyCode();
                        mBindPhonePresenter.checkMobile2(newNumber.getInputText());
                        webview.setVisibility(View.GONE);
                    });
                } else if (bean.getRet() == 2) {
                    runOnUiThread(() -> {
                        checkcode.enableCCodeButton();
                        webview.setVisibility(View.GONE);
                    });
                } else if (!TextUtils.isEmpty(bean.getErrorMessage()) && bean.getErrorCode() == 1006) {
                    runOnUiThread(() -> {
                        ToastUtils.showToast(getApplicationContext(), getString(R.string.tip_no_available_network));
                        checkcode.enableCCodeButton();
                        webview.setVisibility(View.GONE);
                    });
                }
            }

            @Override
            public void onReceiveValueFromJSInvoke(String json) {
            }

            @Override
            public void searchLinkApproval(Bundle info) {

            }

            @Override
            public void onReceivePageHeight(String pageHeight) {

            }
        }), "jsBridge");
        // The transparent background lets the verification page overlay the form. The view becomes
        // visible only when verify() is invoked.
        webview.setBackgroundColor(0x00000000);
        webview.loadUrl("file:///android_asset/machine_ver.html");
        checkcode.setOnGetCodeTextListener(new InputBlankView.OnClickGetCheckCodeListener() {
            @Override
            public Boolean onClick(View view) {
                // The return value reports whether the input passed: false for a missing area code
                // or a number that fails isMobileNO, true once verification has been scheduled.
                if (TextUtils.isEmpty(mAreaCode)) {
                    ToastUtils.showUpToast(BindPhoneActivity.this, getString(R.string.tip_null_area_code_not_allowed));
                    return false;
                }
                if (InputStringStandard.isMobileNO(newNumber.getInputText())) {
                    if (getCurrentFocus() != null) {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        }
                    }
                    // Show the machine verification page in the WebView
                    new Handler().postDelayed(() -> {
                        // Runs 100 ms after the keyboard is hidden and calls verify() on the page
                        // already loaded from machine_ver.html.
                        webview.loadUrl("javascript:verify()");
                        webview.setVisibility(View.VISIBLE);
                    }, 100);
                    return true;
                } else {
                    ToastUtils.showToast(BindPhoneActivity.this, getString(R.string.tip_require_correct_phone));
                    return false;
                }
            }
        });

        mAreaCode = getString(R.string.common_num_pre);
        tvCountry.setText(getString(R.string.common_china_num_pre));
        // CountrySelectorActivity returns its choice through onActivityResult.
        tvCountry.setOnClickListener(v -> CountrySelectorActivity.start(this));
        // The password input uses charNumFilter with a 32-character cap. The number and code
        // inputs use pureNumberFilter capped at 11 and 6.
        loginPsw.setInputFilters(new InputFilter[]{FilterUtils.charNumFilter(), FilterUtils.lengthFilter(32)});
        newNumber.setInputFilters(new InputFilter[]{FilterUtils.pureNumberFilter(), FilterUtils.lengthFilter(11)});
        checkcode.setInputFilters(new InputFilter[]{FilterUtils.pureNumberFilter(), FilterUtils.lengthFilter(6)});
    }

    @OnClick(R.id.btn_next)
    public void clickOnNext(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        switch (mStatus) {
            case 0:// 验证登录密码
                // State 0 needs a non-empty password that detectPassword rates as 1 before
                // anything is sent.
                if (TextUtils.isEmpty(loginPsw.getInputText())) {
                    ToastUtils.showToast(BindPhoneActivity.this, getString(R.string.tip_null_psw_not_allowed));
                } else if (InputStringStandard.detectPassword(loginPsw.getInputText()) != 1) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.forgetpswactivity_tips_4));
                } else {
                    mBindPhonePresenter.checkLoginPsw(loginPsw.getInputText());
                }
                break;
            case 1:// 绑定新手机号
                // State 1 checks, in order, the area code, a non-empty number, isMobileNO and a
                // non-empty code. It shows the first failing message and sends nothing.
                if (TextUtils.isEmpty(mAreaCode)) {
                    ToastUtils.showUpToast(this, getString(R.string.tip_null_area_code_not_allowed));
                } else if (TextUtils.isEmpty(newNumber.getInputText())) {
                    ToastUtils.showToast(BindPhoneActivity.this, getString(R.string.tip_null_new_phone_not_allowed));
                } else if (!InputStringStandard.isMobileNO(newNumber.getInputText())) {
                    ToastUtils.showToast(BindPhoneActivity.this, getString(R.string.forgetpswactivity_tips_6));
                } else if (TextUtils.isEmpty(checkcode.getInputText())) {
                    ToastUtils.showToast(BindPhoneActivity.this, getString(R.string.string_alert_input_check_code));
                } else {
                    mBindPhonePresenter.bindPhone(newNumber.getInputText(), checkcode.getInputText(), mAreaCode);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Only status 1 and 2 change anything. Status 1 marks step 2 done and step 3 pending in gray,
     * status 2 marks both done in green, and any other value leaves the indicators as they are.
     */
    private void changeStatus(int status) {
        int greenColor = Color.parseColor("#60D360");
        int grayColor = Color.parseColor("#cccccc");
        switch (status) {
            case 1:
                ivStep2.setImageResource(R.mipmap.ic_done);
                lineStep2.setBackgroundColor(greenColor);
                tvStep2.setTextColor(greenColor);
                ivStep3.setImageResource(R.mipmap.ic_not_yet);
                tvStep3.setTextColor(grayColor);
                break;
            case 2:
                ivStep2.setImageResource(R.mipmap.ic_done);
                lineStep2.setBackgroundColor(greenColor);
                tvStep2.setTextColor(greenColor);
                ivStep3.setImageResource(R.mipmap.ic_done);
                tvStep3.setTextColor(greenColor);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void showResultForCheckPsw(ResponseObject t) {
        if (t != null) {
            // On success the password field is hidden and the number, code and area code fields
            // appear. The button then reads the bind label and mStatus becomes 1, so the next tap
            // on btn_next binds instead of checking.
            if (t.isSuccessfully()) {
                loginPsw.setVisibility(View.GONE);
                newNumber.setVisibility(View.VISIBLE);
                checkcode.setVisibility(View.VISIBLE);
                layoutAreaCode.setVisibility(View.VISIBLE);
                checkBox.setText("绑定");
                mStatus = 1;
                changeStatus(1);
            } else {
                showFailureMsg(t.getCode());
            }
        }
    }

    @Override
    public void showResultForGetIdentifyCode(ResponseObject t) {
        if (t != null) {
            // Only failure code E17007 is acted on: the countdown is cancelled and the message is
            // shown. Other results show nothing here.
            if (!t.isSuccessfully() && t.getCode().equals("E17007")) {
                checkcode.cancelCountDownTask();
                showFailureMsg(t.getCode());
            }
        }
    }

    @Override
    public void showResultForBindPhone(ResponseObject t) {
        if (t != null) {
            // showFailureMsg receives the code on both outcomes. On success the new number also
            // goes to GlobalInfoOA and the phone preference before the screen closes.
            showFailureMsg(t.getCode());
            if (t.isSuccessfully()) {
                GlobalInfoOA.getInstance().setUserPhone(newNumber.getInputText());
                SPUtils.putString(this, "phone", newNumber.getInputText());
                finish();
            }

        }

    }

    @Override
    public void showResultForCheckMobile(ResponseObject t) {
        // Code 000000 from the number check stops the flow with a toast and cancels the countdown.
        // Any other result, including null, requests the SMS code with the current area code,
        // randstr and ticket.
        if (t != null && "000000".equals(t.getCode())) {
            ToastUtils.showUpToast(BindPhoneActivity.this, getString(R.string.regaccountacitivity_reg_echo));
            checkcode.cancelCountDownTask();
        } else {
            mBindPhonePresenter.getIdentifyCode(newNumber.getInputText(), 4, randstr, ticket, 5, mAreaCode);
        }
    }

    @Override
    public void showResultForGetEmailIdentifyCode(String ret) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The country extra is split on the plus sign. For example, Name+44 shows Name(+44) and
        // sets mAreaCode to +44. Results without a plus are ignored.
        if (requestCode == RequestCodeCnsts.ACTIVITY(CountrySelectorActivity.class)
                && resultCode == ResultCodeCnsts.ACTIVITY(CountrySelectorActivity.class)) {
            if (data != null) {
                String result = data.getStringExtra("country");
                if (!TextUtils.isEmpty(result) && result.contains("+")) {
                    String country = result.split("\\+")[0];
                    String code = result.split("\\+")[1];
                    tvCountry.setText(country + "(" + "+" + code + ")");
                    mAreaCode = "+" + code;
                }
            }
        }
    }
}
