package com.belvavik.olinking.login.impl;

import android.text.TextUtils;

import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.LoginResult;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.login.iview.ILoginView;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.presenter.LoginPresenter;
import com.belvavik.olinking.utils.IntentUtils;

/**
 *   一键登录
 */

public class OneKeyLoginActivity extends AbstractBaseActivity implements ILoginView {
    @Override
    public void initView() {
        setContentView(R.layout.activity_one_key_login);
    }

    /**
     * The button asks the operator's sign-in service, through the presenter, who this phone's user is.
     */
    @Override
    public void initData() {
        LoginPresenter loginPresenter = new LoginPresenter(this, this);
        findViewById(R.id.btn_login).setOnClickListener(v -> loginPresenter.oneKeyLogin());
    }

    /**
     * As on the password login screen: a failure shows the server's message (or the code's text),
     * a success stores "login_successfully" and opens the main screen.
     */
    @Override
    public void showLoginResult(LoginResult loginResult, String message, String errorMsg) {
        if (loginResult == null) {
            int resId = getResources().getIdentifier(message, "string", getPackageName());
            message = resId > 0 ? getString(resId) : message;
            showSimplePopWindow(TextUtils.isEmpty(errorMsg) ? message : errorMsg, null, new String[]{getString(R.string.confirm)}, null);
            return;
        }
        SPUtils.putInt(this, "login_successfully", 1);
        IntentUtils.startActivityWithAnimation(this, MainActivity.class);
        finish();
    }

    @Override
    public void showLoading(String msg) {
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, getString(R.string.logining));
        }
    }
}
