/*
 * Base activity that builds its layout from a ViewBinding supplied by the subclass, applies the
 * stored app language to its context, and gives the IBaseView toast, log and loading-dialog
 * behavior. onCreate calls initView before setContentView and calls initData last, so subclasses
 * can use binding inside initData. While resumed, the activity is registered with
 * ActivityManagers, and it is removed again on pause.
 */
package com.belvavik.olinking.base;

import android.content.Context;
import android.os.Bundle;
import android.transition.Fade;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.belvavik.app.common.core.GlobalInfo;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.LanguageUtil;
import com.belvavik.olinking.utils.LogUtils;

/**
 * 基于ViewBinding的Activity基类
 */

public abstract class AbstractActivity<V extends ViewBinding> extends AppCompatActivity implements IBaseView {

    /**
     * Set in onCreate from initView; it is null before that call.
     */
    protected V binding;

    /**
     * 用来切换语言
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before super so every resource lookup of this activity resolves
        // in the language held by GlobalInfo.
        newBase = LanguageUtil.attachBaseContext(newBase, GlobalInfo.getInstance().getLanguage());
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must return a non-null binding, because its root becomes the content view on
        // the next line.
        binding = initView(savedInstanceState);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setEnterTransition(new Fade().setDuration(300));

        window.setStatusBarColor(getColor(R.color.main_color));//设置状态栏背景颜色
        initData();
    }

    /**
     * 初始化当前activity的数据方法
     */
    public abstract void initData();

    /**
     * 创建布局绑定对象
     *
     * @param savedInstanceState
     * @return 布局绑定对象
     */
    public abstract V initView(Bundle savedInstanceState);


    @Override
    protected void onPause() {
        ActivityManagers.removeActivity(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        ActivityManagers.addActivity(this);
        super.onResume();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(AbstractActivity.this.getApplicationContext(), errorMsg);
        LogUtils.e("error", errorMsg);
    }

    @Override
    public void showErrorMsg(String subMsg, String errorMsg) {
        LogUtils.e("error", subMsg);
    }

    @Override
    public void showLoading(String loadName) {
        // Only one loading dialog exists at a time: a call while one is showing does nothing, so
        // the new loadName is not shown.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, loadName);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    protected void onDestroy() {
        // Cancels any loading dialog still open so it does not outlive the activity.
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void showFailureMsg(String errorCode) {
        // 资源名不能以数字开头，以0开头的code加前缀"a"
        if (errorCode.startsWith("0")) {
            errorCode = "a" + errorCode;
        }
        // Looks up a string resource named after the code, so "0123" becomes "a0123";
        // getIdentifier returns 0 when no such resource exists, and then nothing is shown.
        int strresId = getResources().getIdentifier(errorCode, "string", getPackageName());
        if (strresId > 0) {
            ToastUtils.showToast(getApplicationContext(), getString(strresId));
        }
    }
}
