/*
 * Runs the About screen: a version label, contact actions, links to web pages and an update check.
 * The presenter created in initData runs the version check and reports back through
 * showCheckVersionResult, which either opens the upgrade dialog or shows a toast that no new
 * version is available. The version label also works as a hidden switch for the global debug flag.
 * The call button goes through a runtime permission launcher that is registered during setup.
 */
package com.belvavik.olinking.user.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.WebActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.Version;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.presenter.AboutPresenter;
import com.belvavik.olinking.user.iview.IAboutView;
import com.belvavik.olinking.utils.AppUpgradeUtils;
import com.belvavik.olinking.utils.IntentUtils;
import com.yc.netlib.utils.NetworkTool;

public class AboutActivity extends AbstractBaseActivity implements IAboutView {
    @BindView(R.id.version)
    TextView mTvVersion;
    AboutPresenter mPresenter;
    /**
     * Counts taps on the version label since the last toggle. There is no time window, so five
     * taps spread over any period still flip the flag.
     */
    int        clickCount;
    ActivityResultLauncher<String> permissionLauncher;

    @Override
    public void initView() {
        setContentView(R.layout.activity_about);
    }

    @Override
    public void initData() {
        mPresenter = new AboutPresenter(this);
        // The label reflects the debug flag only as it is read here. The toggle below does not
        // rewrite the label.
        if (GlobalInfoOA.getInstance().isDebugMode()) {
            mTvVersion.setText("3.16.4*212");
        } else {
            mTvVersion.setText("3.16.4");
        }
        // Five taps on the version toggle debug mode
        mTvVersion.setOnClickListener(v -> {
            clickCount++;
            if (clickCount == 5) {
                if (GlobalInfoOA.getInstance().isDebugMode()) {
                    // Turning debug off also hides the NetworkTool floating view before the flag
                    // is cleared.
                    NetworkTool.getInstance().hideFloat();
                    GlobalInfoOA.getInstance().setDebugMode(false);
                    ToastUtils.showToast(getApplicationContext(), "关闭调试模式");
                } else {
                    GlobalInfoOA.getInstance().setDebugMode(true);
                    ToastUtils.showToast(getApplicationContext(), "打开调试模式");
                }
                // The count resets only after the fifth tap, so the next toggle again needs five
                // taps.
                clickCount = 0;
            }
        });
        // registerForActivityResult must be called before the activity is started, which is why
        // the launcher is created during setup rather than inside phoneCall. Its callback dials
        // when the permission is granted and shows the refusal popup when it is not.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                IntentUtils.dialNumber(this, "000-00000000");
            } else {
                PopupWindows.requestPermission(this, getString(R.string.refused_call_permissions), null);
            }
        });
    }

    @OnClick(R.id.update_btn)
    public void onCheckVersion(View view) {
        mPresenter.checkVersion();
    }

    @OnClick(R.id.copy_qq)
    public void copyQQ(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Places a fixed plain-text value on the clipboard under the label "Label", then confirms
        // with a toast.
        ClipData clipData = ClipData.newPlainText("Label", "1000000000");
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showToast(getApplicationContext(), getString(R.string.copy_success));
    }

    @OnClick(R.id.phone_call)
    public void phoneCall(View view) {
        // If CALL_PHONE is already granted, the number is dialed at once. Otherwise the launcher
        // asks for it, and the launcher's callback completes the call.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            IntentUtils.dialNumber(this, "000-00000000");
        } else {
            permissionLauncher.launch(Manifest.permission.CALL_PHONE);
        }
    }

    @OnClick(R.id.web_add)
    public void webAdd(View view) {
        // webAdd, service and privacy build the same three extras for WebActivity (url, name, and
        // back set to 1) and differ only in the URL and title.
        Bundle bundle = new Bundle();
        bundle.putString("url", "www.company.example");
        bundle.putString("name", getString(R.string.website));
        bundle.putInt("back", 1);
        IntentUtils.startActivity(this, WebActivity.class, bundle);
    }

    @OnClick(R.id.service_provision)
    public void service(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", ApiUtils.getInstance().getServiceUrl());
        bundle.putString("name", getString(R.string.service_agreement));
        bundle.putInt("back", 1);
        IntentUtils.startActivity(this, WebActivity.class, bundle);
    }

    @OnClick(R.id.privacy_provision)
    public void privacy(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", ApiUtils.getInstance().getPrivacyUrl());
        bundle.putString("name", getString(R.string.privacy_agreement));
        bundle.putInt("back", 1);
        IntentUtils.startActivity(this, WebActivity.class, bundle);
    }

    @Override
    public void showCheckVersionResult(Version version) {
        // A null version means no update was found.
        if (version != null) {
            AppUpgradeUtils.getInstance().showUpdateDialog(version,false);
        } else {
            ToastUtils.showToast(this, getString(R.string.tips_new_version));
        }
    }
}
