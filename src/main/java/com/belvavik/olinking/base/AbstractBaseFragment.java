/*
 * Base fragment that inflates the layout named by setLayoutResourceId, binds views with
 * ButterKnife and drives a simple lazy-load hook. onCreateView runs initData with the arguments,
 * marks the fragment prepared and calls onLazyLoad; each later onResume calls onLazyLoad again
 * through onVisibleToUser. Errors are forwarded to the server through a BasePresenterImpl created
 * on first use, and failure codes become toasts built from string resources.
 */
package com.belvavik.olinking.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.utils.LogUtils;

/**
 * fragment基类
 */

public abstract class AbstractBaseFragment extends Fragment implements IBaseView {

    protected View mRootView;
    protected FragmentActivity mActivity;
    protected boolean mIsPrepare;
    private BasePresenterImpl mBasePresenter;

    public AbstractBaseFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached for showFailureMsg, which uses it for resources, the package name and the
        // finishing check.
        this.mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        mRootView = inflater.inflate(setLayoutResourceId(), container, false);
        ButterKnife.bind(this, mRootView);
        initData(getArguments());
        // This flag is set before the first onLazyLoad and is never cleared, and onResume follows
        // onCreateView, so onLazyLoad runs here and again on the first resume.
        mIsPrepare = true;
        onLazyLoad();
        TextUtils.isEmpty(this.getName());

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibleToUser();
    }

    protected void initData(Bundle bundle) {

    }

    /**
     * 当前页面展示出来时加载
     */
    protected void onVisibleToUser() {
        if (mIsPrepare) {
            onLazyLoad();
        }
    }

    /**
     * 设置声明的布局
     *
     * @return 布局资源ID
     */
    protected abstract int setLayoutResourceId();

    /**
     * 数据的懒加载
     */
    protected void onLazyLoad() {

    }

    /**
     * 将错误信息发送到服务端并记录日志
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        // The presenter is created on the first error and reused for later ones.
        if (mBasePresenter == null) {
            mBasePresenter = new BasePresenterImpl();
        }
        mBasePresenter.sendErrorBackToService(errorMsg);
        LogUtils.e(errorMsg);
    }

    @Override
    public void showErrorMsg(String subMsg, String errorMsg) {
        if (mBasePresenter == null) {
            mBasePresenter = new BasePresenterImpl();
        }
        mBasePresenter.sendErrorBackToService(subMsg, errorMsg);
        LogUtils.e("error", subMsg);
    }

    @Override
    public void showLoading(String loadName) {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showFailureMsg(String errorCode) {
        // Returns early when detached or when the host is finishing, because the lookups below
        // need a live activity and getString needs the fragment to be added.
        if (mActivity == null || mActivity.isFinishing() || !isAdded()) {
            return;
        }
        // 资源名不能以数字开头，以0开头的code加前缀"a"
        if (errorCode.startsWith("0")) {
            errorCode = "a" + errorCode;
        }
        int strresId = mActivity.getResources().getIdentifier(errorCode, "string", mActivity.getPackageName());
        if (strresId > 0) {
            ToastUtils.showToast(mActivity.getApplicationContext(), getString(strresId));
        }else  if (errorCode.equals("E11003")) {
            ToastUtils.showToast(mActivity.getApplicationContext(), getResources().getString(R.string.E11003));
        }else if (errorCode.equals("E06007")){
            ToastUtils.showToast(mActivity.getApplicationContext(), getResources().getString(R.string.E06007));
        }
        else if (errorCode.equals("E06032")){
            ToastUtils.showToast(mActivity.getApplicationContext(), getResources().getString(R.string.E06032));
        }
        else if (errorCode.equals("E00002")){
            ToastUtils.showToast(mActivity.getApplicationContext(), getResources().getString(R.string.E00002));
        }

    }

    /**
     * 返回fragment的名称，默认为null
     */
    protected String getName() {
        return null;
    }
}
