/*
 * Runs the screen where the user enters an SMS verification code for the mobile number held by
 * SealManager. A WebView loads a bundled page, and its JavaScript reports each human-verification
 * result through the "jsBridge" object. On success, RegisterPresenter sends the code, the
 * 60-second resend countdown starts and the input area appears. Digits from VerifyCodeKeyBoard, or
 * a code offered from the clipboard, fill SealPswView. When the code is complete, passwordComplete
 * submits it, and the presenter answers through the IRegisterView callbacks. A correct code stores
 * the fingerprint flag, returns RESULT_OK and closes the screen.
 */
package com.belvavik.jcsealsdk.view;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.belvavik.jcsealsdk.R;
import com.belvavik.jcsealsdk.SPUtils;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.jcsealsdk.Utils.JsBridge;
import com.belvavik.jcsealsdk.auth.StringUtil;
import com.belvavik.jcsealsdk.bean.MachineVerBean;
import com.belvavik.jcsealsdk.iview.IRegisterView;
import com.belvavik.jcsealsdk.presenter.RegisterPresenter;
import com.belvavik.olinking.customerview.LoadingDialogs;

/**
 * 发送手机验证码
 */
public class SendPhoneCodeActivity extends Activity implements SealPswView.PasswordListener, IRegisterView {
    private SealTitleView mTitle;
    private LinearLayout content;
    private TextView mTvHint, tvResend;
    private TextView mTvNum;
    private SealPswView mPswView;
    private VerifyCodeKeyBoard mKeyboard;
    private int type;
    private CountDownTimer timer;
    private WebView webview;
    private RegisterPresenter mPresenter;

