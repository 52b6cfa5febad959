/*
 * Runs the password login screen. It restores the saved account and area code, shows any
 * forced-logout or permission dialogs passed in by the launching intent, and sends credentials to
 * LoginPresenter, which reports back through the ILoginView callbacks. The login button stays
 * disabled until onTextChanged sees an account and a password of at least eight characters. Crash
 * reporting, the shared HTTP headers and the update check are set up in onWindowFocusChanged, and
 * only after the stored "purview" flag is true. In debug mode two extra buttons let the API
 * channel be cycled and the HTTP and image-loading clients be rebuilt for it.
 */
package com.belvavik.olinking.login.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.model.HttpHeaders;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.ApiSettingActivity;
import com.belvavik.olinking.application.WebActivity;
import com.belvavik.olinking.application.mobileapproval.impl.LookHyperlinkActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.LoginResult;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.CrashHandler;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.customerview.CodeBitmap;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.SingleClickButton;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.customerview.iosstyledialog.OnDismissListener;
import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;
import com.belvavik.olinking.login.iview.ILoginView;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.presenter.LoginPresenter;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.SecuritySPUtils;
import com.belvavik.olinking.utils.glidehttps.OkHttpUrlLoader;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.InputStream;

import rx.Observable;
import rx.functions.Action1;

/**
 * Acts as the login view for LoginPresenter, as the text listener for the account and password
 * inputs, and as the dismiss listener for the "any problem" action sheet.
 */