    /**
     * Opens the screen for a result, so the caller's onActivityResult receives RESULT_OK only
     * after a correct code is checked. "type" is read back in onCreate, defaulting to 0.
     */
    public static void start(Activity context, int type, int requestCode) {
        Intent intent = new Intent(context, SendPhoneCodeActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_phone_code);
        getWindow().setEnterTransition(new Fade().setDuration(500));
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_title_background));
        type = getIntent().getIntExtra("type", 0);
        mTitle = findViewById(R.id.title);
        mTitle.setBackClickListener(view -> finish());
        content = findViewById(R.id.content);
        mTvHint = findViewById(R.id.stv_hint);
        tvResend = findViewById(R.id.tv_resend);
        mTvNum = findViewById(R.id.stv_phone_num);
        mPswView = findViewById(R.id.spsw_view);
        mKeyboard = (VerifyCodeKeyBoard) findViewById(R.id.verify_keyboard);
        webview = findViewById(R.id.webview);

        // Recolours and enlarges the hint characters from index 5 up to, but not including, index
        // 8. The hint text must be at least 8 characters long, or setSpan throws.
        SpannableString ss2 = new SpannableString(mTvHint.getText().toString());
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#000000"));
        ss2.setSpan(span2, 5, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss2.setSpan(new AbsoluteSizeSpan(20, true), 5, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvHint.setText(ss2);

        String phone = SealManager.getInstance().getMobile();
        mTvNum.setText(StringUtil.hidePhonNumber(phone));

        mPswView.setPasswordListener(this);
        mKeyboard.setIOnKeyboardListener(new VerifyCodeKeyBoard.OnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String text) {
                mPswView.add(text);
            }

            @Override
            public void onClipKeyEvent(String text) {
                mPswView.setContent(text);
            }

            @Override
            public void onDeleteKeyEvent() {
                mPswView.delete();
            }
        });

        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);
        WebSettings settings = webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        // JavaScript-interface calls arrive off the main thread, so every view change below is
        // posted with runOnUiThread.
        webview.addJavascriptInterface(new JsBridge(data -> {
            MachineVerBean machineVerBean = new Gson().fromJson(data, MachineVerBean.class);
            // Success means ret is 0 and no error message. The random string and ticket from the
            // page are passed to sendCode. The timer null check matters because the timer is only
            // created further down in onCreate.
            if (machineVerBean.getRet() == 0 && TextUtils.isEmpty(machineVerBean.getErrorMessage())) {
                runOnUiThread(() -> {
                    mPresenter.sendCode("seal", machineVerBean.getRandstr(), machineVerBean.getTicket());
                    if (timer != null) {
                        timer.start();
                    }
                    mTvHint.setVisibility(View.VISIBLE);
                    content.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                });
            } else if (machineVerBean.getRet() == 2) {
                if (content.getVisibility() == View.GONE) {
                    runOnUiThread(() -> finish());
                } else {
                    runOnUiThread(() -> webview.setVisibility(View.GONE));
                }
            } else if (!TextUtils.isEmpty(machineVerBean.getErrorMessage())) {
                // Only error code 1006 is handled: a toast is shown and verify() runs again in the
                // visible WebView. Any other error message is ignored.
                if (machineVerBean.getErrorCode() == 1006) {
                    runOnUiThread(() -> {
                        Toast.makeText(SendPhoneCodeActivity.this, "网络发生错误", Toast.LENGTH_LONG).show();
                        webview.loadUrl("javascript:verify()");
                        webview.setVisibility(View.VISIBLE);
                    });
                }
            }
        }), "jsBridge");
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.loadUrl("file:///android_asset/ver_machine.html");

        // Counts down 60 seconds in 1-second ticks. onTick shows whole seconds left: 45300 ms
        // divided by 1000 gives 45. The resend link stays disabled until onFinish re-enables it.
        timer = new CountDownTimer(60 * 1000, 1000l) {
            //计时过程
            @Override
            public void onTick(long l) {
                tvResend.setEnabled(false);
                tvResend.setTextColor(getResources().getColor(R.color.seal_text_grey));
                tvResend.setText(l / 1000 + getString(R.string.can_re_get));
            }

            //计时完毕的方法
            @Override
            public void onFinish() {
                tvResend.setEnabled(true);
                tvResend.setTextColor(getResources().getColor(R.color.seal_light_blue));
                tvResend.setText((getString(R.string.resend_verification_code)));
            }
        };
        // Resending goes back through the page's verify() check instead of calling sendCode
        // directly, so each send needs a fresh ticket.
        tvResend.setOnClickListener(v -> {
            webview.loadUrl("javascript:verify()");
            webview.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void showSendCodeResult(int resultCode, String message) {
        // On result code 2, cancel() stops the ticks, but cancel() does not call onFinish. The
        // explicit onFinish() re-enables the resend link at once. Other result codes are not
        // handled here.
        if (resultCode == 2) {
            if (timer != null) {
                timer.cancel();
                timer.onFinish();
            }
            if (TextUtils.isEmpty(message)) {
                showToast(getString(R.string.send_verification_code_limit));
            } else {
                showToast(message);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Every time the window regains focus, the first clipboard item's text goes to the
        // keyboard. The keyboard itself decides whether it looks like a code.
        if (hasFocus) {
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(CLIPBOARD_SERVICE);
            if (cmb.hasPrimaryClip() && cmb.getPrimaryClip().getItemCount() > 0) {
                //获取到 剪切板 复制的数据
                CharSequence addedText = cmb.getPrimaryClip().getItemAt(0).getText();
                if (addedText != null) {
                    mKeyboard.setClipContent(String.valueOf(addedText));
                    Log.i("onTextContextMenuItem", "copied text received");
                }
            }
        }
    }

    @Override
    public void showCheckMessageCodeResult(int resultCode, String message) {
        hideLoading();
        // Result code 1 is success: the fingerprint flag is saved to preferences and to
        // SealManager before the result is set and the screen finishes. Any other code shows an
        // error and clears the input so the user can type again.
        if (resultCode == 1) {
            if (TextUtils.isEmpty(message)) {
                showToast(getString(R.string.operate_success));
            } else {
                showToast(message);
            }
            SPUtils.putInt(this, "is_use_finger_print_key", 1);
            SealManager.getInstance().setUseFingerPrint(1);
            setResult(RESULT_OK);
            finish();
        } else {
            if (TextUtils.isEmpty(message)) {
                showToast(getString(R.string.seal_verify_code_error));
            } else {
                showToast(message);
            }
            mPswView.clearText();
        }
    }

    @Override
    public void showLoading() {
        // The isShow checks keep repeated calls from stacking dialogs or cancelling a dialog that
        // is not showing.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, "");
        }
    }

    @Override
    public void hideLoading() {
        if (LoadingDialogs.isShow()) {
            LoadingDialogs.cancelDialog();
        }
    }

    @Override
    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void keyEnterPress(String password, boolean isComplete) {
    }

    @Override
    public void passwordChange(String text) {

    }

    @Override
    public void showErr() {

    }

    @Override
    public void passwordComplete() {
        // The loading dialog opened here is closed in showCheckMessageCodeResult, whatever the
        // outcome.
        showLoading();
        mPresenter.checkMessageCode(mPswView.getPassword(), "seal");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void showRegisterResult(int resultCode, String message) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