public class LoginActivity extends AbstractBaseActivity implements OnDismissListener,
        InputBlankView.MyOnTextChangedListener, ILoginView {

    @BindView(R.id.ibv_account_login)
    InputBlankView ibv_account;
    @BindView(R.id.ibv_psw_login)
    InputBlankView ibv_psw;
    @BindView(R.id.ibv_checkcode_login)
    InputBlankView ibv_checkcode;
    @BindView(R.id.btn_login)
    SingleClickButton btn_login;
    @BindView(R.id.btn_channel)
    SingleClickButton btn_channel;
    @BindView(R.id.btn_address_setting)
    SingleClickButton btn_address_setting;
    @BindView(R.id.cb_protocol)
    CheckBox cb_protocol;
    @BindView(R.id.tv_protocol)
    TextView mPortocol;
    @BindView(R.id.tv_country)
    TextView mCountry;

    @BindView(R.id.protocol_ll)
    LinearLayout protocol_ll;

    private LoginPresenter mLoginPresenter;
    private AlertView alertView;

    /**
     * Counts failed logins for this activity instance. The shown code only increments it, and from
     * the fifth failure on, showLoginResult switches to the locked-out popup.
     */
    private int loginFailCount = 0;
    private Context context;

    /**
     * Both values are read in initData from the forced-logout intent extras; the phone number is
     * passed on to the password-reset screen when the user picks "modify password".
     */
    private String singleExitPhone;
    private String singleExitMsg;
    /**
     * Kept as fields so that onDestroy can strip the clickable spans that setProtocolText attached
     * to the agreement text.
     */
    SpannableStringBuilder span_1;
    SpannableStringBuilder span_2;

    /**
     * Area code sent with every login. It is restored from preferences in initData and replaced
     * when a country is picked in onActivityResult.
     */
    private String mAreaCode;

    /**
     * Only inflates the layout and caches the context. The bound views are used first in initData.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_login);
        context = this;
    }

    /**
     * Order matters here. The presenter must exist before the dialogs and the focus callback that
     * use it, and the login button is disabled last, so it stays off until onTextChanged runs for
     * typed text, even when the saved account was restored.
     */
    @Override
    public void initData() {
        // 调试模式下显示前端请求地址切换按钮
        if (GlobalInfoOA.getInstance().isDebugMode()) {
            btn_channel.setVisibility(View.VISIBLE);
            btn_address_setting.setVisibility(View.VISIBLE);
            // btn_channel 根据渠道显示开发测试线
            String channel = ApiUtils.getInstance().getChannel();
            // Any channel name other than the four listed leaves the button with its layout text,
            // and changeChannel then treats it as the last step of the cycle.
            switch (channel) {
                case "develop":
                    btn_channel.setText("开发线");
                    break;
                case "test":
                    btn_channel.setText("测试线");
                    break;
                case "release":
                    btn_channel.setText("正式线");
                    break;
                case "local":
                    btn_channel.setText("本地线");
                    break;
                default:
                    break;
            }
        } else {
            btn_address_setting.setVisibility(View.GONE);
            btn_channel.setVisibility(View.GONE);
        }

        // 重置全局参数
        GlobalInfoOA.getInstance().resetParams();

        // 单点登陆
        Intent intent = getIntent();
        String singleExit = intent.getStringExtra("singleExit");
        // The presenter is created here, so each later call to mLoginPresenter (login,
        // checkUpdate) depends on initData having run.
        mLoginPresenter = new LoginPresenter(this, this);
        ibv_account.addTextChangedCallbackListener(this);
        // Prefills the account saved under "account" in preferences. A missing or empty value
        // leaves the field blank.
        String accountStr = SPUtils.getString(LoginActivity.this, "account");
        if (!TextUtils.isEmpty(accountStr)) {
            ibv_account.setText(accountStr);
        }

        // A saved area code is only kept when a matching country name is also saved. If the name
        // is missing, both are cleared to empty. With no saved code at all, the resource defaults
        // are used instead.
        String areaCode = SPUtils.getString(LoginActivity.this, "area_code");
        if (!TextUtils.isEmpty(areaCode)) {
            mAreaCode = areaCode;
            String country = SPUtils.getString(LoginActivity.this, "area");
            if (TextUtils.isEmpty(country)) {
                mAreaCode = "";
                mCountry.setText("");
            } else {
                mCountry.setText(country);
            }
        } else {
            mAreaCode = this.getString(R.string.common_num_pre);
            mCountry.setText(this.getString(R.string.common_china_num_pre));
        }

        setProtocolText();
        ibv_psw.addTextChangedCallbackListener(this);
        // Disabled after the listeners are attached, so the restored account text alone cannot
        // enable the button.
        btn_login.setEnabled(false);

        // A "url" extra opens the hyperlink screen on top of the login screen. The login screen
        // stays underneath for when that screen is closed.
        String url = getIntent().getStringExtra("url");
        // 通过链接进入 进行页面跳转
        if (!TextUtils.isEmpty(url)) {
            Intent url_intent = new Intent(this, LookHyperlinkActivity.class);
            url_intent.putExtra("url", url);
            startActivity(url_intent);
        }

        // 不为空 提示被挤下线
        if (singleExit != null && !TextUtils.isEmpty(singleExit)) {
            // 显示弹窗 并提示 弹窗内容传递
            singleExitMsg = getIntent().getStringExtra("singleExitMsg");
            // 返回码
            String resultCode = getIntent().getStringExtra("resultCode");
            // An explicit singleExitMsg always wins. Only when it is empty does the result code
            // pick a resource message: E17060 and E00103 get their own strings, and any other code
            // gets the "logged in elsewhere" text.
            if (TextUtils.isEmpty(singleExitMsg) && "E17060".equals(resultCode)) {
                singleExitMsg = getString(R.string.login_invalid);
            } else if (TextUtils.isEmpty(singleExitMsg) && "E00103".equals(resultCode)) {
                singleExitMsg = getString(R.string.company_info_had_changed);
            } else if (TextUtils.isEmpty(singleExitMsg)) {
                singleExitMsg = getString(R.string.tips_login_elsewhere);
            }
            singleExitPhone = getIntent().getStringExtra("singleExitPhone");
            // For these two result codes the message is also reported to the server, unless it
            // already contains the send-error text, and a single-button dialog is shown. Any other
            // forced logout gets a dialog offering a password change.
            if ((resultCode != null && resultCode.equals("E17060")) || (resultCode != null && resultCode.equals("E00103"))) {
                // 登录失效或企业信息变更时，将错误信息发送到服务端
                if (!singleExitMsg.contains(getString(R.string.company_info_had_changed_send_error))) {
                    BasePresenterImpl dialogPresenter = new BasePresenterImpl();
                    dialogPresenter.sendErrorBackToService(singleExitMsg);
                }
                // The listener is empty, so the only button just closes the dialog.
                PopupWindows.showDialog(this,
                        singleExitMsg,
                        "",
                        new String[]{getString(R.string.affirm)},
                        false,
                        false,
                        new PopupWindows.PopWinItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                            }
                        });
            } else {
                PopupWindows.showDialog(this,
                        singleExitMsg,
                        "",
                        new String[]{getString(R.string.modify_password), getString(R.string.cancel)},
                        false,
                        false,
                        new PopupWindows.PopWinItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                // Position 0 is the "modify password" button. It opens the reset
                                // screen in mode 1 with the phone number taken from the intent,
                                // while "cancel" does nothing more.
                                if (position == 0) {
                                    ForgetPasswordActivity.start(LoginActivity.this, 1, singleExitPhone);
                                }
                            }
                        });
            }
        }

        // 未同意权限时弹出权限说明，否则发送崩溃日志
        boolean storgaePurvew = SPUtils.getBool(this, "purview", false);
        // The "purview" flag gates all reporting. Until it is true the permission explanation is
        // shown and no crash log is sent. After that, pending crash logs are sent on each entry to
        // this screen.
        if (!storgaePurvew) {
            PopupWindows.showPurviewDialog(this);
        } else {
            CrashHandler.getInstance().sendErrorBack();
        }
    }

    // 获得焦点且已同意权限后初始化崩溃统计与网络请求
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, not once. The first gain after permission sets up crash
        // reporting and the HTTP headers (initHttp also checks for updates). Later gains check for
        // updates again once the HTTP client has a context.
        if (hasFocus && SPUtils.getBool(this, "purview", false)) {
            // A null app on the crash handler marks the first pass in this process, so the crash
            // report setup and initHttp are not repeated.
            if (CrashHandler.getInstance().getApp() == null) {
                CrashHandler.getInstance().init(TApplication.getApplication());
                // 初始化异常日志设置
                CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID",
                        GlobalInfoOA.getInstance().isDebugMode());
                CrashReport.setDeviceId(getApplicationContext(), GlobalInfoOA.getInstance().getDeviceId());
                CrashReport.setDeviceModel(getApplicationContext(), android.os.Build.MODEL);
                initHttp();
            } else {
                if (OkGo.getContext() != null) {
                    // 未设置不再提醒时检查更新
                    if (!GlobalInfoOA.getInstance().isNotRemindUpdate()) {
                        // 是否更新
                        mLoginPresenter.checkUpdate();
                    }
                }
            }
            // 统计用户行为数据
            if (null == TApplication.getTracker()) {
                TApplication.initPiwik();
            }
        }
    }

    /**
     * 前端请求接口地址切换
     */
    @OnClick({R.id.btn_address_setting, R.id.btn_channel})
    void changeChannel(View view) {
        // The address button only opens the API settings screen and returns early, skipping the
        // client rebuild below.
        switch (view.getId()) {
            case R.id.btn_address_setting:
                // 跳转到api设置主页
                IntentUtils.startActivity(this, ApiSettingActivity.class);
                return;
            case R.id.btn_channel:
                // Starts as "local" because the develop-to-local step below does not assign it.
                // Each branch removes the stored key named after the current channel and stores
                // the next one under "channel".
                String channel = "local";
                // The cycle follows the button label: 正式线 → 测试线 → 开发线 → 本地线. Any other label,
                // local included, goes to 正式线 (release). For example, pressing while the label
                // reads 测试线 stores "develop" and sets the label to 开发线.
                boolean labelMatches = btn_channel.getText().equals("正式线");
                if (labelMatches) {
                    SecuritySPUtils.getInstance().removeKey("release");
                    SecuritySPUtils.getInstance().putString("channel", "test");
                    SecuritySPUtils.getInstance().applyValue();
                    btn_channel.setText("测试线");
                    channel = "test";
                } else {
                    if (btn_channel.getText().equals("测试线")) {
                        SecuritySPUtils.getInstance().removeKey("test");
                        SecuritySPUtils.getInstance().putString("channel", "develop");
                        SecuritySPUtils.getInstance().applyValue();
                        btn_channel.setText("开发线");
                        channel = "develop";
                    } else {
                        labelMatches = btn_channel.getText().equals("开发线");
                        if (labelMatches) {
                            SecuritySPUtils.getInstance().removeKey("develop");
                            SecuritySPUtils.getInstance().putString("channel", "local");
                            SecuritySPUtils.getInstance().applyValue();
                            btn_channel.setText("本地线");
                        } else {
                            SecuritySPUtils.getInstance().removeKey("local");
                            SecuritySPUtils.getInstance().putString("channel", "release");
                            SecuritySPUtils.getInstance().applyValue();
                            btn_channel.setText("正式线");
                            channel = "release";
                        }
                    }
                }
                // The API base settings switch first, so the HttpHelper.init call below reads the
                // new channel when deciding its last argument.
                ApiUtils.setInstance(channel);

                // A fresh header set is built for the client created by HttpHelper.init. When a
                // key is put twice, the later value is the one kept.
                HttpHeaders httpHeaders = new HttpHeaders();
                httpHeaders.put("platForm", "olinking");
                httpHeaders.put("clientType", "2");
                httpHeaders.put("from", "android");
                httpHeaders.put("name", "olinking");
                httpHeaders.put("appFlag", "Android");
                httpHeaders.put("component", "api-server");
                httpHeaders.put("os", Build.VERSION.RELEASE);
                httpHeaders.put("model", Build.MODEL);
                httpHeaders.put("appVersion", "3.16.4");
                httpHeaders.put("appFlag", String.valueOf(212));
                httpHeaders.put("device", Build.MODEL);
                httpHeaders.put("build", String.valueOf(212));
                httpHeaders.put("version", "3.16.4");
                httpHeaders.put("User-Agent", "Android " + Build.VERSION.RELEASE + ";" + Build.MODEL);

                // The last argument is true for every channel except release. An init failure is
                // only logged, and the image loader below is still pointed at whatever client OkGo
                // then holds.
                try {
                    HttpHelper.init(getApplication(),
                            httpHeaders,
                            null,
                            GlobalInfoOA.getInstance().getDeviceId(),
                            !"release".equals(ApiUtils.getInstance().getChannel())
                    );
                } catch (Exception e) {
                    LogUtils.e("Login：init okhttp error", e.toString());
                }
                // Replaces the image-loading URL loader, so images are fetched through the same
                // OkHttp client as the API calls after a channel switch.
                Glide.get(getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class,
                        new OkHttpUrlLoader.Factory(OkGo.getInstance().getOkHttpClient()));
                break;
            default:
                break;
        }
    }

    /**
     * Adds the shared headers to the existing OkGo instance and then runs the update check, unless
     * the user chose not to be reminded. It is called from the first focus pass after permission
     * and from login when OkGo has no context.
     */
    private void initHttp() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("os", Build.VERSION.RELEASE);
        headers.put("from", "android");
        headers.put("model", Build.MODEL);
        headers.put("appVersion", "3.16.4");
        headers.put("appFlag", String.valueOf(212));
        headers.put("name", "OLinking");
        headers.put("component", "Android");
        headers.put("device", Build.MODEL);
        headers.put("platForm", "olinking");
        headers.put("clientType", "2");
        headers.put("build", String.valueOf(212));
        headers.put("version", "3.16.4");
        OkGo.getInstance().addCommonHeaders(headers);
        // 未设置不再提醒时检查更新
        if (!GlobalInfoOA.getInstance().isNotRemindUpdate()) {
            mLoginPresenter.checkUpdate();
        }
    }

    /**
     * 登录所遇问题
     *
     * @param v
     */
    @OnClick(R.id.tv_any_problem_login)
    public void anyProblen(View v) {
        // Builds an action sheet with a cancel button and two items. This activity is also its
        // dismiss listener, which clears alertView so that onBackPressed knows no sheet is open.
        alertView = new AlertView(null, null,
                this.getString(R.string.common_cancel), null,
                new String[]{this.getString(R.string.loginactivity_msg_login),
                        this.getString(R.string.forgetpswactivity_forget_psw)}, this, AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                // The sheet is dismissed immediately before navigating, so it is
                                // not left showing when the user comes back.
                                alertView.dismissImmediately();
                                IntentUtils.startActivity(LoginActivity.this,
                                        MessageLoginActivity.class);
                                break;
                            case 1:
                                alertView.dismissImmediately();
                                IntentUtils.startActivity(LoginActivity.this,
                                        ForgetPasswordActivity.class);
                                break;
                            default:
                                break;
                        }
                    }
                });
        alertView.setCancelable(true);
        alertView.show();
    }

    /**
     * 忘记密码
     *
     * @param view
     */
    @OnClick({R.id.tv_oneKey_login})
    public void otherAccess(View view) {

        // Two behaviour events are logged: the page at index 0 and the action at index 1.
        IntentUtils.startActivity(LoginActivity.this, ForgetPasswordActivity.class);
        addActionEvent("登录页", 0);
        addActionEvent("忘记密码", 1);
    }

    /**
     * 一键登陆
     *
     * @param view
     */
    @OnClick({R.id.tv_oneKey_login_access})
    public void oneKeyLogin(View view) {
        IntentUtils.startActivity(LoginActivity.this, OneKeyLoginActivity.class);
    }

    /**
     * 立即注册
     *
     * @param v
     */
    @OnClick({R.id.tv_register_now})
    public void registerNow(View v) {
        IntentUtils.startActivity(this, RegisterAccountActivity.class);
        addActionEvent("登录页", 0);
        addActionEvent("立即注册", 1);
    }

    /**
     * 登录
     *
     * @param v
     */
    @OnClick({R.id.btn_login})
    public void login(View v) {
        // 同意使用协议
        if (!cb_protocol.isChecked()) {
            // The agreement checkbox is checked first, so nothing else runs until the user agrees.
            ToastUtils.showToast(getApplicationContext(),
                    getString(R.string.require_agree_agreement));
            return;

        }
        // The captcha only takes part once it has been made visible after repeated failures. The
        // match ignores case, and a wrong entry also draws a new image, so the old code cannot be
        // retried.
        if (ibv_checkcode.getVisibility() == View.VISIBLE &&
                !ibv_checkcode.getInputText().equalsIgnoreCase(CodeBitmap.getInstance().getCode())) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.E02040));
            ibv_checkcode.changeCheckcodeImage();
            return;
        }

        //okHttp未初始化 重新初始化
        if (OkGo.getContext() == null) {
            // When OkGo has no context, this tap only adds the headers and runs the update check.
            // No login request is sent, so a further tap is needed to log in.
            initHttp();
        } else {
            if (mLoginPresenter != null) {
                // Sends the device id, the account, the password, the area code and the displayed
                // country text. The 0 and the two nulls fill the presenter's other login
                // parameters.
                mLoginPresenter.login(GlobalInfoOA.getInstance().getDeviceId(),
                        ibv_account.getInputText(), ibv_psw.getInputText(),
                        0, null, null, mAreaCode,mCountry.getText().toString());
            }
        }

    }

    /**
     * 协议条款链接跳转
     */
    void setProtocolText() {
        // The visible text is built as: agree text, service agreement link, "and", privacy
        // agreement link. Each link opens WebActivity with its url, title and back flag 1.
        String agree = getString(R.string.tips_agree_agreement);
        String server = getString(R.string.service_agreement);
        String and = getString(R.string.common_and);
        String main = getString(R.string.privacy_agreement);
        Bundle args = new Bundle();
        args.putString("url", ApiUtils.getInstance().getServiceUrl());
        args.putString("name", server);
        args.putInt("back", 1);
        Bundle argsMain = new Bundle();
        argsMain.putString("url", ApiUtils.getInstance().getPrivacyUrl());
        argsMain.putString("name", main);
        argsMain.putInt("back", 1);
        span_1 = new SpannableStringBuilder(server);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentUtils.startActivity(LoginActivity.this, WebActivity.class, args);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the colour is set and super is not called, so the links are shown in blue
                // without the default underline.
                ds.setColor(Color.BLUE);
            }
        };
        // The span covers the whole link string from 0 to its length. Exclusive ends keep text
        // appended later from becoming part of the link.
        span_1.setSpan(clickSpan, 0, server.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span_2 = new SpannableStringBuilder(main);
        clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentUtils.startActivity(LoginActivity.this, WebActivity.class, argsMain);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
            }
        };
        span_2.setSpan(clickSpan, 0, main.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 点击协议区域切换勾选状态 提升体验
        protocol_ll.setOnClickListener(protocolText -> {
            cb_protocol.setChecked(!cb_protocol.isChecked());
        });

        // setText and then append is used so that the two spanned builders keep their
        // ClickableSpans inside the TextView.
        mPortocol.setText(agree);
        mPortocol.append(span_1);
        mPortocol.append(and);
        mPortocol.append(span_2);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would not open.
        mPortocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onTextChanged(CharSequence content) {

        // The button is enabled only with a non-empty account and a password longer than seven
        // characters. For example, "abc1234" (7 characters) keeps it disabled, while "abc12345"
        // (8) enables it.
        btn_login.setEnabled(!TextUtils.isEmpty(ibv_account.getInputText())
                && !TextUtils.isEmpty(ibv_psw.getInputText()) && ibv_psw.getInputText().length() > 7);

    }

    @Override
    public void onDismiss(Object o) {
        Toast.makeText(this, this.getString(R.string.disappear), Toast.LENGTH_SHORT).show();
        // Clearing the reference here tells onBackPressed that no action sheet is open any more.
        alertView = null;
    }

    /**
     * 处理返回事件
     */
    @Override
    public void onBackPressed() {
        // The first back press closes an open action sheet, and only a back press with no sheet
        // open leaves the screen.
        if (alertView != null) {
            alertView.dismiss();
            alertView = null;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The spans' click handlers refer to this activity, so they are stripped and the text is
        // cleared before the activity is destroyed.
        span_1.clearSpans();
        span_2.clearSpans();
        mPortocol.setText("");
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {
        // The passed message is ignored and the fixed "logging in" text is shown. The isShow check
        // keeps repeated calls from stacking dialogs.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, LoginActivity.this.getString(R.string.logining));
        }
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        LoadingDialogs.cancelDialog();
    }

    /**
     * 处理登录结果
     *
     * @param loginResult 登录结果 失败为空
     */
    @Override
    public void showLoginResult(LoginResult loginResult, String message, String errorMsg) {
        // A null result means failure. Failures one to four show the message, and the fifth and
        // each later one show the multi-error popup instead.
        if (loginResult == null) {
            loginFailCount++;

            if (loginFailCount < 5) {
                // The message is first tried as a string resource name. getIdentifier returns 0
                // when no such name exists, and then the raw message is kept. A non-empty errorMsg
                // takes precedence over both.
                int resId = getResources().getIdentifier(message, "string", getPackageName());
                message = resId > 0 ? getString(resId) : message;
                showSimplePopWindow(TextUtils.isEmpty(errorMsg) ? message : errorMsg, null, new String[]{getString(R.string.confirm)}, null);
            } else {
                // The buttons come from the fail_out_of_limitation array. Position 0 opens
                // password recovery, and any other position reveals the captcha, refreshes its
                // image and clears it, so the next login must pass the captcha check.
                PopupWindows.showPopWindow(this,
                        getString(R.string.multi_error_input),
                        getString(R.string.reinput_psw),
                        getResources().getStringArray(R.array.fail_out_of_limitation),
                        (v, position) -> {
                            if (position == 0) {
                                //找回密码
                                IntentUtils.startActivity(this, ForgetPasswordActivity.class);
                            } else {
                                //重新输入
                                ibv_checkcode.changeCheckcodeImage();
                                ibv_checkcode.clearText();
                                ibv_checkcode.setVisibility(View.VISIBLE);
                            }
                        });
            }

            return;
        }
        // An account still on its initial password goes to the change-password screen with the
        // typed password, and this screen finishes without opening the main screen.
        if (loginResult.getInitialPassword() == 1) {//初始密码登录
            ModifyInitialPswActivity.start(context, ibv_psw.getInputText());
            finish();
            return;
        }

        // Observable.just emits synchronously on the calling thread. The action marks a successful
        // login in preferences, attaches the user id to crash reports, opens the main screen and
        // finishes this one. Errors are only logged.
        Observable.just(loginResult)
                .subscribe(new Action1<LoginResult>() {
                    @Override
                    public void call(LoginResult loginResult) {
                        if (loginResult != null) {
                            SPUtils.putInt(LoginActivity.this, "login_successfully", 1);
                            // 设置需要捕捉用户的id信息到腾讯bug统计中进行统计
                            CrashReport.putUserData(
                                    TApplication.getApplication(), "userId",
                                    GlobalInfoOA.getInstance().getUserId());
                            // 跳转到主页面
                            IntentUtils.startActivityWithAnimation(
                                    LoginActivity.this, MainActivity.class);
                            LoginActivity.this.finish();
                        }
                    }
                }, e -> LogUtils.e("LoginActivity##showLoginResult##" + e.getMessage()));

    }

    @Override
    public void showFailureMsg(final String message) {
        // Posted to the UI thread so the presenter can report failures from any thread.
        this.runOnUiThread(() -> ToastUtils.showToast(context, message));
    }

    @OnClick(R.id.rl_country)
    public void clickOnCountry(View view) {
        CountrySelectorActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the country selector that has a data intent is handled. Other results
        // still go through the super call above.
        if (requestCode == RequestCodeCnsts.ACTIVITY(CountrySelectorActivity.class)
                && resultCode == ResultCodeCnsts.ACTIVITY(CountrySelectorActivity.class)
                && data != null) {
            String country = data.getStringExtra("country");
            if (!TextUtils.isEmpty(country) && country.contains("+")) {
                // The country text is split at the first "+". For example, "Name+12" is shown as
                // "Name(+12)" and mAreaCode becomes "+12". Text with no "+" changes nothing.
                String number = country.split("\\+")[1];
                country = country.split("\\+")[0]+"(+"+number+")";
                mCountry.setText(country);
                mAreaCode = "+" + number;
            }
        }
    }
}
